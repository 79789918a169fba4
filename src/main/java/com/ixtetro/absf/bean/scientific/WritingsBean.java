/*
 * Holds one writing record as thirteen text fields, each with a getter and setter that store and
 * return the value unchanged. No field is validated or converted. Numeric-looking values such as
 * wordNumber and the three scores may therefore be null or non-numeric text. The class does not
 * implement Parcelable.
 */
package com.ixtetro.absf.bean.scientific;

public class WritingsBean {

    private String writingName;
    /**
     * The field and its accessors use the spelling deparmentName, so code reading this value must
     * call getDeparmentName and setDeparmentName.
     */
    private String deparmentName;
    private String writingType;
    private String publisher;
    private String publisherLevel;
    private String publishTime;
    private String userName;
    private String rank;
    private String job;
    private String wordNumber;
    /**
     * score, addScore and totalScore are three independent strings. totalScore is not computed
     * from the other two here, so a caller that changes score or addScore must set totalScore
     * itself if the three are to agree.
     */
    private String score;
    private String addScore;
    private String totalScore;

    public String getWritingName() {
        return writingName;
    }

    public void setWritingName(String writingName) {
        this.writingName = writingName;
    }

    public String getDeparmentName() {
        return deparmentName;
    }

    public void setDeparmentName(String deparmentName) {
        this.deparmentName = deparmentName;
    }

    public String getWritingType() {
        return writingType;
    }

    public void setWritingType(String writingType) {
        this.writingType = writingType;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublisherLevel() {
        return publisherLevel;
    }

    public void setPublisherLevel(String publisherLevel) {
        this.publisherLevel = publisherLevel;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getWordNumber() {
        return wordNumber;
    }

    public void setWordNumber(String wordNumber) {
        this.wordNumber = wordNumber;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAddScore() {
        return addScore;
    }

    public void setAddScore(String addScore) {
        this.addScore = addScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
