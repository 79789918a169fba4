/*
 * Holds one patent record as nine text fields, with getters and setters that store and return
 * values unchanged. There is no validation, so authorizationDate is free text, and rank,
 * assessmentCoefficient and score may be null or non-numeric strings. The class does not implement
 * Parcelable, so moving it between Android components needs some other route.
 */
package com.ixtetro.absf.bean.scientific;

public class PatientsBean {

    private String patentName;
    private String departmentName;
    private String patentType;
    private String patentee;
    private String authorizationDate;
    private String inventor;
    private String rank;
    /**
     * This is stored independently of score; setting either one does not recompute or check the
     * other.
     */
    private String assessmentCoefficient;
    private String score;

    public String getPatentName() {
        return patentName;
    }

    public void setPatentName(String patentName) {
        this.patentName = patentName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPatentType() {
        return patentType;
    }

    public void setPatentType(String patentType) {
        this.patentType = patentType;
    }

    public String getPatentee() {
        return patentee;
    }

    public void setPatentee(String patentee) {
        this.patentee = patentee;
    }

    public String getAuthorizationDate() {
        return authorizationDate;
    }

    public void setAuthorizationDate(String authorizationDate) {
        this.authorizationDate = authorizationDate;
    }

    public String getInventor() {
        return inventor;
    }

    public void setInventor(String inventor) {
        this.inventor = inventor;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAssessmentCoefficient() {
        return assessmentCoefficient;
    }

    public void setAssessmentCoefficient(String assessmentCoefficient) {
        this.assessmentCoefficient = assessmentCoefficient;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
