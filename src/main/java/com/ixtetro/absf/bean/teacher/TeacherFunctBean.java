/*
 * Holds a gnqdm and gnqmc String pair with plain accessors. Both read null until set, and neither
 * is checked.
 */
package com.ixtetro.absf.bean.teacher;

public class TeacherFunctBean {

    private String gnqdm;
    private String gnqmc;

    public String getGnqdm() {
        return gnqdm;
    }

    public void setGnqdm(String gnqdm) {
        this.gnqdm = gnqdm;
    }

    public String getGnqmc() {
        return gnqmc;
    }

    public void setGnqmc(String gnqmc) {
        this.gnqmc = gnqmc;
    }
}
