/*
 * Request body naming one to-do item of a leave-school flow by flowId and itemId, for the user in
 * userkey.
 */
package com.ixtetro.absf.bean.request;

/**
 * 离校流程待办事项的请求体（JSON）。
 */
public class StuLiveRequest {
    /**
     * Both ids are strings, unlike the int ids in the other request bodies, and stay null until
     * set.
     */
    private String flowId;
    private String itemId;
    private String userkey;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
