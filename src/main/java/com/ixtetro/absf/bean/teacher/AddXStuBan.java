/*
 * A mutable record with an id, a teacher number, a travel-mode code, and five trip strings. It can
 * be built empty and filled by setters, or built in one call with the all-arguments constructor.
 */
package com.ixtetro.absf.bean.teacher;

public class AddXStuBan {
    private int id;
    private int  teacherNo;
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
     * Leaves id, teacherNo and trafficTools at 0 and every string field at null.
     */
    public AddXStuBan(){}

    /**
     * Arguments are assigned strictly by position. The three ints come first, in the order id,
     * teacherNo and trafficTools, followed by five strings. Swapping two ints or two strings still
     * compiles but stores the values in the wrong fields. For example, passing (5, 2, 7, ...) sets
     * teacherNo to 2 and trafficTools to 7.
     */
    public AddXStuBan(int id, int teacherNo, int trafficTools, String trafficInformation, String startTime, String endTime, String tripOrigin, String tripFinish) {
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
