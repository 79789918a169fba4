/*
 * One comment on a post with its writer, text, time and like state. messageId ties it to its post,
 * and messageCommentId names the comment itself.
 */
package com.ixtetro.absf.bean.school;

/**
 * 一条评论。isPraise 为 1 表示已点赞。
 */
public class CommentRow {
    private String messageCommentId;
    private String messageId;
    private String userId;
    /**
     * Name and photo address shown for the commenter; both null until set.
     */
    private String replyName;
    private String replyHPhoto;
    private String content;
    /**
     * Time as text; nothing here parses it.
     */
    private String createTime;
    /**
     * An int, not a boolean: 1 means liked per the class note, and any other value, including an
     * unset 0, means not liked.
     */
    private int isPraise;
    /**
     * Stored apart from isPraise, so a local like toggle must change both to keep them in step,
     * e.g. liking with praiseCount 4 needs isPraise 1 and praiseCount 5.
     */
    private int praiseCount;

    public String getMessageCommentId() {
        return messageCommentId;
    }

    public void setMessageCommentId(String messageCommentId) {
        this.messageCommentId = messageCommentId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReplyHPhoto() {
        return replyHPhoto;
    }

    public void setReplyHPhoto(String replyHPhoto) {
        this.replyHPhoto = replyHPhoto;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
