/*
 * Holds one text value per weekday, Monday to Friday, with plain getters and setters that accept
 * any value, null included.
 */
package com.ixtetro.absf.activity.home.announce;

/**
 * 申请岗位的空闲时间（spareTime）：each weekday holds the JSON text made by
 * ApplyJobAty.getDayJson.
 */
public class ApplyJson {
    /**
     * Each field is plain text rather than a parsed structure, and stays null until its setter is
     * called.
     */
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public String getFriday() {
        return friday;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }
}
