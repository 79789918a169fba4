/*
 * A plain mutable holder for a student id, an integer travel-mode code, and free-text trip
 * details. It has only a no-argument constructor and getters and setters, with no validation.
 */
package com.ixtetro.absf.bean.teacher;

public class AddViewXStu {
    private  int stuId;
    /**
     * An integer code whose meaning is left to the callers. Unset, it defaults to 0, just as stuId
     * does.
     */
    private int trafficTools;
    private String trafficInformation;
    /**
     * Start and end times are kept as plain strings that are never parsed, so their format and
     * ordering are up to whoever sets them. Unset string fields stay null.
     */
    private String startTime;
    private String endTime;
    private String tripOrigin;
    private String tripFinish;

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getTrafficTools() {
        return trafficTools;
    }

    public void setTrafficTools(int trafficTools) {
        this.trafficTools = trafficTools;
    }

    public String getTrafficInformation() {
        return trafficInformation;
    }

    public void setTrafficInformation(String trafficInformation) {
        this.trafficInformation = trafficInformation;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTripOrigin() {
        return tripOrigin;
    }

    public void setTripOrigin(String tripOrigin) {
        this.tripOrigin = tripOrigin;
    }

    public String getTripFinish() {
        return tripFinish;
    }

    public void setTripFinish(String tripFinish) {
        this.tripFinish = tripFinish;
    }
}
