/*
 * Holds five values under names also found in SalaryBean.DataBean, but keeps ffDate as a boxed
 * Integer while the other four stay Strings.
 */
package com.ixtetro.absf.bean.mine;

public class SalaryBeanNew {
    private Integer ffDate;
    private String yfhj;
    private String kkhj;
    private String gz55;
    private String grzh;

    /**
     * Returns null when ffDate was never set; assigning that result to an int unboxes it and
     * throws NullPointerException.
     */
    public Integer getFfDate() {
        return ffDate;
    }

    public void setFfDate(Integer ffDate) {
        this.ffDate = ffDate;
    }

    public String getGz55() {
        return gz55;
    }

    public void setGz55(String gz55) {
        this.gz55 = gz55;
    }

    public String getGrzh() {
        return grzh;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public String getYfhj() {
        return yfhj;
    }

    public void setYfhj(String yfhj) {
        this.yfhj = yfhj;
    }

    public String getKkhj() {
        return kkhj;
    }

    public void setKkhj(String kkhj) {
        this.kkhj = kkhj;
    }
}
