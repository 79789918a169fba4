/*
 * Holds one record as flat String fields plus a list of banner strings, filled and read only
 * through setters and getters, with no parsing or checks. Times, counts, flags and ids all stay as
 * text, and any field left unset is null. HuoDongUtlis keeps one instance of this class that
 * callers can share and replace. toString renders every field into a single line.
 */
package com.ixtetro.absf.bean.hdong;

import java.util.List;

public class AllHuoBean {

    /**
     * Every field starts null; nothing here supplies defaults, so readers must handle missing
     * values.
     */
    private String name;
    private String organizersBm;
    private String organizers;
    private String level;
    private String typeId;
    private String labelId;
    private String activitySite;
    /**
     * The four time fields are plain strings; no format is enforced and no start-before-end order
     * is checked.
     */
    private String applyStartTime;
    private String applyEndTime;
    private String activityStartTime;
    private String activityEndTime;
    private String ifLeave;
    private String subject;
    /**
     * Several values come in pairs: subject and subjectStr, admissions and admissionsStr, awardId
     * and awardIdStr, creditsId and creditsIdStr. Each member is stored and returned on its own,
     * and setting one never updates the other.
     */
    private String subjectStr;
    private String introduce;
    private String instructions;
    private String scope;
    private String scopeDepartments;
    private String enrollmentYear;
    private String admissionsStr;
    private String admissions;
    /**
     * number and credits are text; parse them before any arithmetic, since nothing here guarantees
     * they hold digits.
     */
    private String number;
    private String credits;
    private String awardIdStr;
    private String awardId;
    private String creditsIdStr;
    private String creditsId;
    private String adviserBs;
    private String adviserMc;
    private String organizerBs;
    private String organizerMc;
    /**
     * isSignIn and ifLeave are Strings, not booleans, so callers compare their text; no set of
     * allowed values is enforced.
     */
    private String isSignIn;
    /**
     * Stored as given; null until setBanner is called.
     */
    private List<String> banner;

    public String getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(String isSignIn) {
        this.isSignIn = isSignIn;
    }

    public String getCreditsIdStr() {
        return creditsIdStr;
    }

    public void setCreditsIdStr(String creditsIdStr) {
        this.creditsIdStr = creditsIdStr;
    }

    public String getAwardIdStr() {
        return awardIdStr;
    }

    public void setAwardIdStr(String awardIdStr) {
        this.awardIdStr = awardIdStr;
    }

    public String getAdmissionsStr() {
        return admissionsStr;
    }

    public void setAdmissionsStr(String admissionsStr) {
        this.admissionsStr = admissionsStr;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean.
     */
    public List<String> getBanner() {
        return banner;
    }

    /**
     * Stores the caller's list by reference; later changes to that list show through getBanner and
     * toString.
     */
    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganizersBm() {
        return organizersBm;
    }

    public void setOrganizersBm(String organizersBm) {
        this.organizersBm = organizersBm;
    }

    public String getOrganizers() {
        return organizers;
    }

    public void setOrganizers(String organizers) {
        this.organizers = organizers;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getActivitySite() {
        return activitySite;
    }

    public void setActivitySite(String activitySite) {
        this.activitySite = activitySite;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getIfLeave() {
        return ifLeave;
    }

    public void setIfLeave(String ifLeave) {
        this.ifLeave = ifLeave;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectStr() {
        return subjectStr;
    }

    public void setSubjectStr(String subjectStr) {
        this.subjectStr = subjectStr;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getScopeDepartments() {
        return scopeDepartments;
    }

    public void setScopeDepartments(String scopeDepartments) {
        this.scopeDepartments = scopeDepartments;
    }

    public String getEnrollmentYear() {
        return enrollmentYear;
    }

    public void setEnrollmentYear(String enrollmentYear) {
        this.enrollmentYear = enrollmentYear;
    }

    public String getAdmissions() {
        return admissions;
    }

    public void setAdmissions(String admissions) {
        this.admissions = admissions;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getAwardId() {
        return awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public String getCreditsId() {
        return creditsId;
    }

    public void setCreditsId(String creditsId) {
        this.creditsId = creditsId;
    }

    public String getAdviserBs() {
        return adviserBs;
    }

    public void setAdviserBs(String adviserBs) {
        this.adviserBs = adviserBs;
    }

    public String getAdviserMc() {
        return adviserMc;
    }

    public void setAdviserMc(String adviserMc) {
        this.adviserMc = adviserMc;
    }

    public String getOrganizerBs() {
        return organizerBs;
    }

    public void setOrganizerBs(String organizerBs) {
        this.organizerBs = organizerBs;
    }

    public String getOrganizerMc() {
        return organizerMc;
    }

    public void setOrganizerMc(String organizerMc) {
        this.organizerMc = organizerMc;
    }

    /**
     * Lists every field in declaration order. A field added to the class must be added here by
     * hand, or it will be missing from the output.
     */
    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, while banner uses List.toString
        // without quotes. For example, with name X, level null and banner [a, b], the output
        // starts AllHuoBean{name='X', and also contains level='null' and banner=[a, b]}.
        return "AllHuoBean{" +
                "name='" + name + '\'' +
                ", organizersBm='" + organizersBm + '\'' +
                ", organizers='" + organizers + '\'' +
                ", level='" + level + '\'' +
                ", typeId='" + typeId + '\'' +
                ", labelId='" + labelId + '\'' +
                ", activitySite='" + activitySite + '\'' +
                ", applyStartTime='" + applyStartTime + '\'' +
                ", applyEndTime='" + applyEndTime + '\'' +
                ", activityStartTime='" + activityStartTime + '\'' +
                ", activityEndTime='" + activityEndTime + '\'' +
                ", ifLeave='" + ifLeave + '\'' +
                ", subject='" + subject + '\'' +
                ", subjectStr='" + subjectStr + '\'' +
                ", introduce='" + introduce + '\'' +
                ", instructions='" + instructions + '\'' +
                ", scope='" + scope + '\'' +
                ", scopeDepartments='" + scopeDepartments + '\'' +
                ", enrollmentYear='" + enrollmentYear + '\'' +
                ", admissionsStr='" + admissionsStr + '\'' +
                ", admissions='" + admissions + '\'' +
                ", number='" + number + '\'' +
                ", credits='" + credits + '\'' +
                ", awardIdStr='" + awardIdStr + '\'' +
                ", awardId='" + awardId + '\'' +
                ", creditsIdStr='" + creditsIdStr + '\'' +
                ", creditsId='" + creditsId + '\'' +
                ", adviserBs='" + adviserBs + '\'' +
                ", adviserMc='" + adviserMc + '\'' +
                ", organizerBs='" + organizerBs + '\'' +
                ", organizerMc='" + organizerMc + '\'' +
                ", isSignIn='" + isSignIn + '\'' +
                ", banner=" + banner +
                '}';
    }
}
