/*
 * One award record: what was won, by whom, from which body and when, plus its level, grade and
 * scoring. Every field is a String, including rank, coefficient and score, so any arithmetic on
 * them needs parsing first, and each stays null until set.
 */
package com.ixtetro.absf.bean.scientific;

/**
 * 获奖成果。
 */
public class AmwardsBean {
    private String awardName;
    private String awardProject;
    private String departmentName;
    /**
     * Level and grade are separate labels; nothing here ranks or checks them.
     */
    private String awardLevel;
    private String awardGrade;
    private String awardUnit;
    /**
     * Award date as text; no date type or format is enforced.
     */
    private String awardTime;
    private String author;
    /**
     * Text, so sorting it as strings puts "10" before "2"; parse before ordering.
     */
    private String rank;
    /**
     * No link to score is computed here, so changing one does not update the other.
     */
    private String assessmentCoefficient;
    /**
     * Text, null until set; parse it before adding scores up, since "3" + "4" as strings gives
     * "34".
     */
    private String score;

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getAwardProject() {
        return awardProject;
    }

    public void setAwardProject(String awardProject) {
        this.awardProject = awardProject;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getAwardLevel() {
        return awardLevel;
    }

    public void setAwardLevel(String awardLevel) {
        this.awardLevel = awardLevel;
    }

    public String getAwardGrade() {
        return awardGrade;
    }

    public void setAwardGrade(String awardGrade) {
        this.awardGrade = awardGrade;
    }

    public String getAwardUnit() {
        return awardUnit;
    }

    public void setAwardUnit(String awardUnit) {
        this.awardUnit = awardUnit;
    }

    public String getAwardTime() {
        return awardTime;
    }

    public void setAwardTime(String awardTime) {
        this.awardTime = awardTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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
