/*
 * A mutable record with an id, a teacher number, a travel-mode code, and five trip strings. It can
 * be created empty and filled through setters, or filled all at once by the positional
 * constructor.
 */
package com.ixtetro.absf.bean.teacher;

public class AddXTeachBan {
    private int id;
    private int teacherNo;
    private int trafficTools;
    private String trafficInformation;
    private String startTime;
    private String endTime;
    private String tripOrigin;
    private String tripFinish;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Gives an object with id, teacherNo and trafficTools set to 0 and the five strings set to
     * null.
     */
    public AddXTeachBan(){}
    /**
     * Values are bound by position only. The first three ints map to id, teacherNo and
     * trafficTools, and the five strings map in the order information, start, end, origin and
     * finish. A call that swaps two same-typed arguments still compiles and silently misfiles
     * them, for example startTime and endTime.
     */
    public AddXTeachBan(int id, int teacherNo, int trafficTools, String trafficInformation, String startTime, String endTime, String tripOrigin, String tripFinish) {
        this.id = id;
        this.teacherNo = teacherNo;
        this.trafficTools = trafficTools;
        this.trafficInformation = trafficInformation;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tripOrigin = tripOrigin;
        this.tripFinish = tripFinish;
    }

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
