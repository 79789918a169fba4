/*
 * Holds one punch record's time, date and address, each kept as text.
 */
package com.ixtetro.absf.activity.home.bean;

/**
 * 一条打卡记录。
 */
public class DakaAddress {
    /** 完整的打卡时间，用于排序 */
    private String create_timee;
    /**
     * Stored and returned exactly as given, with no parsing or checks.
     */
    private String date;
    private String address;

    public String getCreate_timee() {
        return create_timee;
    }

    public void setCreate_timee(String create_timee) {
        this.create_timee = create_timee;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
