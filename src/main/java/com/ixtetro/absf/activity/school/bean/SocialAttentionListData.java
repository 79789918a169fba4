/*
 * Holds one page of follow or fan rows together with a total count. It is plain getters and
 * setters; rows stays null until set.
 */
package com.ixtetro.absf.activity.school.bean;

import com.ixtetro.absf.bean.SocialAttentionRow;
import java.util.List;

/**
 * 关注或粉丝的分页列表。
 */
public class SocialAttentionListData {
    private int total;
    private List<SocialAttentionRow> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SocialAttentionRow> getRows() {
        return rows;
    }

    public void setRows(List<SocialAttentionRow> rows) {
        this.rows = rows;
    }
}
