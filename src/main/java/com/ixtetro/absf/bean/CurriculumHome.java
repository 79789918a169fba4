/*
 * Flat record of string fields, each with a getter and setter that store and return the value
 * unchanged. Unlike the list holders, it has no message, code or list wrapper; it is a single
 * record. Many of its field names also appear in CalendarBean.DataBean, but the two classes are
 * unrelated types, so values have to be copied field by field to move from one to the other.
 * Fields are scattered among the methods, and every one starts null.
 */
package com.ixtetro.absf.bean;

/**
 * There is no constructor other than the implicit no-argument one, so each field must be set
 * individually.
 */
public class CurriculumHome {

    /**
     * Every field in this class is a String, including those whose contents may be numeric;
     * callers parse them if they need numbers.
     */
    private String cdxs;
    private String dgksdm;
    private String xnxqdm;
    private String zc;
    private String xq;

    /**
     * Accessors here sit before the field they use; the field is declared just below.
     */
    public String getSkdm() {
        return skdm;
    }

    public void setSkdm(String skdm) {
        this.skdm = skdm;
    }

    /**
     * Declared among the methods; its position has no effect on scope or initialisation.
     */
    private String skdm;

    public String getJsdm() {
        return jsdm;
    }

    public void setJsdm(String jsdm) {
        this.jsdm = jsdm;
    }

    /**
     * jcdm here and jcdm2 further down are two independent fields; setting one leaves the other
     * untouched.
     */
    private String jsdm;
    private String xs;
    private String jcdm;

    public String getCdxs() {
        return cdxs;
    }

    public void setCdxs(String cdxs) {
        this.cdxs = cdxs;
    }

    public String getDgksdm() {
        return dgksdm;
    }

    public void setDgksdm(String dgksdm) {
        this.dgksdm = dgksdm;
    }

    public String getXnxqdm() {
        return xnxqdm;
    }

    public void setXnxqdm(String xnxqdm) {
        this.xnxqdm = xnxqdm;
    }

    public String getZc() {
        return zc;
    }

    public void setZc(String zc) {
        this.zc = zc;
    }

    public String getXq() {
        return xq;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public String getXs() {
        return xs;
    }

    public void setXs(String xs) {
        this.xs = xs;
    }

    public String getJcdm() {
        return jcdm;
    }

    public void setJcdm(String jcdm) {
        this.jcdm = jcdm;
    }

    public String getJcdm2() {
        return jcdm2;
    }

    public void setJcdm2(String jcdm2) {
        this.jcdm2 = jcdm2;
    }

    /**
     * Kept separate from jcdm; no method here keeps the two consistent.
     */
    private String jcdm2;

    public String getKxh() {
        return kxh;
    }

    public void setKxh(String kxh) {
        this.kxh = kxh;
    }

    public String getKcrwdm() {
        return kcrwdm;
    }

    public void setKcrwdm(String kcrwdm) {
        this.kcrwdm = kcrwdm;
    }

    /**
     * These three fields are declared after the accessors that use them, which is legal in Java.
     */
    private String kxh;
    private String kcrwdm;
    private String sknrjj;

    public String getSknrjj() {
        return sknrjj;
    }

    public void setSknrjj(String sknrjj) {
        this.sknrjj = sknrjj;
    }

    /**
     * From here the accessors come in one block, and all of their fields are declared together at
     * the end of the class.
     */
    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getKcdm() {
        return kcdm;
    }

    public void setKcdm(String kcdm) {
        this.kcdm = kcdm;
    }

    public String getPkrs() {
        return pkrs;
    }

    public void setPkrs(String pkrs) {
        this.pkrs = pkrs;
    }

    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public String getKcbh() {
        return kcbh;
    }

    public void setKcbh(String kcbh) {
        this.kcbh = kcbh;
    }

    public String getXkmldm() {
        return xkmldm;
    }

    public void setXkmldm(String xkmldm) {
        this.xkmldm = xkmldm;
    }

    public String getXkmlmc() {
        return xkmlmc;
    }

    public void setXkmlmc(String xkmlmc) {
        this.xkmlmc = xkmlmc;
    }

    public String getJsxm() {
        return jsxm;
    }

    public void setJsxm(String jsxm) {
        this.jsxm = jsxm;
    }

    public String getGh() {
        return gh;
    }

    public void setGh(String gh) {
        this.gh = gh;
    }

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

    public String getJxbrs() {
        return jxbrs;
    }

    public void setJxbrs(String jxbrs) {
        this.jxbrs = jxbrs;
    }

    public String getKclbdm() {
        return kclbdm;
    }

    public void setKclbdm(String kclbdm) {
        this.kclbdm = kclbdm;
    }

    public String getKclb() {
        return kclb;
    }

    public void setKclb(String kclb) {
        this.kclb = kclb;
    }

    public String getJxcddm() {
        return jxcddm;
    }

    public void setJxcddm(String jxcddm) {
        this.jxcddm = jxcddm;
    }

    public String getJxcdbh() {
        return jxcdbh;
    }

    public void setJxcdbh(String jxcdbh) {
        this.jxcdbh = jxcdbh;
    }

    public String getJxcdmc() {
        return jxcdmc;
    }

    public void setJxcdmc(String jxcdmc) {
        this.jxcdmc = jxcdmc;
    }

    public String getPkrq() {
        return pkrq;
    }

    public void setPkrq(String pkrq) {
        this.pkrq = pkrq;
    }

    public String getJxhjdm() {
        return jxhjdm;
    }

    public void setJxhjdm(String jxhjdm) {
        this.jxhjdm = jxhjdm;
    }

    public String getJxhjmc() {
        return jxhjmc;
    }

    public void setJxhjmc(String jxhjmc) {
        this.jxhjmc = jxhjmc;
    }

    /**
     * Remaining field declarations; each one backs an accessor pair above and starts null.
     */
    private String xmmc;
    private String kcdm;
    private String pkrs;
    private String kcmc;
    private String kcbh;
    private String xkmldm;
    private String xkmlmc;
    private String jsxm;
    private String gh;
    /**
     * The same name and type as the field in CalendarBean.DataBean, but nothing links the two
     * instances.
     */
    private String jxbdm;
    private String jxbmc;
    private String jxbrs;
    private String kclbdm;
    private String kclb;
    private String jxcddm;
    private String jxcdbh;
    private String jxcdmc;
    /**
     * Held as a String; no date parsing or format check happens here.
     */
    private String pkrq;
    private String jxhjdm;
    private String jxhjmc;

}
