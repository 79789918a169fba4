/*
 * Pairs an int code with a list of course rows. Callers check code before reading data. Every row
 * field is a String, including the ones that look numeric, so comparing or adding them first needs
 * parsing.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Public elective courses (code 1 = success).
 */
public class PublicCurse {
    /**
     * Defaults to 0 when absent, which differs from the success value, so a missing code reads as
     * failure.
     */
    private int code;
    /**
     * May be null even when the code shows success if no list was supplied; check before
     * iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * kcrwdm and jxbdm are both kept as strings; a row is identified by whatever pair the
         * caller reads here.
         */
        private String kcrwdm;
        private String jxbdm;
        private String kcmc;
        private String kcflmc;
        private String teaxm;
        /**
         * xf, pkrs and jxbrs are held as strings. Comparing two of them directly, such as pkrs
         * against jxbrs, compares text: "9" sorts after "10". Parse them to int first.
         */
        private String xf;
        private String pkrs;
        private String jxbrs;

        public String getKcrwdm() {
            return kcrwdm;
        }

        public void setKcrwdm(String kcrwdm) {
            this.kcrwdm = kcrwdm;
        }

        public String getJxbdm() {
            return jxbdm;
        }

        public void setJxbdm(String jxbdm) {
            this.jxbdm = jxbdm;
        }

        public String getKcmc() {
            return kcmc;
        }

        public void setKcmc(String kcmc) {
            this.kcmc = kcmc;
        }

        public String getKcflmc() {
            return kcflmc;
        }

        public void setKcflmc(String kcflmc) {
            this.kcflmc = kcflmc;
        }

        public String getTeaxm() {
            return teaxm;
        }

        public void setTeaxm(String teaxm) {
            this.teaxm = teaxm;
        }

        public String getXf() {
            return xf;
        }

        public void setXf(String xf) {
            this.xf = xf;
        }

        public String getPkrs() {
            return pkrs;
        }

        public void setPkrs(String pkrs) {
            this.pkrs = pkrs;
        }

        public String getJxbrs() {
            return jxbrs;
        }

        public void setJxbrs(String jxbrs) {
            this.jxbrs = jxbrs;
        }
    }
}
