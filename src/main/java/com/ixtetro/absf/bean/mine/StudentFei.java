/*
 * Wraps an integer code, a message and a list of DataBean rows whose sixteen fields are all
 * Strings, each with a getter and setter. The class stores values and leaves all parsing and
 * checking to callers.
 */
package com.ixtetro.absf.bean.mine;

import java.util.List;

public class StudentFei {
    private int code;
    private String msg;
    /**
     * data stays null if never set, and setData stores the caller's list itself, so later changes
     * made to that list show through getData.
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
     * Static nested class whose accessors are declared in a different order from the fields, with
     * xh and xm last, so find members by name.
     */
    public static class DataBean {
        private String xh;
        private String xm;
        private String kjnd;
        private String sfxmdm;
        private String sfxmmc;
        private String sfnd;
        private String jffsdm;
        /**
         * je and hjje are Strings, so comparing them as text orders by characters, and "9" sorts
         * after "10"; parse them before comparing or summing.
         */
        private String je;
        private String zdrxm;
        /**
         * zdrq/zdsj and shrq/shsj are separate pairs of fields; nothing here joins or checks them
         * together, so each must be set on its own.
         */
        private String zdrq;
        private String zdsj;
        /**
         * djzt is held as a String, so an absent value reads as null rather than as a default
         * number.
         */
        private String djzt;
        private String shrxm;
        private String shrq;
        private String shsj;
        private String hjje;

        public String getSfxmmc() {
            return sfxmmc;
        }

        public void setSfxmmc(String sfxmmc) {
            this.sfxmmc = sfxmmc;
        }

        public String getSfnd() {
            return sfnd;
        }

        public void setSfnd(String sfnd) {
            this.sfnd = sfnd;
        }

        public String getSfxmdm() {
            return sfxmdm;
        }

        public void setSfxmdm(String sfxmdm) {
            this.sfxmdm = sfxmdm;
        }

        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public String getJffsdm() {
            return jffsdm;
        }

        public void setJffsdm(String jffsdm) {
            this.jffsdm = jffsdm;
        }

        public String getKjnd() {
            return kjnd;
        }

        public void setKjnd(String kjnd) {
            this.kjnd = kjnd;
        }

        public String getZdrxm() {
            return zdrxm;
        }

        public void setZdrxm(String zdrxm) {
            this.zdrxm = zdrxm;
        }

        public String getZdrq() {
            return zdrq;
        }

        public void setZdrq(String zdrq) {
            this.zdrq = zdrq;
        }

        public String getZdsj() {
            return zdsj;
        }

        public void setZdsj(String zdsj) {
            this.zdsj = zdsj;
        }

        public String getDjzt() {
            return djzt;
        }

        public void setDjzt(String djzt) {
            this.djzt = djzt;
        }

        public String getShrxm() {
            return shrxm;
        }

        public void setShrxm(String shrxm) {
            this.shrxm = shrxm;
        }

        public String getShrq() {
            return shrq;
        }

        public void setShrq(String shrq) {
            this.shrq = shrq;
        }

        public String getShsj() {
            return shsj;
        }

        public void setShsj(String shsj) {
            this.shsj = shsj;
        }

        public String getHjje() {
            return hjje;
        }

        public void setHjje(String hjje) {
            this.hjje = hjje;
        }

        public String getXh() {
            return xh;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public String getXm() {
            return xm;
        }

        /**
         * setXm, like every setter here, accepts null or empty input and stores it unchanged.
         */
        public void setXm(String xm) {
            this.xm = xm;
        }
    }
}
