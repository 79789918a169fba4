/*
 * Request body naming the booking by id, the status to set and the userkey of the caller.
 */
package com.ixtetro.absf.bean.request;

/**
 * 修改咨询预约状态的请求体（JSON）。
 */
public class CancelIdRequest {
    private int id;
    /**
     * A bare int; nothing here restricts its range.
     */
    private int status;
    private String userkey;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
