/*
 * Holds one subsidy entry's name, amount and date as text, plus an int display position.
 */
package com.ixtetro.absf.activity.home.bean;

/**
 * 一条补助记录；pos 是显示的序号。
 */
public class SubsidyDto {
    private String name;
    /**
     * Amount is text, so no arithmetic happens here. pos defaults to 0 until it is set.
     */
    private String amount;
    private String subsidyDate;
    private int pos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSubsidyDate() {
        return subsidyDate;
    }

    public void setSubsidyDate(String subsidyDate) {
        this.subsidyDate = subsidyDate;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
