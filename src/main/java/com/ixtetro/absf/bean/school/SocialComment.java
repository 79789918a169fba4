/*
 * Holds one comment on a message. It records the comment's id, text, author id, an ordering value,
 * status and creation time. It also holds the message and interest circle it belongs to, the
 * replier's name, photo and school, and its praise state. Only getters and setters exist, and each
 * stores or returns its field without change or validation.
 */
package com.ixtetro.absf.bean.school;

public class SocialComment {

	private String messageCommentId;
	private String content;
	private String userId;
	/**
	 * orderNum is a String, so if values are compared as text, "10" sorts before "9" unless a
	 * caller parses them first.
	 */
	private String orderNum;
	private int status;
	/**
	 * createTime is a long here, unlike the String creation times in the circle holders, so moving
	 * a time between them needs a conversion.
	 */
	private long createTime;
	private String messageId;
	private String interestCircleId;
	private String replyName;
	private String replyHPhoto;
	private String replySchoolCode;
	private String replySchoolName;
	/**
	 * praiseCount and isPraise are Strings, so arithmetic or a yes/no test needs parsing first. An
	 * unset value is null, not 0.
	 */
	private String praiseCount;
	private String isPraise;

	public void setMessageCommentId(String messageCommentId) {
		this.messageCommentId = messageCommentId;
	}

	public String getMessageCommentId() {
		return messageCommentId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setInterestCircleId(String interestCircleId) {
		this.interestCircleId = interestCircleId;
	}

	public String getInterestCircleId() {
		return interestCircleId;
	}

	public void setReplyName(String replyName) {
		this.replyName = replyName;
	}

	public String getReplyName() {
		return replyName;
	}

	public void setReplyHPhoto(String replyHPhoto) {
		this.replyHPhoto = replyHPhoto;
	}

	public String getReplyHPhoto() {
		return replyHPhoto;
	}

	public void setReplySchoolCode(String replySchoolCode) {
		this.replySchoolCode = replySchoolCode;
	}

	public String getReplySchoolCode() {
		return replySchoolCode;
	}

	public void setReplySchoolName(String replySchoolName) {
		this.replySchoolName = replySchoolName;
	}

	public String getReplySchoolName() {
		return replySchoolName;
	}

	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	public String getPraiseCount() {
		return praiseCount;
	}

	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}

	public String getIsPraise() {
		return isPraise;
	}

}
