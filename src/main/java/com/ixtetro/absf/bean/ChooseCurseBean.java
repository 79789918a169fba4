/*
 * Holder with the same outer shape as the other list results: a message, an integer code and a
 * list of rows whose fields are all strings. Values pass through setters and getters unchanged.
 * Two row fields are declared among the methods, next to their own accessors.
 */
package com.ixtetro.absf.bean;

import java.util.List;

public class ChooseCurseBean {

    /**
     * Null until set.
     */
    private String msg;
    /**
     * An int that defaults to 0, so an unset code cannot be distinguished from an explicit 0.
     */
    private int code;
    /**
     * The getter and setter share the caller's list reference; no copy is made.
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
     * Separate type from the other nested DataBean classes, so rows of this type cannot be
     * assigned to theirs.
     */
    public static class DataBean {

        private String kcdldm;
        private String jhfxdm;
        private String jhkczdm;
        private String jhkczmc;
        /**
         * Held as text even if it holds a number, so arithmetic needs parsing plus handling for
         * null or malformed values.
         */
        private String curyxxf;
        private String yxygxf;
        /**
         * A plain String; nothing restricts which values it may hold.
         */
        private String type;
        private String jhfxmc;
        private String kcdlmc;
        private String xsjhfxdm;
        private String jxjhdm;

        public String getJxjhdm() {
            return jxjhdm;
        }

        public void setJxjhdm(String jxjhdm) {
            this.jxjhdm = jxjhdm;
        }

        public String getXsjhfxdm() {
            return xsjhfxdm;
        }

        public void setXsjhfxdm(String xsjhfxdm) {
            this.xsjhfxdm = xsjhfxdm;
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

        public String getJhkczdm() {
            return jhkczdm;
        }

        public void setJhkczdm(String jhkczdm) {
            this.jhkczdm = jhkczdm;
        }

        public String getCuryxxf() {
            return curyxxf;
        }

        public void setCuryxxf(String curyxxf) {
            this.curyxxf = curyxxf;
        }

        public String getJhkczmc() {
            return jhkczmc;
        }

        public void setJhkczmc(String jhkczmc) {
            this.jhkczmc = jhkczmc;
        }

        public String getYxygxf() {
            return yxygxf;
        }

        public void setYxygxf(String yxygxf) {
            this.yxygxf = yxygxf;
        }


        /**
         * The accessors come before their field declaration below; Java resolves the field
         * regardless of order.
         */
        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        /**
         * Declared after its accessors; it starts null like the others.
         */
        private String sign;

        public String getZxf() {
            return zxf;
        }

        public void setZxf(String zxf) {
            this.zxf = zxf;
        }

        /**
         * Also declared right next to its accessors instead of with the fields at the top of the
         * class.
         */
        private String zxf;
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getJhfxmc() {
            return jhfxmc;
        }

        public void setJhfxmc(String jhfxmc) {
            this.jhfxmc = jhfxmc;
        }

        public String getKcdlmc() {
            return kcdlmc;
        }

        public void setKcdlmc(String kcdlmc) {
            this.kcdlmc = kcdlmc;
        }
    }
}
