/*
 * Holds a post's comments as CommentRow rows; getRows returns this list itself, and it is null
 * until set.
 */
package com.ixtetro.absf.bean.school;

import java.util.List;

/**
 * 帖子的评论列表。
 */
public class CommentListData {
    private List<CommentRow> rows;

    public List<CommentRow> getRows() {
        return rows;
    }

    public void setRows(List<CommentRow> rows) {
        this.rows = rows;
    }
}
