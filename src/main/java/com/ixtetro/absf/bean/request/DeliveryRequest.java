/*
 * Pairs an int applyId, 0 when unset, with a String userkey, null when unset, through plain
 * getters and setters.
 */
package com.ixtetro.absf.bean.request;

public class DeliveryRequest {
    // 应聘ID
    private int applyId;

    private String userkey;

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
