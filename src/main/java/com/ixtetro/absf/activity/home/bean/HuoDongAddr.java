/*
 * Holds only addressName, passed through unchanged by its getter and setter.
 */
package com.ixtetro.absf.activity.home.bean;

/**
 * 活动地点。
 */
public class HuoDongAddr {
    private String addressName;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
