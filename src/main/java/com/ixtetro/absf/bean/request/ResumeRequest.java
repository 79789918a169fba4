/*
 * Holds one resume submission as String properties covering personal details, job preferences,
 * timestamps and the appid, timestamp and sign values listed in the field notes, each with a
 * getter and setter that store and return the text unchanged. No value is parsed or checked, and
 * nothing here computes the sign. Because most field names start with a capital letter, property
 * names derived from the accessors by the JavaBeans rules differ from those fields, for example
 * getStuID gives stuID while the field is StuID.
 */
package com.ixtetro.absf.bean.request;

public class ResumeRequest {

    /**
     * ID :
     * StuID :
     * Marital: 婚姻状况
     * Health: 健康状况
     * Height : 身高
     * Photo : 证件照
     * Weight : 体重
     * ComputerGrade : 计算机等级
     * SelfIntroduction : 自我简介 (选填)
     * SpecialHobby : 特長愛好 (选填)
     * Intention : 求职意向
     * Letter : 申请信
     * WorkingPlace :
     * Industry : 所属行业 (选填)
     * MonthlyPay : 月薪 (选填)
     * CreateTime : 创建时间
     * ModifyTime : 修改时间
     * appid : 企业应用公钥
     * timestamp : 时间戳
     * sign : 签名值
     */
    private String ID;
    /**
     * Capitalised fields are not shadowed by the lowercase setter parameters, which is why their
     * setters assign without this; a field renamed to match its parameter would need the this.
     * prefix added.
     */
    private String StuID;
    private String Marital;
    private String Health;
    private String Height;
    private String Photo;
    private String Weight;
    private String ComputerGrade;
    private String SelfIntroduction;
    private String SpecialHobby;
    private String Intention;
    private String Letter;
    private String WorkingPlace;
    private String Industry;
    private String MonthlyPay;
    private String CreateTime;
    private String ModifyTime;
    private String appid;
    private String timestamp;
    private String sign;

    /**
     * The accessors run in a different order from the field list; each one reads or writes exactly
     * one field.
     */
    public String getModifyTime() {
        return ModifyTime;
    }

    public void setModifyTime(String modifyTime) {
        ModifyTime = modifyTime;
    }

    public String getComputerGrade() {
        return ComputerGrade;
    }

    public void setComputerGrade(String computerGrade) {
        ComputerGrade = computerGrade;
    }

    public String getMonthlyPay() {
        return MonthlyPay;
    }

    public void setMonthlyPay(String monthlyPay) {
        MonthlyPay = monthlyPay;
    }

    public String getHealth() {
        return Health;
    }

    public void setHealth(String health) {
        Health = health;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getStuID() {
        return StuID;
    }

    public void setStuID(String stuID) {
        StuID = stuID;
    }

    /**
     * sign, appid and timestamp share their parameter names with their fields, so these setters
     * must keep the this. prefix or the assignment would only change the parameter.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMarital() {
        return Marital;
    }

    public void setMarital(String marital) {
        Marital = marital;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getWorkingPlace() {
        return WorkingPlace;
    }

    public void setWorkingPlace(String workingPlace) {
        WorkingPlace = workingPlace;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getLetter() {
        return Letter;
    }

    public void setLetter(String letter) {
        Letter = letter;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String industry) {
        Industry = industry;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSelfIntroduction() {
        return SelfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        SelfIntroduction = selfIntroduction;
    }

    public String getIntention() {
        return Intention;
    }

    public void setIntention(String intention) {
        Intention = intention;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    /**
     * Under the JavaBeans decapitalisation rule a name whose first two letters are capitals stays
     * as is, so this pair exposes the property ID, matching the field.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSpecialHobby() {
        return SpecialHobby;
    }

    public void setSpecialHobby(String specialHobby) {
        SpecialHobby = specialHobby;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
