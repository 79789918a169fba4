/*
 * Holds one topic study record as nine text fields, with getters and setters that store and return
 * values as given and do no validation. takeTime is free text. rank, assessmentCoefficient and
 * score are strings that may be null or non-numeric, so callers doing arithmetic must parse them.
 * The class does not implement Parcelable.
 */
package com.ixtetro.absf.bean.scientific;

public class TopicStudiesBean {

    private String topicStudyName;
    private String departmentName;
    private String takeUnit;
    private String topicStudyType;
    private String takeTime;
    private String author;
    private String rank;
    /**
     * This is kept independently of score; changing one does not update the other.
     */
    private String assessmentCoefficient;
    private String score;

    public String getTopicStudyName() {
        return topicStudyName;
    }

    public void setTopicStudyName(String topicStudyName) {
        this.topicStudyName = topicStudyName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getTakeUnit() {
        return takeUnit;
    }

    public void setTakeUnit(String takeUnit) {
        this.takeUnit = takeUnit;
    }

    public String getTopicStudyType() {
        return topicStudyType;
    }

    public void setTopicStudyType(String topicStudyType) {
        this.topicStudyType = topicStudyType;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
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
