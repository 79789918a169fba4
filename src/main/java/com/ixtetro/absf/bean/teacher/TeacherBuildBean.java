/*
 * Holds a jzwdm and jzwmc String pair with plain accessors. Both read null until set, and neither
 * is checked.
 */
package com.ixtetro.absf.bean.teacher;

public class TeacherBuildBean {

    private String jzwdm;
    private String jzwmc;

    public String getJzwdm() {
        return jzwdm;
    }

    public void setJzwdm(String jzwdm) {
        this.jzwdm = jzwdm;
    }

    public String getJzwmc() {
        return jzwmc;
    }

    public void setJzwmc(String jzwmc) {
        this.jzwmc = jzwmc;
    }
}
