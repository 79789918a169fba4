/*
 * One page of posts; total is set apart from rows, so rows.size() need not equal it, and rows is
 * null until set.
 */
package com.ixtetro.absf.bean.school;

import java.util.List;

/**
 * 帖子分页列表。
 */
public class SocialListObj {
    private int total;
    private List<SocialRow> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SocialRow> getRows() {
        return rows;
    }

    public void setRows(List<SocialRow> rows) {
        this.rows = rows;
    }
}
