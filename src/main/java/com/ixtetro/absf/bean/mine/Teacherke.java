/*
 * Holds a single flat record of String properties, each exposed through a matching getter and
 * setter with no computation, parsing or validation in between.
 */
package com.ixtetro.absf.bean.mine;

public class Teacherke {
    /**
     * Every field starts as null and keeps exactly the text passed to its setter, so formatting,
     * trimming and conversion are left to callers.
     */
    private String xmmc;
    private String cddw;
    private String fzr;
    private String xmly;
    private String lxrq;
    private String xmzjf;
    private String ysjf;
    private String dzjf;
    private String zcjf;
    private String hbjf;
    private String ysjyjf;
    private String jfzxl;
    /**
     * Getters return the stored reference directly; because String is immutable, handing it out
     * cannot alter this object.
     */
    public String getXmmc() {
        return xmmc;
    }

    /**
     * Setters overwrite without checks, so passing null clears a property back to its initial
     * state.
     */
    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getCddw() {
        return cddw;
    }

    public void setCddw(String cddw) {
        this.cddw = cddw;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getXmly() {
        return xmly;
    }

    public void setXmly(String xmly) {
        this.xmly = xmly;
    }

    public String getLxrq() {
        return lxrq;
    }

    public void setLxrq(String lxrq) {
        this.lxrq = lxrq;
    }

    public String getXmzjf() {
        return xmzjf;
    }

    public void setXmzjf(String xmzjf) {
        this.xmzjf = xmzjf;
    }

    public String getYsjf() {
        return ysjf;
    }

    public void setYsjf(String ysjf) {
        this.ysjf = ysjf;
    }

    public String getDzjf() {
        return dzjf;
    }

    public void setDzjf(String dzjf) {
        this.dzjf = dzjf;
    }

    public String getZcjf() {
        return zcjf;
    }

    public void setZcjf(String zcjf) {
        this.zcjf = zcjf;
    }

    public String getHbjf() {
        return hbjf;
    }

    public void setHbjf(String hbjf) {
        this.hbjf = hbjf;
    }

    public String getYsjyjf() {
        return ysjyjf;
    }

    public void setYsjyjf(String ysjyjf) {
        this.ysjyjf = ysjyjf;
    }

    public String getJfzxl() {
        return jfzxl;
    }

    public void setJfzxl(String jfzxl) {
        this.jfzxl = jfzxl;
    }

}
