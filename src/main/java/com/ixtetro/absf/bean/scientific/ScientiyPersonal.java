/*
 * Holds one researcher's personal and job profile as seventeen independent text fields with
 * matching getters and setters. Values pass through unchanged: no setter trims, validates or
 * converts, so an empty string and null stay distinct exactly as given. Callers fill the object
 * field by field and read it back the same way, and no method links one field to another.
 */
package com.ixtetro.absf.bean.scientific;

/**
 * 科研人员的个人信息。
 */
public class ScientiyPersonal {
    private String name;
    /**
     * Text like the rest; nothing here requires it to be set, non-empty or unique.
     */
    private String account;
    private String sex;
    private String nation;
    /**
     * Both phone fields are text, so leading zeros, spaces or an extension survive as entered; no
     * format check is applied to either.
     */
    private String phone;
    private String officePhone;
    /**
     * Stored as given, with no check on the address format.
     */
    private String email;
    private String finalDegree;
    private String previousEducation;
    private String academicTitle;
    private String jobCategory;
    private String job;
    private String politicCountenace;
    private String technicalPost;
    /**
     * A time kept as text with no date parsing here, so its format is whatever the source
     * supplied, and ordering records by it needs a parse first.
     */
    private String technicalPostTime;
    /**
     * Free text; this class defines no fixed set of allowed values for it or for the neighbouring
     * job and title fields.
     */
    private String currentStatus;
    private String speciality;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFinalDegree() {
        return finalDegree;
    }

    public void setFinalDegree(String finalDegree) {
        this.finalDegree = finalDegree;
    }

    public String getPreviousEducation() {
        return previousEducation;
    }

    public void setPreviousEducation(String previousEducation) {
        this.previousEducation = previousEducation;
    }

    public String getAcademicTitle() {
        return academicTitle;
    }

    public void setAcademicTitle(String academicTitle) {
        this.academicTitle = academicTitle;
    }

    public String getJobCategory() {
        return jobCategory;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPoliticCountenace() {
        return politicCountenace;
    }

    public void setPoliticCountenace(String politicCountenace) {
        this.politicCountenace = politicCountenace;
    }

    public String getTechnicalPost() {
        return technicalPost;
    }

    public void setTechnicalPost(String technicalPost) {
        this.technicalPost = technicalPost;
    }

    public String getTechnicalPostTime() {
        return technicalPostTime;
    }

    public void setTechnicalPostTime(String technicalPostTime) {
        this.technicalPostTime = technicalPostTime;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }
}
