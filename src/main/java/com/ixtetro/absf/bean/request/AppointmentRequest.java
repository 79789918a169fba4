/*
 * Gathers the inputs of one appointment request into a mutable bean: a primitive self score and
 * teacher id, a list of Integer consultation types, several free-text String fields, a boxed
 * Integer initiator and a userkey. Getters and setters pass values straight through with no
 * validation.
 */
package com.ixtetro.absf.bean.request;

import java.util.List;

public class AppointmentRequest {

    /**
     * Primitive, so an unset score reads as 0 and no range is enforced.
     */
    private int selfScore;

    private long teacherId;

    /**
     * Null until set; elements are Integer objects, so a null element is possible and would fail
     * when unboxed.
     */
    private List<Integer> consultationTypeList;

    private String time;

    private String day;

    private String placeName;

    private String physicalConditions;

    private String tremendousInfluence;

    private String wantCounseling;

    /**
     * Boxed Integer, unlike selfScore and teacherId, so it can be null when unset; unboxing it
     * into an int then throws NullPointerException.
     */
    private Integer initiator;

    private String userkey;

    public Integer getInitiator() {
        return initiator;
    }

    public void setInitiator(Integer initiator) {
        this.initiator = initiator;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public int getSelfScore() {
        return selfScore;
    }

    public void setSelfScore(int selfScore) {
        this.selfScore = selfScore;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this request.
     */
    public List<Integer> getConsultationTypeList() {
        return consultationTypeList;
    }

    public void setConsultationTypeList(List<Integer> consultationTypeList) {
        this.consultationTypeList = consultationTypeList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPhysicalConditions() {
        return physicalConditions;
    }

    public void setPhysicalConditions(String physicalConditions) {
        this.physicalConditions = physicalConditions;
    }

    public String getTremendousInfluence() {
        return tremendousInfluence;
    }

    public void setTremendousInfluence(String tremendousInfluence) {
        this.tremendousInfluence = tremendousInfluence;
    }

    public String getWantCounseling() {
        return wantCounseling;
    }

    public void setWantCounseling(String wantCounseling) {
        this.wantCounseling = wantCounseling;
    }
}
