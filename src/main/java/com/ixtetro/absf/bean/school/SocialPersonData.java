/*
 * Holds one user's profile for the social pages as a plain holder. It covers the user's id,
 * username and nickname, sex, photo, school name, description and background image. It also holds
 * counts of their messages, praises and comments, an attention flag, and fan and attention counts.
 * Setters keep values unchanged and getters return them, so unset fields read as null or 0.
 */
package com.ixtetro.absf.bean.school;

public class SocialPersonData {

    /**
     * userId, username and nickname are independent fields; setting one never updates another.
     */
    private String userId;
    private String username;
    private String nickname;
    private String sex;
    private String hphoto;
    private String schoolname;
    private String descinfo;
    private String userbgimage;
    /**
     * The three activity counts are Strings while fansCount and attentionCount are ints. Summing
     * or comparing them together needs parsing first, and an unset String count is null rather
     * than "0".
     */
    private String messageCount;
    private String praiseCount;
    private String messageCommentCount;
    /**
     * isAttention is an int flag with no constants or checks defined here; an unset value reads as
     * 0.
     */
    private int isAttention;
    private int fansCount;
    private int attentionCount;

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setHphoto(String hphoto) {
        this.hphoto = hphoto;
    }

    public String getHphoto() {
        return hphoto;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public void setUserbgimage(String userbgimage) {
        this.userbgimage = userbgimage;
    }

    public String getUserbgimage() {
        return userbgimage;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setMessageCommentCount(String messageCommentCount) {
        this.messageCommentCount = messageCommentCount;
    }

    public String getMessageCommentCount() {
        return messageCommentCount;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

}
