/*
 * Pairs an int id with a display name; both are plain properties with no logic.
 */
package com.ixtetro.absf.bean;

/**
 * One consultation type.
 */
public class ConsultateBean {
    private int id;
    private String name;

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
}
