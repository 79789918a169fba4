/*
 * Wraps a single student record in a data object: the outer class holds one DataBean, and the
 * DataBean holds twenty-three text fields, each with a getter and setter. Reading any field starts
 * with getData(), which is null until set, so that check comes before any field access. Every
 * field is a String, so values that look like numbers or dates are kept exactly as received, with
 * no parsing, trimming or defaults.
 */
package com.ixtetro.absf.bean.mine;

/**
 * Student record from the data center.
 */
public class StudentDto {
    /**
     * A single object rather than a list, unlike the paged beans; if nothing sets it, it stays
     * null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer StudentDto instance; setData is
     * the only link between the two.
     */
    public static class DataBean {
        /**
         * Field names are kept as written, each paired with its own getter and setter; a mapper
         * that matches incoming keys to field names would stop filling a field that is renamed.
         */
        private String xsbh;
        private String xsxm;
        private String ksh;
        private String xb;
        private String csrq;
        private String jg;
        private String jtdz;
        private String zzmm;
        private String mzmc;
        private String lxdh;
        private String sfzh;
        private String qq;
        private String yx;
        private String zzdm;
        private String zzmc;
        private String zydm;
        private String zymc;
        private String bjdm;
        private String bjmc;
        private String bjksnd;
        private String pyccmc;
        private String rxnf;
        private String xz;

        /**
         * Returns null rather than an empty string when unset, and the same holds for every getter
         * below, so string methods on a result need a null check.
         */
        public String getXsbh() {
            return xsbh;
        }

        public void setXsbh(String xsbh) {
            this.xsbh = xsbh;
        }

        public String getXsxm() {
            return xsxm;
        }

        public void setXsxm(String xsxm) {
            this.xsxm = xsxm;
        }

        public String getKsh() {
            return ksh;
        }

        public void setKsh(String ksh) {
            this.ksh = ksh;
        }

        public String getXb() {
            return xb;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public String getCsrq() {
            return csrq;
        }

        public void setCsrq(String csrq) {
            this.csrq = csrq;
        }

        public String getJg() {
            return jg;
        }

        public void setJg(String jg) {
            this.jg = jg;
        }

        public String getJtdz() {
            return jtdz;
        }

        public void setJtdz(String jtdz) {
            this.jtdz = jtdz;
        }

        public String getZzmm() {
            return zzmm;
        }

        public void setZzmm(String zzmm) {
            this.zzmm = zzmm;
        }

        public String getMzmc() {
            return mzmc;
        }

        public void setMzmc(String mzmc) {
            this.mzmc = mzmc;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getSfzh() {
            return sfzh;
        }

        public void setSfzh(String sfzh) {
            this.sfzh = sfzh;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getYx() {
            return yx;
        }

        public void setYx(String yx) {
            this.yx = yx;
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

        public String getZydm() {
            return zydm;
        }

        public void setZydm(String zydm) {
            this.zydm = zydm;
        }

        public String getZymc() {
            return zymc;
        }

        public void setZymc(String zymc) {
            this.zymc = zymc;
        }

        public String getBjdm() {
            return bjdm;
        }

        public void setBjdm(String bjdm) {
            this.bjdm = bjdm;
        }

        public String getBjmc() {
            return bjmc;
        }

        public void setBjmc(String bjmc) {
            this.bjmc = bjmc;
        }

        public String getBjksnd() {
            return bjksnd;
        }

        public void setBjksnd(String bjksnd) {
            this.bjksnd = bjksnd;
        }

        public String getPyccmc() {
            return pyccmc;
        }

        public void setPyccmc(String pyccmc) {
            this.pyccmc = pyccmc;
        }

        public String getRxnf() {
            return rxnf;
        }

        public void setRxnf(String rxnf) {
            this.rxnf = rxnf;
        }

        public String getXz() {
            return xz;
        }

        public void setXz(String xz) {
            this.xz = xz;
        }
    }
}
