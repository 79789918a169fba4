/*
 * Holds three independent boolean flags plus a list of string codes; every flag starts false and
 * the list starts null until it is set.
 */
package com.ixtetro.absf.bean.login;

import java.util.List;

public class TeacherLoginType {
    private boolean fdy;    // 辅导员
    private boolean bzr;    // 班主任
    private boolean xgld;   // 校关领导
    private List<String> bjdms;

    public boolean isFdy() {
        return fdy;
    }

    public void setFdy(boolean fdy) {
        this.fdy = fdy;
    }

    public boolean isBzr() {
        return bzr;
    }

    public void setBzr(boolean bzr) {
        this.bzr = bzr;
    }

    public boolean isXgld() {
        return xgld;
    }

    public void setXgld(boolean xgld) {
        this.xgld = xgld;
    }

    public List<String> getBjdms() {
        return bjdms;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getBjdms.
     */
    public void setBjdms(List<String> bjdms) {
        this.bjdms = bjdms;
    }
}
