/*
 * Holds a result made of an integer code, a message string and a list of DataBean records, each
 * record a flat set of string fields with paired getters and setters. Nothing here computes,
 * validates or converts values; callers fill an instance through the setters and read it back
 * through the getters. The outer object and its records share nothing beyond the list reference
 * the outer object keeps.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Unlike StudentJiuYe, StudentTouYe and SudentJobDeBean, whose Code is a String, code here is a
 * primitive int, so a code never set reads as 0 and cannot be told apart from an explicit 0.
 */
public class StuLimitBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called; getData hands back this same list, not a copy, so changes made
     * through the returned reference change this bean's contents.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be built without an outer StuLimitBean; from outside it is
     * StuLimitBean.DataBean, a type distinct from the DataBean types nested in the other beans of
     * this package.
     */
    public static class DataBean {

        /**
         * Every field of a record is a String left null until set; values are stored exactly as
         * given, with no trimming, parsing or range checks, so any conversion is the caller's job.
         */
        private String kcbh;
        private String kcmc;
        private String kcptmc;
        private String zxs;
        private String xf;
        private String kcdlmc;
        private String kcfsmc;
        private String cjfsmc;
        private String xslxmc;
        private String iscancel;
        private String jhlxmc;
        private String kzdm;
        private String kcrwdm;
        private String lcjteaxm;
        private String jxbmc;
        private String kzmxdm;
        private String xid;
        private String xnxqdm1;
        private String xnxqmc;
        private String jhfxdm;
        private String jxjhdm;
        private String rwdm;

        /**
         * Accessors are not in field-declaration order: those for the last three fields and for
         * the two term fields come first, which has no effect on behavior.
         */
        public String getJhfxdm() {
            return jhfxdm;
        }

        public void setJhfxdm(String jhfxdm) {
            this.jhfxdm = jhfxdm;
        }

        public String getJxjhdm() {
            return jxjhdm;
        }

        public void setJxjhdm(String jxjhdm) {
            this.jxjhdm = jxjhdm;
        }

        public String getRwdm() {
            return rwdm;
        }

        public void setRwdm(String rwdm) {
            this.rwdm = rwdm;
        }

        public String getXnxqdm1() {
            return xnxqdm1;
        }

        public void setXnxqdm1(String xnxqdm1) {
            this.xnxqdm1 = xnxqdm1;
        }

        public String getXnxqmc() {
            return xnxqmc;
        }

        public void setXnxqmc(String xnxqmc) {
            this.xnxqmc = xnxqmc;
        }

        public String getKcbh() {
            return kcbh;
        }

        public void setKcbh(String kcbh) {
            this.kcbh = kcbh;
        }

        public String getKcmc() {
            return kcmc;
        }

        public void setKcmc(String kcmc) {
            this.kcmc = kcmc;
        }

        public String getKcptmc() {
            return kcptmc;
        }

        public void setKcptmc(String kcptmc) {
            this.kcptmc = kcptmc;
        }

        public String getZxs() {
            return zxs;
        }

        public void setZxs(String zxs) {
            this.zxs = zxs;
        }

        public String getXf() {
            return xf;
        }

        public void setXf(String xf) {
            this.xf = xf;
        }

        public String getKcdlmc() {
            return kcdlmc;
        }

        public void setKcdlmc(String kcdlmc) {
            this.kcdlmc = kcdlmc;
        }

        public String getKcfsmc() {
            return kcfsmc;
        }

        public void setKcfsmc(String kcfsmc) {
            this.kcfsmc = kcfsmc;
        }

        public String getCjfsmc() {
            return cjfsmc;
        }

        public void setCjfsmc(String cjfsmc) {
            this.cjfsmc = cjfsmc;
        }

        public String getXslxmc() {
            return xslxmc;
        }

        public void setXslxmc(String xslxmc) {
            this.xslxmc = xslxmc;
        }

        public String getIscancel() {
            return iscancel;
        }

        public void setIscancel(String iscancel) {
            this.iscancel = iscancel;
        }

        public String getJhlxmc() {
            return jhlxmc;
        }

        public void setJhlxmc(String jhlxmc) {
            this.jhlxmc = jhlxmc;
        }

        public String getKzdm() {
            return kzdm;
        }

        public void setKzdm(String kzdm) {
            this.kzdm = kzdm;
        }

        public String getKcrwdm() {
            return kcrwdm;
        }

        public void setKcrwdm(String kcrwdm) {
            this.kcrwdm = kcrwdm;
        }

        public String getLcjteaxm() {
            return lcjteaxm;
        }

        public void setLcjteaxm(String lcjteaxm) {
            this.lcjteaxm = lcjteaxm;
        }

        public String getJxbmc() {
            return jxbmc;
        }

        public void setJxbmc(String jxbmc) {
            this.jxbmc = jxbmc;
        }

        public String getKzmxdm() {
            return kzmxdm;
        }

        public void setKzmxdm(String kzmxdm) {
            this.kzmxdm = kzmxdm;
        }

        public String getXid() {
            return xid;
        }

        public void setXid(String xid) {
            this.xid = xid;
        }
    }
}
