/*
 * Holds one circle record with the same identity, text, image, flag and count fields as the circle
 * detail holder. It adds an update time and two image-file values, and has no joined field. It has
 * no logic: setters store what they are given and getters hand it back. Unset strings read as null
 * and unset ints as 0.
 */
package com.ixtetro.absf.bean.school;

public class CircleHotRow {

    private String interestCircleId;
    private String interestCircleTypeId;
    private String interestCircleType;
    private String interestCircleName;
    /**
     * tipImage and tipImageFile are separate fields with separate accessors; setting one does not
     * touch the other. The same holds for backgroundImage and backgroundImageFile.
     */
    private String tipImage;
    private String backgroundImage;
    private String introduce;
    private String circleAdmin;
    /**
     * isOpen and status are stored as raw ints; this class defines no constants or checks for
     * their values.
     */
    private int isOpen;
    private int status;
    /**
     * The counts are ints with no lower-bound check, so a negative value would be kept as is.
     */
    private int userCount;
    private int messageCount;
    /**
     * Both timestamps are Strings carrying whatever text the producer supplied; this class does no
     * parsing or ordering of them.
     */
    private String createTime;
    private String updateTime;
    private String tipImageFile;
    private String backgroundImageFile;

    public void setInterestCircleId(String interestCircleId) {
        this.interestCircleId = interestCircleId;
    }

    public String getInterestCircleId() {
        return interestCircleId;
    }

    public void setInterestCircleTypeId(String interestCircleTypeId) {
        this.interestCircleTypeId = interestCircleTypeId;
    }

    public String getInterestCircleTypeId() {
        return interestCircleTypeId;
    }

    public String getInterestCircleType() {
        return interestCircleType;
    }

    public void setInterestCircleType(String interestCircleType) {
        this.interestCircleType = interestCircleType;
    }

    public void setInterestCircleName(String interestCircleName) {
        this.interestCircleName = interestCircleName;
    }

    public String getInterestCircleName() {
        return interestCircleName;
    }

    public void setTipImage(String tipImage) {
        this.tipImage = tipImage;
    }

    public String getTipImage() {
        return tipImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setCircleAdmin(String circleAdmin) {
        this.circleAdmin = circleAdmin;
    }

    public String getCircleAdmin() {
        return circleAdmin;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setTipImageFile(String tipImageFile) {
        this.tipImageFile = tipImageFile;
    }

    public String getTipImageFile() {
        return tipImageFile;
    }

    public void setBackgroundImageFile(String backgroundImageFile) {
        this.backgroundImageFile = backgroundImageFile;
    }

    public String getBackgroundImageFile() {
        return backgroundImageFile;
    }
}
