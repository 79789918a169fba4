/*
 * Holds the interest-circle list as CircleHotRow rows; rows is null until set and the getter
 * returns that same list.
 */
package com.ixtetro.absf.bean.school;

import java.util.List;

/**
 * 兴趣圈列表。
 */
public class CircleHotData {
    private List<CircleHotRow> rows;

    public List<CircleHotRow> getRows() {
        return rows;
    }

    public void setRows(List<CircleHotRow> rows) {
        this.rows = rows;
    }
}
