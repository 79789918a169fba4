/*
 * Holder shaped like the other list results: a message, an integer code and a list of rows, where
 * each row is a flat bag of string fields with getter and setter pairs. Values go in through the
 * setters and come out unchanged. Some fields are declared among the methods rather than at the
 * top of the class; Java allows this, and it has no effect on behaviour.
 */
package com.ixtetro.absf.bean;

import java.util.List;

public class CalendarBean {

    /**
     * Null until set; no default text is provided.
     */
    private String msg;
    /**
     * An int that defaults to 0, so an unset code reads the same as an explicit 0.
     */
    private int code;
    /**
     * Holds the caller's list reference directly; neither the getter nor the setter copies it.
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
     * Distinct from AllCurseStatus.DataBean and ChooseCurseBean.DataBean despite the shared simple
     * name; any import or fully qualified reference has to name the outer class.
     */
    public static class DataBean {

        /**
         * Every row field is a String, null until its setter runs.
         */
        private String xnxqdm;
        private String kbdm;
        private String zdgnqdm;
        private String istj;
        /**
         * Kept as text, so any numeric use needs parsing, with null and non-numeric input handled
         * by the caller.
         */
        private String zc;
        private String kxh;
        private String xs;
        private String teadms;
        private String pkrs;
        private String pklbdm;
        private String teaxms;
        private String kkjysdm;
        private String xq;
        private String flfzmc;
        private String jxhjmc;
        private String lhkm;
        private String sknrjj;
        private String dgksdm;
        private String kcrwdm;
        private String zdgnqmc;
        private String jxbmc;
        private String jxbdm;
        private String zdjxcdmc;
        /**
         * This row has jcdm2 but no jcdm, whereas CurriculumHome declares both.
         */
        private String jcdm2;
        private String kkbmdm;

        public String getKkbmdm() {
            return kkbmdm;
        }

        public void setKkbmdm(String kkbmdm) {
            this.kkbmdm = kkbmdm;
        }

        public String getXnxqmc() {
            return xnxqmc;
        }

        public void setXnxqmc(String xnxqmc) {
            this.xnxqmc = xnxqmc;
        }

        public String getJxbmc() {
            return jxbmc;
        }

        public void setJxbmc(String jxbmc) {
            this.jxbmc = jxbmc;
        }

        public String getJxbdm() {
            return jxbdm;
        }

        public void setJxbdm(String jxbdm) {
            this.jxbdm = jxbdm;
        }

        public String getJxhjmc() {
            return jxhjmc;
        }

        public void setJxhjmc(String jxhjmc) {
            this.jxhjmc = jxhjmc;
        }

        public String getZc() {
            return zc;
        }

        public void setZc(String zc) {
            this.zc = zc;
        }

        /**
         * Declared here, in the middle of the accessors, yet visible to the getter and setter
         * above it, because field placement within a class does not affect scope.
         */
        private String xnxqmc;

        public String getXnxqdm() {
            return xnxqdm;
        }

        public void setXnxqdm(String xnxqdm) {
            this.xnxqdm = xnxqdm;
        }

        public String getKbdm() {
            return kbdm;
        }

        public void setKbdm(String kbdm) {
            this.kbdm = kbdm;
        }

        public String getZdgnqdm() {
            return zdgnqdm;
        }

        public void setZdgnqdm(String zdgnqdm) {
            this.zdgnqdm = zdgnqdm;
        }

        public String getIstj() {
            return istj;
        }

        public void setIstj(String istj) {
            this.istj = istj;
        }

        public String getKxh() {
            return kxh;
        }

        public void setKxh(String kxh) {
            this.kxh = kxh;
        }

        public String getXs() {
            return xs;
        }

        public void setXs(String xs) {
            this.xs = xs;
        }

        public String getTeadms() {
            return teadms;
        }

        public void setTeadms(String teadms) {
            this.teadms = teadms;
        }

        public String getPkrs() {
            return pkrs;
        }

        public void setPkrs(String pkrs) {
            this.pkrs = pkrs;
        }

        public String getPklbdm() {
            return pklbdm;
        }

        public void setPklbdm(String pklbdm) {
            this.pklbdm = pklbdm;
        }

        public String getTeaxms() {
            return teaxms;
        }

        public void setTeaxms(String teaxms) {
            this.teaxms = teaxms;
        }

        public String getZdgnqmc() {
            return zdgnqmc;
        }

        public void setZdgnqmc(String zdgnqmc) {
            this.zdgnqmc = zdgnqmc;
        }


        public String getZdjxcdmc() {
            return zdjxcdmc;
        }

        public void setZdjxcdmc(String zdjxcdmc) {
            this.zdjxcdmc = zdjxcdmc;
        }

        public String getFlfzmc() {
            return flfzmc;
        }

        public void setFlfzmc(String flfzmc) {
            this.flfzmc = flfzmc;
        }

        public String getLhkm() {
            return lhkm;
        }

        public void setLhkm(String lhkm) {
            this.lhkm = lhkm;
        }

        public String getSknrjj() {
            return sknrjj;
        }

        public void setSknrjj(String sknrjj) {
            this.sknrjj = sknrjj;
        }

        public String getKcrwdm() {
            return kcrwdm;
        }

        public void setKcrwdm(String kcrwdm) {
            this.kcrwdm = kcrwdm;
        }

        /**
         * These accessors sit above the field they use; the field is declared just below.
         */
        public String getZdjxcddm() {
            return zdjxcddm;
        }

        public void setZdjxcddm(String zdjxcddm) {
            this.zdjxcddm = zdjxcddm;
        }

        /**
         * Like xnxqmc, declared among the methods; moving it to the top of the class would change
         * nothing.
         */
        private String zdjxcddm;

        public String getKkjysdm() {
            return kkjysdm;
        }

        public void setKkjysdm(String kkjysdm) {
            this.kkjysdm = kkjysdm;
        }

        public String getXq() {
            return xq;
        }

        public void setXq(String xq) {
            this.xq = xq;
        }
        /**
         * Returns the stored string unchanged; no trimming, splitting or parsing happens here.
         */
        public String getJcdm2() {
            return jcdm2;
        }

        public void setJcdm2(String jcdm2) {
            this.jcdm2 = jcdm2;
        }

        /**
         * Last accessor pair; the row has no equals, hashCode or toString, so two rows compare by
         * identity.
         */
        public String getDgksdm() {
            return dgksdm;
        }

        public void setDgksdm(String dgksdm) {
            this.dgksdm = dgksdm;
        }
    }
}
