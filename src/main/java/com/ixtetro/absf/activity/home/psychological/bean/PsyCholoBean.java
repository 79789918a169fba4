/*
 * Holds one consultation room as an id, a name and a consultationType code, each in a plain field
 * with a getter and setter; until they are set, the numbers read 0 and the name reads null.
 */
package com.ixtetro.absf.activity.home.psychological.bean;

/**
 * 咨询室。
 */
public class PsyCholoBean {
    private int id;
    private String name;
    private int consultationType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(int consultationType) {
        this.consultationType = consultationType;
    }
}
