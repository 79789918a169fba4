/*
 * Holds one software record as eleven text fields, each read and written through a getter and
 * setter that do no checking or conversion. Any value, null included, is kept as given. The
 * numeric-looking fields rank, assessmentCoefficient and score are strings, and nothing here ties
 * score to the other two. Unlike HorizontalProjects in the same package, it does not implement
 * Parcelable.
 */
package com.ixtetro.absf.bean.scientific;

public class SoftwaresBean {

    private String softwareName;
    private String departmentName;
    private String softwareType;
    private String certificateNumber;
    /**
     * This is a String field. Its accessors follow the usual get/set prefix rule, which gives
     * getGetMethod and setGetMethod, so reflection-based tools see a bean property named
     * getMethod.
     */
    private String getMethod;
    private String teachingTime;
    /**
     * authors and userName are separate fields, and this class keeps no link between them.
     */
    private String authors;
    private String userName;
    private String rank;
    private String assessmentCoefficient;
    private String score;

    public String getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getSoftwareType() {
        return softwareType;
    }

    public void setSoftwareType(String softwareType) {
        this.softwareType = softwareType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getGetMethod() {
        return getMethod;
    }

    public void setGetMethod(String getMethod) {
        this.getMethod = getMethod;
    }

    public String getTeachingTime() {
        return teachingTime;
    }

    public void setTeachingTime(String teachingTime) {
        this.teachingTime = teachingTime;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
