/*
 * Stores, per userId, a type string and a raw json string.
 */
package com.ixtetro.absf.bean;

/**
 * Cached user-type answer per user (TypeLoginDao): type "1" teacher, "2" student.
 */
public class LoginType {
    private String userId;
    private String type;
    /**
     * Kept as an unparsed string; turning it back into objects is up to the caller.
     */
    private String json;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
