/*
 * Pairs a userId with a msgId as strings, one record per message per user.
 */
package com.ixtetro.absf.bean;

/**
 * A read message id per user (TypeMsgDao).
 */
public class MsgData {
    private String userId;
    /**
     * A String rather than a number, so it should be compared with equals.
     */
    private String msgId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
