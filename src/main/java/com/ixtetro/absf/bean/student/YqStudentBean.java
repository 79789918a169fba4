/*
 * Records one student's epidemic report as a flat mix of int and text fields with plain getters
 * and setters. Per the class comment the Java defaults double as the empty state: an int left at 0
 * and a text field left null both mean no value, so a fresh object reads as a report with every
 * answer blank. No field is checked, derived or kept in step with another.
 */
package com.ixtetro.absf.bean.student;

/**
 * 学生疫情上报记录。整数项为 0、字符串项为 null 表示没有值。
 */
public class YqStudentBean {
    private String stuNo;
    /**
     * Because 0 means no value, any answer code stored in an int field such as this one has to be
     * nonzero to count as answered.
     */
    private int isolationHome;
    private String locateTheAddress;
    /**
     * Unlike the int answers, this one is text, so its empty state is null rather than 0.
     */
    private String isLeave;
    /**
     * Leave and return times are text; nothing here parses them or checks that return comes after
     * leave.
     */
    private String leaveTime;
    private String returnTime;
    /**
     * These four answers are ints under the same rule: 0 is unanswered, and any other value is the
     * stored code.
     */
    private int hubeiji;
    private int campusStaff;
    private int newCoronary;
    private int governmentIsolation;
    private String currentLocation;
    private String vacationActivityTrack;
    /**
     * An int answer, while the contact time and site that follow are text; setting one does not
     * set or clear the others.
     */
    private int contactWith;
    private String contactTime;
    private String contactSite;
    private int reportedThe;
    /**
     * Health and fever answers are ints, so a fresh object reports neither until each is set to a
     * nonzero code.
     */
    private int currentHealth;
    private int fever;
    /**
     * A phone number kept as text, so leading zeros survive.
     */
    private String homePhone;
    private String remark;
    /**
     * Text, separate from the int isStudentFamily below; the two are not kept in step.
     */
    private String studentFamily;
    private String contactFamilyName;
    private String contactFamilyTime;
    private String contactFamilyAddress;
    private int isStudentFamily;
    /**
     * Same 0-means-empty rule as the other ints, while the contact family fields above are text
     * and start null.
     */
    private int contactFamilyCurrentHealth;

    public String getStuNo() {
        return stuNo;
    }

    public void setStuNo(String stuNo) {
        this.stuNo = stuNo;
    }

    public int getIsolationHome() {
        return isolationHome;
    }

    /**
     * Passing 0 to this or any other int setter turns that answer back into no value.
     */
    public void setIsolationHome(int isolationHome) {
        this.isolationHome = isolationHome;
    }

    public String getLocateTheAddress() {
        return locateTheAddress;
    }

    public void setLocateTheAddress(String locateTheAddress) {
        this.locateTheAddress = locateTheAddress;
    }

    public String getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(String isLeave) {
        this.isLeave = isLeave;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public int getHubeiji() {
        return hubeiji;
    }

    public void setHubeiji(int hubeiji) {
        this.hubeiji = hubeiji;
    }

    public int getCampusStaff() {
        return campusStaff;
    }

    public void setCampusStaff(int campusStaff) {
        this.campusStaff = campusStaff;
    }

    public int getNewCoronary() {
        return newCoronary;
    }

    public void setNewCoronary(int newCoronary) {
        this.newCoronary = newCoronary;
    }

    public int getGovernmentIsolation() {
        return governmentIsolation;
    }

    public void setGovernmentIsolation(int governmentIsolation) {
        this.governmentIsolation = governmentIsolation;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public String getVacationActivityTrack() {
        return vacationActivityTrack;
    }

    public void setVacationActivityTrack(String vacationActivityTrack) {
        this.vacationActivityTrack = vacationActivityTrack;
    }

    public int getContactWith() {
        return contactWith;
    }

    public void setContactWith(int contactWith) {
        this.contactWith = contactWith;
    }

    public String getContactTime() {
        return contactTime;
    }

    public void setContactTime(String contactTime) {
        this.contactTime = contactTime;
    }

    public String getContactSite() {
        return contactSite;
    }

    public void setContactSite(String contactSite) {
        this.contactSite = contactSite;
    }

    public int getReportedThe() {
        return reportedThe;
    }

    public void setReportedThe(int reportedThe) {
        this.reportedThe = reportedThe;
    }

    public int getCurrentHealth() {
        return currentHealth;
    }

    public void setCurrentHealth(int currentHealth) {
        this.currentHealth = currentHealth;
    }

    public int getFever() {
        return fever;
    }

    public void setFever(int fever) {
        this.fever = fever;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStudentFamily() {
        return studentFamily;
    }

    public void setStudentFamily(String studentFamily) {
        this.studentFamily = studentFamily;
    }

    public String getContactFamilyName() {
        return contactFamilyName;
    }

    public void setContactFamilyName(String contactFamilyName) {
        this.contactFamilyName = contactFamilyName;
    }

    public String getContactFamilyTime() {
        return contactFamilyTime;
    }

    public void setContactFamilyTime(String contactFamilyTime) {
        this.contactFamilyTime = contactFamilyTime;
    }

    public String getContactFamilyAddress() {
        return contactFamilyAddress;
    }

    public void setContactFamilyAddress(String contactFamilyAddress) {
        this.contactFamilyAddress = contactFamilyAddress;
    }

    public int getIsStudentFamily() {
        return isStudentFamily;
    }

    public void setIsStudentFamily(int isStudentFamily) {
        this.isStudentFamily = isStudentFamily;
    }

    public int getContactFamilyCurrentHealth() {
        return contactFamilyCurrentHealth;
    }

    public void setContactFamilyCurrentHealth(int contactFamilyCurrentHealth) {
        this.contactFamilyCurrentHealth = contactFamilyCurrentHealth;
    }
}
