/*
 * Holds one work-study entry: job name, work time and actual payment as text, plus an int display
 * position.
 */
package com.ixtetro.absf.activity.home.bean;

/**
 * 一条勤工俭学工作记录；pos 是显示的序号。
 */
public class HistoryWorkBean {
    private String jobName;
    private String workTime;
    /**
     * Kept as text, so no number formatting or arithmetic happens here.
     */
    private String actualPayment;
    /**
     * Defaults to 0 until setPos is called.
     */
    private int pos;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(String actualPayment) {
        this.actualPayment = actualPayment;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
