/*
 * Holds fifteen string values for one record, each reachable only through its own getter and
 * setter pair. Nothing is validated, converted or derived: a setter stores exactly what it is
 * given and the matching getter hands it back, so every field reads as null until it is set.
 * Values that could be numeric are still kept as strings, so any parsing or comparison is left to
 * the caller.
 */
package com.ixtetro.absf.bean.teacher;

public class TeacherRoom {
    private String jxcddm;
    private String jxcdmc;
    private String gnqdm;
    private String gnqmc;
    private String jzwdm;
    private String jzwmc;
    private String zzdm;
    private String zzmc;
    /**
     * rnskrs and rnksrs are separate fields with separate accessors, so setting one leaves the
     * other unchanged and a caller must use the exact spelling it needs.
     */
    private String rnskrs;
    private String rnksrs;
    private String xqdm;
    private String xqmc;
    private String jcdm;
    private String dgksdm;
    /**
     * zt is a plain string like the rest, and no set of allowed values is enforced here.
     */
    private String zt;

    public String getJxcddm() {
        return jxcddm;
    }

    public void setJxcddm(String jxcddm) {
        this.jxcddm = jxcddm;
    }

    public String getJxcdmc() {
        return jxcdmc;
    }

    public void setJxcdmc(String jxcdmc) {
        this.jxcdmc = jxcdmc;
    }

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

    public String getZzdm() {
        return zzdm;
    }

    public void setZzdm(String zzdm) {
        this.zzdm = zzdm;
    }

    public String getZzmc() {
        return zzmc;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
    }

    public String getRnskrs() {
        return rnskrs;
    }

    public void setRnskrs(String rnskrs) {
        this.rnskrs = rnskrs;
    }

    public String getRnksrs() {
        return rnksrs;
    }

    public void setRnksrs(String rnksrs) {
        this.rnksrs = rnksrs;
    }

    public String getXqdm() {
        return xqdm;
    }

    public void setXqdm(String xqdm) {
        this.xqdm = xqdm;
    }

    public String getXqmc() {
        return xqmc;
    }

    public void setXqmc(String xqmc) {
        this.xqmc = xqmc;
    }

    public String getJcdm() {
        return jcdm;
    }

    public void setJcdm(String jcdm) {
        this.jcdm = jcdm;
    }

    public String getDgksdm() {
        return dgksdm;
    }

    public void setDgksdm(String dgksdm) {
        this.dgksdm = dgksdm;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
