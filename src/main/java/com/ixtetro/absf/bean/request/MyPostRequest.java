/*
 * Request body for one page of the user's own job positions, selected by userkey.
 */
package com.ixtetro.absf.bean.request;

/**
 * 我的岗位列表的请求体（JSON）。
 */
public class MyPostRequest {
    /**
     * page and size read 0 when not set, so a caller should set both.
     */
    private int page;
    private int size;
    private String userkey;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
