/*
 * Holds xnxqdm, xnxqmc and a boolean flag with plain accessors; the flag is false when never set,
 * and its getter is named isIsCurrentXNXQ with the setter setIsCurrentXNXQ.
 */
package com.ixtetro.absf.bean.teacher;

/**
 * 学年学期。
 */
public class TrainingBean {
    private String xnxqdm;
    private String xnxqmc;
    /** 是否当前学期 */
    private boolean isCurrentXNXQ;

    public String getXnxqdm() {
        return xnxqdm;
    }

    public void setXnxqdm(String xnxqdm) {
        this.xnxqdm = xnxqdm;
    }

    public String getXnxqmc() {
        return xnxqmc;
    }

    public void setXnxqmc(String xnxqmc) {
        this.xnxqmc = xnxqmc;
    }

    public boolean isIsCurrentXNXQ() {
        return isCurrentXNXQ;
    }

    public void setIsCurrentXNXQ(boolean isCurrentXNXQ) {
        this.isCurrentXNXQ = isCurrentXNXQ;
    }
}
