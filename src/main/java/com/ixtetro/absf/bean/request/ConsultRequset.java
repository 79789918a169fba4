/*
 * Request body for one page of booking records for the user in userkey.
 */
package com.ixtetro.absf.bean.request;

/**
 * 咨询预约列表的请求体（JSON），type 区分列表。
 */
public class ConsultRequset {
    private int page;
    private int size;
    /**
     * Picks which list is returned; the codes are not defined here, and an unset field holds 0.
     */
    private int type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
