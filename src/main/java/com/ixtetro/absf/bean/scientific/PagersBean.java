/*
 * Holds one paper record as ten text fields, each with a getter that returns the stored reference
 * and a setter that replaces it. Nothing is validated or converted, so rank, assessmentCoefficient
 * and score stay strings and may be null or non-numeric. Any arithmetic on them has to parse them
 * first. The class does not implement Parcelable, so it cannot be passed as a Parcelable extra the
 * way HorizontalProjects can.
 */
package com.ixtetro.absf.bean.scientific;

public class PagersBean {

    private String paperName;
    private String departmentName;
    private String journalName;
    private String journalClassify;
    private String firstAuthor;
    private String publishDate;
    private String authorName;
    private String rank;
    /**
     * This is held as text like score, and no code here relates the two, so setting one leaves the
     * other unchanged.
     */
    private String assessmentCoefficient;
    private String score;

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getJournalName() {
        return journalName;
    }

    public void setJournalName(String journalName) {
        this.journalName = journalName;
    }

    public String getJournalClassify() {
        return journalClassify;
    }

    public void setJournalClassify(String journalClassify) {
        this.journalClassify = journalClassify;
    }

    public String getFirstAuthor() {
        return firstAuthor;
    }

    public void setFirstAuthor(String firstAuthor) {
        this.firstAuthor = firstAuthor;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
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
