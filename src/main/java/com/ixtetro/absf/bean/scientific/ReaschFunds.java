/*
 * Carries one research-funding record as ten text fields, each reached through a plain getter and
 * setter that store and return the value unchanged. Every field starts as null and stays so until
 * its setter runs; nothing is validated, parsed or derived inside the class.
 */
package com.ixtetro.absf.bean.scientific;

/**
 * 科研经费。
 */
public class ReaschFunds {
    private String projectName;
    private String departmentName;
    private String projectType;
    private String fundSource;
    /**
     * The amount is text, not a number, so code that totals or compares amounts has to parse it
     * and cope with null or non-numeric values itself.
     */
    private String accountMoney;
    private String appropriateTime;
    private String userName;
    /**
     * Like assessmentCoefficient and score below, rank is text; no field is computed from another,
     * so keeping them consistent is up to whoever fills the object.
     */
    private String rank;
    private String assessmentCoefficient;
    private String score;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getAppropriateTime() {
        return appropriateTime;
    }

    public void setAppropriateTime(String appropriateTime) {
        this.appropriateTime = appropriateTime;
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
