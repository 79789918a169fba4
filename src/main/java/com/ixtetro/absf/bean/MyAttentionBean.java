/*
 * Holds three int counters that default to 0, so a count missing from the input cannot be told
 * apart from a real zero.
 */
package com.ixtetro.absf.bean;

/**
 * Counts shown in the Me tab header: posts, followed, followers.
 */
public class MyAttentionBean {
    private int messageCount;
    private int attentionCount;
    private int fansCount;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }
}
