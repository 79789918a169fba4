/*
 * Two-field string holder with plain getters and setters; both fields start null.
 */
package com.ixtetro.absf.bean;

public class BankBean {

    private String bankValue;
    private String bankkey;

    public String getBankValue() {
        return bankValue;
    }

    public void setBankValue(String bankValue) {
        this.bankValue = bankValue;
    }

    public String getBankkey() {
        return bankkey;
    }

    public void setBankkey(String bankkey) {
        this.bankkey = bankkey;
    }
}
