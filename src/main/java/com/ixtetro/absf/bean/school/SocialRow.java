/*
 * One post in a list page, shaped like SocialMessagedetailObj but without interestCircleId and
 * with a short comments preview. Preview entries are CommentsBean items holding only a name and
 * text, unlike the full CommentRow. commentCount is kept apart from comments, so nothing ties it
 * to comments.size().
 */
package com.ixtetro.absf.bean.school;

import java.util.List;

/**
 * 列表里的一条帖子。messageTypeId："1" 文字，"2" 图片，"3" 视频；isPraise 为 1 表示已点赞。
 */
public class SocialRow {
    /**
     * String id, the same type as messageId in SocialMessagedetailObj and CommentRow.
     */
    private String messageId;
    /**
     * Type code as a string, "1", "2" or "3" per the class note; compare with equals.
     */
    private String messageTypeId;
    private String userId;
    private String publisherName;
    private String publisherHPhoto;
    private String content;
    private String createTime;
    private String video;
    private String videoImage;
    /**
     * 1 means liked; an unset value reads 0.
     */
    private int isPraise;
    /**
     * Separate from isPraise; a local like must change both, e.g. 4 becomes 5.
     */
    private int praiseCount;
    private int commentCount;
    /**
     * Null until set; check before reading pictures.
     */
    private List<ImagesObjBean> imagesObj;
    /**
     * A preview list; its size does not have to match commentCount.
     */
    private List<CommentsBean> comments;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(String messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherHPhoto() {
        return publisherHPhoto;
    }

    public void setPublisherHPhoto(String publisherHPhoto) {
        this.publisherHPhoto = publisherHPhoto;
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<ImagesObjBean> getImagesObj() {
        return imagesObj;
    }

    public void setImagesObj(List<ImagesObjBean> imagesObj) {
        this.imagesObj = imagesObj;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Separate from SocialMessagedetailObj.ImagesObjBean though shaped the same.
     */
    public static class ImagesObjBean {
        private String original;

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }
    }

    /**
     * Holds only the replier's name and text, with no ids, so a preview entry cannot be matched to
     * a CommentRow.
     */
    public static class CommentsBean {
        private String replyName;
        private String content;

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
