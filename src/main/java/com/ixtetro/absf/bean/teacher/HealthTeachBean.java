/*
 * Holds one flat, mutable record of identity, department, location, temperature, travel, contact
 * and isolation values, plus creation and update times. Each private field has a public getter and
 * setter that store or return the value with no checks or conversion. The code that fills an
 * instance therefore decides each value's meaning and format. No method reads any other field, so
 * calls may come in any order. A field that is never set keeps the Java default: null for a String
 * and 0 for an int.
 */
package com.ixtetro.absf.bean.teacher;

/**
 * There is only the implicit no-argument constructor, so an instance starts empty and is filled
 * one setter at a time. equals and hashCode are not overridden, so two instances with identical
 * values are still unequal under equals.
 */
public class HealthTeachBean {

    /**
     * id and teacherNo are separate ints that nothing here links. An unset one reads 0, which
     * cannot be told apart from a stored 0.
     */
    private int id;
    /**
     * As an int, teacherNo keeps no leading zeros and cannot exceed 2147483647. Text such as
     * "0123" parsed into it becomes 123.
     */
    private int teacherNo;
    private String teacherName;
    private String teacherPhone;
    private String departmentDm;
    private String departmentName;
    /**
     * Coordinates are kept as text, so no numeric range is enforced. A value like "200" or "abc"
     * is stored as given, and any arithmetic needs parsing first.
     */
    private String longitude;
    private String latitude;
    private String locateTheAddress;
    private String province;
    private String city;
    private String county;
    /**
     * The temperature is a String, so compareTo orders readings by character, not by value: "9.5"
     * compares greater than "36.5" because '9' sorts after '3'.
     */
    private String dayTemperature;
    private String nowHome;
    /**
     * Unlike the int-coded fields such as contactWith and confirmed, this is a String. When unset
     * it reads null rather than 0, so it needs a null check before any method is called on it.
     */
    private String wuhanIs;
    /**
     * Start and end values here, in the isolation pair, and in returnTime and leaveTime are
     * independent Strings. Nothing checks that an end follows its start. String order matches time
     * order only for a fixed-width format: "10:00" sorts before "9:00".
     */
    private String wuhanStartTime;
    private String wuhanEndTime;
    private String wuhanSite;
    private String wuhanWay;
    /**
     * The int-coded fields, such as contactWith, confirmed and those from
     * contactFamilyCurrentHealth onward, accept any int, negatives included. The codes come from
     * whoever sets them, and an unset one reads 0.
     */
    private int contactWith;
    private String contactTime;
    private String contactWay;
    private String confirmedRelation;
    /**
     * confirmed is stored apart from confirmedTime and confirmedWay, so a record can carry a time
     * and way while confirmed still holds 0.
     */
    private int confirmed;
    private String confirmedTime;
    private String confirmedWay;
    /**
     * isolationHome is not kept in step with its start and end strings; setting one leaves the
     * others as they were.
     */
    private int isolationHome;
    private String isolationHomeStartTime;
    private String isolationHomeEndTime;
    private int contactFamilyCurrentHealth;
    private int abnormal;
    private int symptoms;
    private int contactSituation;
    private int partygoing;
    private int infectedPeople;
    private String returnTime;
    private String leaveTime;
    private String origin;
    private String destination;
    private String goTime;
    private String goWay;
    private String remark;
    private int fever;
    private int hubeiji;
    private int newCoronary;
    private int governmentIsolation;
    private int liveOnCampus;
    /**
     * liveOnCampusNumber sits beside liveOnCampus with no link between them, and its setter
     * accepts any int, including negatives.
     */
    private int liveOnCampusNumber;
    /**
     * createTime and updateTime change only through their own setters. Changing any other field
     * leaves updateTime untouched.
     */
    private String createTime;
    private String updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // Setters store the argument directly. Passing null to a String setter stores null, and
        // the matching getter then returns null.
        this.id = id;
    }

    public int getTeacherNo() {
        return teacherNo;
    }

    public void setTeacherNo(int teacherNo) {
        this.teacherNo = teacherNo;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    public void setTeacherPhone(String teacherPhone) {
        this.teacherPhone = teacherPhone;
    }

    public String getDepartmentDm() {
        return departmentDm;
    }

    public void setDepartmentDm(String departmentDm) {
        this.departmentDm = departmentDm;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocateTheAddress() {
        return locateTheAddress;
    }

    public void setLocateTheAddress(String locateTheAddress) {
        this.locateTheAddress = locateTheAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDayTemperature() {
        return dayTemperature;
    }

    public void setDayTemperature(String dayTemperature) {
        this.dayTemperature = dayTemperature;
    }

    public String getNowHome() {
        return nowHome;
    }

    public void setNowHome(String nowHome) {
        this.nowHome = nowHome;
    }

    public String getWuhanIs() {
        return wuhanIs;
    }

    public void setWuhanIs(String wuhanIs) {
        this.wuhanIs = wuhanIs;
    }

    public String getWuhanStartTime() {
        return wuhanStartTime;
    }

    public void setWuhanStartTime(String wuhanStartTime) {
        this.wuhanStartTime = wuhanStartTime;
    }

    public String getWuhanEndTime() {
        return wuhanEndTime;
    }

    public void setWuhanEndTime(String wuhanEndTime) {
        this.wuhanEndTime = wuhanEndTime;
    }

    public String getWuhanSite() {
        return wuhanSite;
    }

    public void setWuhanSite(String wuhanSite) {
        this.wuhanSite = wuhanSite;
    }

    public String getWuhanWay() {
        return wuhanWay;
    }

    public void setWuhanWay(String wuhanWay) {
        this.wuhanWay = wuhanWay;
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

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getConfirmedRelation() {
        return confirmedRelation;
    }

    public void setConfirmedRelation(String confirmedRelation) {
        this.confirmedRelation = confirmedRelation;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(int confirmed) {
        this.confirmed = confirmed;
    }

    public String getConfirmedTime() {
        return confirmedTime;
    }

    public void setConfirmedTime(String confirmedTime) {
        this.confirmedTime = confirmedTime;
    }

    public String getConfirmedWay() {
        return confirmedWay;
    }

    public void setConfirmedWay(String confirmedWay) {
        this.confirmedWay = confirmedWay;
    }

    public int getIsolationHome() {
        return isolationHome;
    }

    public void setIsolationHome(int isolationHome) {
        this.isolationHome = isolationHome;
    }

    public String getIsolationHomeStartTime() {
        return isolationHomeStartTime;
    }

    public void setIsolationHomeStartTime(String isolationHomeStartTime) {
        this.isolationHomeStartTime = isolationHomeStartTime;
    }

    public String getIsolationHomeEndTime() {
        return isolationHomeEndTime;
    }

    public void setIsolationHomeEndTime(String isolationHomeEndTime) {
        this.isolationHomeEndTime = isolationHomeEndTime;
    }

    public int getContactFamilyCurrentHealth() {
        return contactFamilyCurrentHealth;
    }

    public void setContactFamilyCurrentHealth(int contactFamilyCurrentHealth) {
        this.contactFamilyCurrentHealth = contactFamilyCurrentHealth;
    }

    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public int getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(int symptoms) {
        this.symptoms = symptoms;
    }

    public int getContactSituation() {
        return contactSituation;
    }

    public void setContactSituation(int contactSituation) {
        this.contactSituation = contactSituation;
    }

    public int getPartygoing() {
        return partygoing;
    }

    public void setPartygoing(int partygoing) {
        this.partygoing = partygoing;
    }

    public int getInfectedPeople() {
        return infectedPeople;
    }

    public void setInfectedPeople(int infectedPeople) {
        this.infectedPeople = infectedPeople;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getGoTime() {
        return goTime;
    }

    public void setGoTime(String goTime) {
        this.goTime = goTime;
    }

    public String getGoWay() {
        return goWay;
    }

    public void setGoWay(String goWay) {
        this.goWay = goWay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getHubeiji() {
        return hubeiji;
    }

    public void setHubeiji(int hubeiji) {
        this.hubeiji = hubeiji;
    }

    public int getFever() {
        return fever;
    }

    public void setFever(int fever) {
        this.fever = fever;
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

    public int getLiveOnCampus() {
        return liveOnCampus;
    }

    public void setLiveOnCampus(int liveOnCampus) {
        this.liveOnCampus = liveOnCampus;
    }

    public int getLiveOnCampusNumber() {
        return liveOnCampusNumber;
    }

    public void setLiveOnCampusNumber(int liveOnCampusNumber) {
        this.liveOnCampusNumber = liveOnCampusNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
