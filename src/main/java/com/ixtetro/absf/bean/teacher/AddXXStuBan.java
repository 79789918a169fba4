/*
 * A mutable record with an id, a student id, a travel-mode code, and five trip strings. It can be
 * made empty and filled by setters, or populated in a single positional constructor call. It has
 * no validation or derived values.
 */
package com.ixtetro.absf.bean.teacher;

public class AddXXStuBan {
    private int id;
    private int stuId;
    private int trafficTools;
    private String trafficInformation;
    private String startTime;
    private String endTime;
    private String tripOrigin;
    private String tripFinish;

    /**
     * Creates the record with all three ints at 0 and all five strings at null.
     */
    public AddXXStuBan() {
    }

    /**
     * Parameter order decides which field gets which value. The order is id, stuId, trafficTools,
     * then trafficInformation, startTime, endTime, tripOrigin and tripFinish. Because neighbouring
     * parameters share a type, swapping two of them still compiles but stores the values in the
     * wrong fields.
     */
    public AddXXStuBan(int id, int stuId, int trafficTools, String trafficInformation, String startTime, String endTime, String tripOrigin, String tripFinish) {
        this.id = id;
        this.stuId = stuId;
        this.trafficTools = trafficTools;
        this.trafficInformation = trafficInformation;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tripOrigin = tripOrigin;
        this.tripFinish = tripFinish;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
