/*
 * One funded research project record: name, level, leader, funding source and amount, department,
 * times and scoring. Every field is a String and stays null until set, so funds, rank, coefficient
 * and score need parsing before any sum or comparison.
 */
package com.ixtetro.absf.bean.scientific;

/**
 * 纵向项目。
 */
public class LongituDBean {
    private String projectName;
    /**
     * Level as text; no ordering is defined here.
     */
    private String projectLevel;
    /** 项目主持人 */
    private String firstAuthor;
    /** 经费来源 */
    private String projectSource;
    private String userName;
    private String departmentName;
    /** 合同经费 */
    private String totalFunds;
    /**
     * Text: "10" sorts before "2" as strings.
     */
    private String rank;
    private String assessmentCoefficient;
    /**
     * Not derived from the coefficient here; set each on its own.
     */
    private String score;
    /** 项目起始时间 */
    private String itemTime;
    /** 实际结束时间 */
    private String realEndTime;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectLevel() {
        return projectLevel;
    }

    public void setProjectLevel(String projectLevel) {
        this.projectLevel = projectLevel;
    }

    public String getFirstAuthor() {
        return firstAuthor;
    }

    public void setFirstAuthor(String firstAuthor) {
        this.firstAuthor = firstAuthor;
    }

    public String getProjectSource() {
        return projectSource;
    }

    public void setProjectSource(String projectSource) {
        this.projectSource = projectSource;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getTotalFunds() {
        return totalFunds;
    }

    public void setTotalFunds(String totalFunds) {
        this.totalFunds = totalFunds;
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

    public String getItemTime() {
        return itemTime;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    public String getRealEndTime() {
        return realEndTime;
    }

    public void setRealEndTime(String realEndTime) {
        this.realEndTime = realEndTime;
    }
}
