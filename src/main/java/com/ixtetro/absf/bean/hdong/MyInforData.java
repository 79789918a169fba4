/*
 * Plain holder for one person shown under an activity: five text fields with matching getters and
 * setters, and no logic.
 */
package com.ixtetro.absf.bean.hdong;

/**
 * One person shown under an activity (organizer or admitted applicant).
 */
public class MyInforData {
    /**
     * Kept as text here while the nested beans in MyInforBean store gender as an int, so filling
     * this from them takes a conversion.
     */
    private String gender;
    private String picth;
    private String name;
    /**
     * Free text; nothing here limits it to the organizer or applicant cases.
     */
    private String type;
    private String zhuanye;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPicth() {
        return picth;
    }

    public void setPicth(String picth) {
        this.picth = picth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZhuanye() {
        return zhuanye;
    }

    public void setZhuanye(String zhuanye) {
        this.zhuanye = zhuanye;
    }
}
