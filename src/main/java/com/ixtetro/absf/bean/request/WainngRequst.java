/*
 * Request body for one page of award records for the user in userkey.
 */
package com.ixtetro.absf.bean.request;

/**
 * 获奖记录的请求体（JSON）。
 */
public class WainngRequst {
    /**
     * Named pageNum and pageSize, not page and size as in the other request bodies, so the JSON
     * keys differ.
     */
    private int pageNum;
    private int pageSize;
    private String userkey;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
