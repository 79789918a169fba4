/*
 * Holds one record of nine fields behind plain getters and setters, with no logic, checks or
 * conversion between them. The four int fields read as 0 until set, and the three time and text
 * strings read as null.
 */
package com.ixtetro.absf.bean;

public class KongKBean {
    private String companyName;
    /**
     * Both times are kept as raw strings. Nothing parses them or checks that the start comes
     * before the end.
     */
    private String reportEndTime;
    private int reportStatus;
    private int reportModule;
    private String reportStartTime;
    /**
     * Is separate from reportModule. Setting one never changes the other.
     */
    private int returnModule;
    private String tips;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getReturnModule() {
        return returnModule;
    }

    public void setReturnModule(int returnModule) {
        this.returnModule = returnModule;
    }

    public String getReportEndTime() {
        return reportEndTime;
    }

    public void setReportEndTime(String reportEndTime) {
        this.reportEndTime = reportEndTime;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public int getReportModule() {
        return reportModule;
    }

    public void setReportModule(int reportModule) {
        this.reportModule = reportModule;
    }

    public String getReportStartTime() {
        return reportStartTime;
    }

    public void setReportStartTime(String reportStartTime) {
        this.reportStartTime = reportStartTime;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
