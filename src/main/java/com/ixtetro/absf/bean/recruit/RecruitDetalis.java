/*
 * Carries the details of one job posting as a mutable bean: two int properties and a set of String
 * properties, each reached only through its getter and setter. Values are stored and returned
 * exactly as given, with no parsing of the time strings and no check between related fields. Unset
 * ints read as 0 and unset Strings as null.
 */
package com.ixtetro.absf.bean.recruit;

public class RecruitDetalis {
    /**
     * 兼职Id
     */
    private int jobId;
    /**
     * 兼职名称
     */
    private String jobName;
    /**
     * 兼职种类
     */
    private String jobType;
    /**
     * 兼职开始时间
     */
    private String jobStartTime;
    /**
     * 兼职结束时间
     */
    private String jobEndTime;
    /**
     * 计划招聘人数
     */
    private int hireCount;
    /**
     * 薪资待遇
     */
    private String payment;
    /**
     * 报名学生类型
     */
    private String applyStuType;
    /**
     * 报名学生数量限制
     */
    private String applyStuLimit;
    /**
     * 教师姓名
     */
    private String teacherName;
    /**
     * 教师电话
     */
    private String teacherMob;

    /**
     * Unlike the other fields it has no description; it is a plain String like the start and end
     * times, so no date format is enforced here.
     */
    private String appliDeadline;
    /**
     * 工作时间描述
     */
    private String despWorkTime;
    /**
     * 工作描述
     */
    private String jobDesp;
    /**
     * 工作要求
     */
    private String jobRequest;

    /**
     * Returns 0 when no id was ever set, which is indistinguishable from an id of 0.
     */
    public int getJobId() { return jobId; }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    /**
     * Start and end times are independent Strings; nothing ensures the start comes before the end
     * or that both use the same format.
     */
    public String getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(String jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public String getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(String jobEndTime) {
        this.jobEndTime = jobEndTime;
    }

    /**
     * An int, so a missing count reads as 0; by contrast the sign-up limit below is a String and
     * is never converted to or compared with this number.
     */
    public int getHireCount() {
        return hireCount;
    }

    public void setHireCount(int hireCount) {
        this.hireCount = hireCount;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getApplyStuType() {
        return applyStuType;
    }

    public void setApplyStuType(String applyStuType) {
        this.applyStuType = applyStuType;
    }

    public String getApplyStuLimit() {
        return applyStuLimit;
    }

    public void setApplyStuLimit(String applyStuLimit) {
        this.applyStuLimit = applyStuLimit;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherMob() {
        return teacherMob;
    }

    public void setTeacherMob(String teacherMob) {
        this.teacherMob = teacherMob;
    }

    public String getAppliDeadline() {
        return appliDeadline;
    }

    public void setAppliDeadline(String appliDeadline) {
        this.appliDeadline = appliDeadline;
    }

    public String getDespWorkTime() {
        return despWorkTime;
    }

    public void setDespWorkTime(String despWorkTime) {
        this.despWorkTime = despWorkTime;
    }

    public String getJobDesp() {
        return jobDesp;
    }

    public void setJobDesp(String jobDesp) {
        this.jobDesp = jobDesp;
    }

    public String getJobRequest() {
        return jobRequest;
    }

    public void setJobRequest(String jobRequest) {
        this.jobRequest = jobRequest;
    }
}
