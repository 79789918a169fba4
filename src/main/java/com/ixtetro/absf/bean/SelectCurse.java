/*
 * Holds a response with an int code, a message and a list of DataBean records, each a flat set of
 * string fields behind getters and setters. Nothing is parsed or validated: each DataBean value
 * stays exactly the string it was set to. The list and every field are null until set.
 */
package com.ixtetro.absf.bean;

import java.util.List;

public class SelectCurse {

    /**
     * Here code is an int, so an unset code reads as 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData, so callers must null-check it before iterating. getData returns
     * this same list, not a copy.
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
     * Is static, so records can be created on their own and added to the list.
     */
    public static class DataBean {

        /**
         * Every field in DataBean is a String, including ones that may hold numbers. Any numeric
         * comparison or sum needs the caller to parse, and must handle null and non-numeric text.
         */
        private String jhfxmc;
        private String jxbmc;
        private String xnxqmc;
        private String jhfxdm;
        private String jxjhdm;
        private String kcbh;
        private String kcmc;
        private String kcrwdm;
        /**
         * The fields ending in 1 and 2 are independent. Setting one of them does not fill or
         * change the other.
         */
        private String xnxqmc1;
        private String xnxqdm1;
        private String xnxqmc2;
        private String xnxqdm2;
        private String kcptmc;
        private String zxs;
        private String cjr;
        private String cjsj;
        private String lcjteaxm;
        private String kzdm;
        private String cjfsmc;
        private String xzfsdm;
        private String xzfsmc;
        private String xslxmc;
        private String jhlxmc;
        private String kcdlmc;
        private String kcdldm;
        private String kcflmc;
        /**
         * Is kept as text, so ordering or adding these values as strings gives lexical, not
         * numeric, results.
         */
        private String xf;
        private String xxxnxqdm;
        private String xxjxjhdm;
        private String xid;
        /**
         * Is a String, not a boolean, so any test on it must compare text and treat null
         * separately.
         */
        private String iscancel;
        private String rwdm;
        private String jhkczdm;
        private String jhkczmc;

        /**
         * Each getter returns the stored reference, and each setter replaces it with no check. An
         * empty string and null stay distinct.
         */
        public String getJhfxmc() {
            return jhfxmc;
        }

        public void setJhfxmc(String jhfxmc) {
            this.jhfxmc = jhfxmc;
        }

        public String getJxbmc() {
            return jxbmc;
        }

        public void setJxbmc(String jxbmc) {
            this.jxbmc = jxbmc;
        }

        public String getXnxqmc() {
            return xnxqmc;
        }

        public void setXnxqmc(String xnxqmc) {
            this.xnxqmc = xnxqmc;
        }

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

        public String getKcrwdm() {
            return kcrwdm;
        }

        public void setKcrwdm(String kcrwdm) {
            this.kcrwdm = kcrwdm;
        }

        public String getXnxqmc1() {
            return xnxqmc1;
        }

        public void setXnxqmc1(String xnxqmc1) {
            this.xnxqmc1 = xnxqmc1;
        }

        public String getXnxqdm1() {
            return xnxqdm1;
        }

        public void setXnxqdm1(String xnxqdm1) {
            this.xnxqdm1 = xnxqdm1;
        }

        public String getXnxqmc2() {
            return xnxqmc2;
        }

        public void setXnxqmc2(String xnxqmc2) {
            this.xnxqmc2 = xnxqmc2;
        }

        public String getXnxqdm2() {
            return xnxqdm2;
        }

        public void setXnxqdm2(String xnxqdm2) {
            this.xnxqdm2 = xnxqdm2;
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

        public String getCjr() {
            return cjr;
        }

        public void setCjr(String cjr) {
            this.cjr = cjr;
        }

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getLcjteaxm() {
            return lcjteaxm;
        }

        public void setLcjteaxm(String lcjteaxm) {
            this.lcjteaxm = lcjteaxm;
        }

        public String getKzdm() {
            return kzdm;
        }

        public void setKzdm(String kzdm) {
            this.kzdm = kzdm;
        }

        public String getCjfsmc() {
            return cjfsmc;
        }

        public void setCjfsmc(String cjfsmc) {
            this.cjfsmc = cjfsmc;
        }

        public String getXzfsdm() {
            return xzfsdm;
        }

        public void setXzfsdm(String xzfsdm) {
            this.xzfsdm = xzfsdm;
        }

        public String getXzfsmc() {
            return xzfsmc;
        }

        public void setXzfsmc(String xzfsmc) {
            this.xzfsmc = xzfsmc;
        }

        public String getXslxmc() {
            return xslxmc;
        }

        public void setXslxmc(String xslxmc) {
            this.xslxmc = xslxmc;
        }

        public String getJhlxmc() {
            return jhlxmc;
        }

        public void setJhlxmc(String jhlxmc) {
            this.jhlxmc = jhlxmc;
        }

        public String getKcdlmc() {
            return kcdlmc;
        }

        public void setKcdlmc(String kcdlmc) {
            this.kcdlmc = kcdlmc;
        }

        public String getKcdldm() {
            return kcdldm;
        }

        public void setKcdldm(String kcdldm) {
            this.kcdldm = kcdldm;
        }

        public String getKcflmc() {
            return kcflmc;
        }

        public void setKcflmc(String kcflmc) {
            this.kcflmc = kcflmc;
        }

        public String getXf() {
            return xf;
        }

        public void setXf(String xf) {
            this.xf = xf;
        }

        public String getXxxnxqdm() {
            return xxxnxqdm;
        }

        public void setXxxnxqdm(String xxxnxqdm) {
            this.xxxnxqdm = xxxnxqdm;
        }

        public String getXxjxjhdm() {
            return xxjxjhdm;
        }

        public void setXxjxjhdm(String xxjxjhdm) {
            this.xxjxjhdm = xxjxjhdm;
        }

        public String getXid() {
            return xid;
        }

        public void setXid(String xid) {
            this.xid = xid;
        }

        /**
         * Returns the raw string. Nothing here maps it to true or false.
         */
        public String getIscancel() {
            return iscancel;
        }

        public void setIscancel(String iscancel) {
            this.iscancel = iscancel;
        }

        public String getRwdm() {
            return rwdm;
        }

        public void setRwdm(String rwdm) {
            this.rwdm = rwdm;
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

        /**
         * The last setter, like the rest, accepts null, which later getters then return.
         */
        public void setJhkczmc(String jhkczmc) {
            this.jhkczmc = jhkczmc;
        }
    }
}
