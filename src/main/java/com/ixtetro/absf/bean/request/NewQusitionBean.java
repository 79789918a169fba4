/*
 * Request body asking for one questionnaire's detail by id for the user in userkey; id reads 0 if
 * unset.
 */
package com.ixtetro.absf.bean.request;

/**
 * 问卷填写详情的请求体（JSON）。
 */
public class NewQusitionBean {
    private int id;
    private String userkey;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
