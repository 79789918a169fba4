/*
 * Holds one jxbdm and jxbmc String pair with getters and setters; both fields stay null until set.
 */
package com.ixtetro.absf.bean.teacher;

/**
 * 教学班：代码和名称。
 */
public class TeachclassBean {
    private String jxbdm;
    private String jxbmc;

    public String getJxbdm() {
        return jxbdm;
    }

    public void setJxbdm(String jxbdm) {
        this.jxbdm = jxbdm;
    }

    public String getJxbmc() {
        return jxbmc;
    }

    public void setJxbmc(String jxbmc) {
        this.jxbmc = jxbmc;
    }
}
