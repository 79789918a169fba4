/*
 * A plain mutable holder for a teacher number, an integer travel-mode code, and trip details given
 * as strings. The values are only stored and returned by getters and setters, with no checks.
 */
package com.ixtetro.absf.bean.teacher;

public class AddViewXTe {

    /**
     * teacherNo : 0
     * trafficTools : 0
     * trafficInformation : string
     * startTime : string
     * endTime : string
     * tripOrigin : string
     * tripFinish : string
     */

    private int teacherNo;
    /**
     * The int fields default to 0 and the string fields to null until a setter runs. An unset
     * object therefore reports teacherNo 0 and trafficTools 0.
     */
    private int trafficTools;
    private String trafficInformation;
    /**
     * The times and trip endpoints are free strings that are neither parsed nor compared. Nothing
     * here stops endTime from being earlier than startTime.
     */
    private String startTime;
    private String endTime;
    private String tripOrigin;
    private String tripFinish;

    public int getTeacherNo() {
        return teacherNo;
    }

    public void setTeacherNo(int teacherNo) {
        this.teacherNo = teacherNo;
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
