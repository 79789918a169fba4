/*
 * Carries a result code, a message and a list of asset rows, each row holding five text fields. It
 * is pure storage with getters and setters; the list stays null until set, whatever the code.
 */
package com.ixtetro.absf.bean.mine;

import java.util.List;

/**
 * State assets held by a teacher (code 1 = success).
 */
public class TeacherShe {
    /**
     * An int defaulting to 0, so a missing code does not equal 1.
     */
    private int code;
    private String msg;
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
     * Static nested class whose five fields are all text, so nothing is converted on the way in or
     * out.
     */
    public static class DataBean {
        private String sbmc;
        private String ppxh;
        private String zz;
        private String syfx;
        /**
         * This xz is a separate field from StudentDto's xz; the two classes share only the name.
         */
        private String xz;

        public String getSbmc() {
            return sbmc;
        }

        public void setSbmc(String sbmc) {
            this.sbmc = sbmc;
        }

        public String getPpxh() {
            return ppxh;
        }

        public void setPpxh(String ppxh) {
            this.ppxh = ppxh;
        }

        public String getZz() {
            return zz;
        }

        public void setZz(String zz) {
            this.zz = zz;
        }

        public String getSyfx() {
            return syfx;
        }

        public void setSyfx(String syfx) {
            this.syfx = syfx;
        }

        public String getXz() {
            return xz;
        }

        public void setXz(String xz) {
            this.xz = xz;
        }
    }
}
