/*
 * Carries a result code, a message and a list of owed fee items as plain fields. Nothing here ties
 * the list to the code, so a response that is not successful may still carry a list or null.
 */
package com.ixtetro.absf.bean.mine;

import java.util.List;

/**
 * Student arrears (code 1 = success).
 */
public class StudentQian {
    /**
     * An int defaulting to 0, so an absent code reads as 0, which differs from the success value
     * 1.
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
     * Fee item name, amount owed, school year.
     */
    public static class DataBean {
        private String sfxmmc;
        /**
         * Unlike the text fields around it, this is a double, so it can be summed directly; a
         * missing amount reads as 0.0.
         */
        private double qfje;
        private String sfnd;

        public String getSfxmmc() {
            return sfxmmc;
        }

        public void setSfxmmc(String sfxmmc) {
            this.sfxmmc = sfxmmc;
        }

        public double getQfje() {
            return qfje;
        }

        public void setQfje(double qfje) {
            this.qfje = qfje;
        }

        public String getSfnd() {
            return sfnd;
        }

        public void setSfnd(String sfnd) {
            this.sfnd = sfnd;
        }
    }
}
