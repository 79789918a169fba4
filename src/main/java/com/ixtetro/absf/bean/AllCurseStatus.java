/*
 * Plain mutable holder for a list-shaped result: a message, an integer code and a list of per-row
 * records, each record being a flat set of string fields. Callers fill it through the setters and
 * read it back through the getters. No method validates, copies or derives anything, so every
 * value comes out exactly as it was set.
 */
package com.ixtetro.absf.bean;

import java.util.List;

public class AllCurseStatus {

    /**
     * Stays null until setMsg is called; nothing here substitutes a default.
     */
    private String msg;
    /**
     * As an int this defaults to 0, so a code that was never set cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * getData returns this same list reference and setData stores the caller's list, so changes
     * through either side show up in the other.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    /**
     * Static nested row type, separate from the DataBean types nested in the other beans, so
     * instances are not interchangeable across them.
     */
    public static class DataBean {

        /**
         * Every row field is a String that stays null until set; empty strings are kept as given.
         */
        private String kcmc;
        private String kcdm;
        private String kcdldm;
        private String jhfxdm;
        private String jhfxmc;
        private String jhkczdm;
        private String jhkczmc;
        private String xsjhfxdm;
        /**
         * Stored as text even if it holds a number, so any arithmetic needs the caller to parse it
         * and handle null or non-numeric values.
         */
        private String xf;
        private String kccjzt;
        private String xnxqmc;
        private String kcdlmc;
        /**
         * Also text; comparing or sorting these values as strings would order "100" before "90".
         */
        private String zcj;

        public String getKcmc() {
            return kcmc;
        }

        public void setKcmc(String kcmc) {
            this.kcmc = kcmc;
        }

        public String getKcdm() {
            return kcdm;
        }

        public void setKcdm(String kcdm) {
            this.kcdm = kcdm;
        }

        public String getKcdldm() {
            return kcdldm;
        }

        public void setKcdldm(String kcdldm) {
            this.kcdldm = kcdldm;
        }

        public String getJhfxdm() {
            return jhfxdm;
        }

        public void setJhfxdm(String jhfxdm) {
            this.jhfxdm = jhfxdm;
        }

        public String getJhfxmc() {
            return jhfxmc;
        }

        public void setJhfxmc(String jhfxmc) {
            this.jhfxmc = jhfxmc;
        }

        public String getJhkczdm() {
            return jhkczdm;
        }

        public void setJhkczdm(String jhkczdm) {
            this.jhkczdm = jhkczdm;
        }

        public String getJhkczmc() {
            return jhkczmc;
        }

        public void setJhkczmc(String jhkczmc) {
            this.jhkczmc = jhkczmc;
        }

        public String getXsjhfxdm() {
            return xsjhfxdm;
        }

        public void setXsjhfxdm(String xsjhfxdm) {
            this.xsjhfxdm = xsjhfxdm;
        }

        public String getXf() {
            return xf;
        }

        public void setXf(String xf) {
            this.xf = xf;
        }

        public String getKccjzt() {
            return kccjzt;
        }

        public void setKccjzt(String kccjzt) {
            this.kccjzt = kccjzt;
        }

        public String getXnxqmc() {
            return xnxqmc;
        }

        public void setXnxqmc(String xnxqmc) {
            this.xnxqmc = xnxqmc;
        }

        public String getKcdlmc() {
            return kcdlmc;
        }

        public void setKcdlmc(String kcdlmc) {
            this.kcdlmc = kcdlmc;
        }

        public String getZcj() {
            return zcj;
        }

        public void setZcj(String zcj) {
            this.zcj = zcj;
        }
    }
}
