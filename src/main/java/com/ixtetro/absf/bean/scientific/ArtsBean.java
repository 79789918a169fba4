/*
 * One art work record: title, department, publishing time, type and levels, plus the author's rank
 * and scoring. All fields are Strings and stay null until set, so numeric use needs parsing.
 */
package com.ixtetro.absf.bean.scientific;

/**
 * 艺术作品。
 */
public class ArtsBean {
    private String title;
    private String departmentName;
    /**
     * Publish time as text; nothing converts it to a date.
     */
    private String publishTime;
    private String titleType;
    /**
     * awardLevel and titleLevel are both Strings, so swapping them in setter calls would not be
     * caught by the compiler.
     */
    private String awardLevel;
    private String titleLevel;
    private String author;
    /**
     * Text: "10" sorts before "2" as strings, so parse before ordering.
     */
    private String rank;
    /**
     * Neither the coefficient nor the score is derived from the other here; each must be set on
     * its own.
     */
    private String assessmentCoefficient;
    private String score;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getAwardLevel() {
        return awardLevel;
    }

    public void setAwardLevel(String awardLevel) {
        this.awardLevel = awardLevel;
    }

    public String getTitleLevel() {
        return titleLevel;
    }

    public void setTitleLevel(String titleLevel) {
        this.titleLevel = titleLevel;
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
