package com.ixtetro.absf.bean;

/**
 * One choice of a fixed option list (name shown, index sent).
 */
public class MyGeBean {
    private String name;
    private String index;

    public MyGeBean() {
    }

    public MyGeBean(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
