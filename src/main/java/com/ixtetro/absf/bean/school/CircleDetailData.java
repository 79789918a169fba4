/*
 * Carries the details of one interest circle as a plain holder with no logic. These are its
 * identifiers, type, name, tip and background image values, introduction, administrator, a joined
 * value, an open flag, a status, member and message counts, and a creation time. Every setter
 * stores its argument as given, with no null or range check. Every getter returns the stored
 * value, so fields never set read as null or 0.
 */
package com.ixtetro.absf.bean.school;

public class CircleDetailData {

    private String interestCircleId;
    private String interestCircleTypeId;
    private String interestCircleType;
    private String interestCircleName;
    private String tipImage;
    private String backgroundImage;
    private String introduce;
    private String circleAdmin;
    /**
     * joined is a String while isOpen and status are ints, so callers testing these flags must
     * compare against the matching type. Its accessors sit at the end of the class, apart from the
     * others.
     */
    private String joined;
    /**
     * The meaning of these int codes is decided outside this class; nothing here limits their
     * values.
     */
    private int isOpen;
    private int status;
    /**
     * The counts are plain ints with no lower-bound or overflow check; a negative value is stored
     * unchanged.
     */
    private int userCount;
    private int messageCount;
    /**
     * createTime is a String here, so any parsing or formatting of the time happens elsewhere.
     */
    private String createTime;

    public void setInterestCircleId(String interestCircleId) {
        this.interestCircleId = interestCircleId;
    }

    public void setInterestCircleTypeId(String interestCircleTypeId) {
        this.interestCircleTypeId = interestCircleTypeId;
    }

    public void setInterestCircleType(String interestCircleType) {
        this.interestCircleType = interestCircleType;
    }

    public void setInterestCircleName(String interestCircleName) {
        this.interestCircleName = interestCircleName;
    }

    public void setTipImage(String tipImage) {
        this.tipImage = tipImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setCircleAdmin(String circleAdmin) {
        this.circleAdmin = circleAdmin;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInterestCircleId() {
        return interestCircleId;
    }

    public String getInterestCircleTypeId() {
        return interestCircleTypeId;
    }

    public String getInterestCircleType() {
        return interestCircleType;
    }

    public String getInterestCircleName() {
        return interestCircleName;
    }

    public String getTipImage() {
        return tipImage;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCircleAdmin() {
        return circleAdmin;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getStatus() {
        return status;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    public String getJoined() {
        return joined;
    }
}
