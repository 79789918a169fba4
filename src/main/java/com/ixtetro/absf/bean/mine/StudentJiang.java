/*
 * Holds a response envelope made of an int code, a text message and a list of DataBean rows, each
 * row being a flat set of String properties with paired getters and setters. Nothing here
 * computes, parses or validates; objects are filled through setters and read back through getters
 * unchanged. Unset fields keep Java defaults: code is 0, while msg, data and every DataBean
 * property are null.
 */
package com.ixtetro.absf.bean.mine;

import java.util.List;

public class StudentJiang {

    /**
     * Defaults to 0 when never set, so a reader cannot tell an explicit 0 from a missing value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; an absent list is not turned into an empty one, so callers
     * must check for null before iterating.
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

    /**
     * Returns the stored list reference itself, so changes made by the caller show up in this
     * object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so rows can be created on their own without an enclosing StudentJiang instance.
     */
    public static class DataBean {

        /**
         * Every row property is a String with no conversion or checking, whatever kind of value it
         * carries.
         */
        private String xmmc;
        private String bzr;
        private String bmmc;
        private String zy;
        private String mxdh;
        private String mxxmmc;
        private String zydm;
        private String zjlxmc;
        private String gndm;
        private String gnmc;
        private String sfzh;
        private String zyxm;
        private String sbbmmc;
        private String gzxmmc;
        private String yfje;
        private String sfje;
        private String ffzh;
        private String shr;
        private String khhmc;
        private String lxmc;
        private String bz;
        private String ffcs;
        private String bxd;

        /**
         * Accessors appear in a different order from the field list above; order has no effect on
         * behaviour, and each getter simply returns its field.
         */
        public String getBxd() {
            return bxd;
        }

        public void setBxd(String bxd) {
            this.bxd = bxd;
        }

        public String getZyxm() {
            return zyxm;
        }

        public void setZyxm(String zyxm) {
            this.zyxm = zyxm;
        }

        public String getSbbmmc() {
            return sbbmmc;
        }

        public void setSbbmmc(String sbbmmc) {
            this.sbbmmc = sbbmmc;
        }

        public String getBmmc() {
            return bmmc;
        }

        public void setBmmc(String bmmc) {
            this.bmmc = bmmc;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getLxmc() {
            return lxmc;
        }

        public void setLxmc(String lxmc) {
            this.lxmc = lxmc;
        }

        public String getFfcs() {
            return ffcs;
        }

        public void setFfcs(String ffcs) {
            this.ffcs = ffcs;
        }

        public String getGzxmmc() {
            return gzxmmc;
        }

        public void setGzxmmc(String gzxmmc) {
            this.gzxmmc = gzxmmc;
        }

        public String getMxdh() {
            return mxdh;
        }

        public void setMxdh(String mxdh) {
            this.mxdh = mxdh;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getKhhmc() {
            return khhmc;
        }

        public void setKhhmc(String khhmc) {
            this.khhmc = khhmc;
        }

        public String getMxxmmc() {
            return mxxmmc;
        }

        public void setMxxmmc(String mxxmmc) {
            this.mxxmmc = mxxmmc;
        }

        public String getFfzh() {
            return ffzh;
        }

        public void setFfzh(String ffzh) {
            this.ffzh = ffzh;
        }

        /**
         * The nation field these accessors use is declared below them; Java lets methods refer to
         * a field declared later in the class, so moving the declaration does not change
         * behaviour.
         */
        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        private String nation;

        public String getYfje() {
            return yfje;
        }

        public void setYfje(String yfje) {
            this.yfje = yfje;
        }

        public String getSfje() {
            return sfje;
        }

        public void setSfje(String sfje) {
            this.sfje = sfje;
        }

        public String getShr() {
            return shr;
        }

        public void setShr(String shr) {
            this.shr = shr;
        }

        public String getBzr() {
            return bzr;
        }

        public void setBzr(String bzr) {
            this.bzr = bzr;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getZydm() {
            return zydm;
        }

        public void setZydm(String zydm) {
            this.zydm = zydm;
        }

        public String getZjlxmc() {
            return zjlxmc;
        }

        public void setZjlxmc(String zjlxmc) {
            this.zjlxmc = zjlxmc;
        }

        public String getSfzh() {
            return sfzh;
        }

        public void setSfzh(String sfzh) {
            this.sfzh = sfzh;
        }

        public String getGndm() {
            return gndm;
        }

        public void setGndm(String gndm) {
            this.gndm = gndm;
        }

        public String getGnmc() {
            return gnmc;
        }

        public void setGnmc(String gnmc) {
            this.gnmc = gnmc;
        }

        /**
         * Like nation, telephone is declared after its accessors and is still an ordinary String
         * property of the row.
         */
        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        private String telephone;

    }
}
