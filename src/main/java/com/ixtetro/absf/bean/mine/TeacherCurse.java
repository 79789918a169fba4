/*
 * Carries a result code, a message and a list of course rows, each row holding five text fields.
 * Like the other code-and-data beans here, it only stores values and leaves checking the code to
 * its callers.
 */
package com.ixtetro.absf.bean.mine;

import java.util.List;

/**
 * Courses taught by a teacher (code 1 = success).
 */
public class TeacherCurse {
    /**
     * An int defaulting to 0, so an absent code is never mistaken for the success value 1.
     */
    private int code;
    private String msg;
    /**
     * Null until set; on a response without data, iterating it directly throws.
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
     * Static nested class, so rows can be built on their own and attached with setData.
     */
    public static class DataBean {
        private String kcmc;
        /**
         * A String even when it holds digits, so totalling it means calling Integer.parseInt on
         * each row, which throws on null or non-numeric text.
         */
        private String zxs;
        private String xnxqmc;
        private String kclb;
        private String xkmlmc;

        public String getKcmc() {
            return kcmc;
        }

        public void setKcmc(String kcmc) {
            this.kcmc = kcmc;
        }

        public String getZxs() {
            return zxs;
        }

        public void setZxs(String zxs) {
            this.zxs = zxs;
        }

        public String getXnxqmc() {
            return xnxqmc;
        }

        public void setXnxqmc(String xnxqmc) {
            this.xnxqmc = xnxqmc;
        }

        public String getKclb() {
            return kclb;
        }

        public void setKclb(String kclb) {
            this.kclb = kclb;
        }

        public String getXkmlmc() {
            return xkmlmc;
        }

        public void setXkmlmc(String xkmlmc) {
            this.xkmlmc = xkmlmc;
        }
    }
}
