/*
 * Pairs a name with a sex value, both kept as plain strings with no checks.
 */
package com.ixtetro.absf.bean;

public class InforSexN {
    private String name;
    private String sex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
