/*
 * Holds four string fields with no logic. Because noticeId and appType are strings, even
 * numeric-looking values must be compared with equals.
 */
package com.ixtetro.absf.bean;

/**
 * One notice (title, time; noticeId and appType open its detail page).
 */
public class MsgNoticeBean {
    private String noticeId;
    private String title;
    private String appType;
    /**
     * Stored as received; sorting by this field compares text, not time.
     */
    private String createTime;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
