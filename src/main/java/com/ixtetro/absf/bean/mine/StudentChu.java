/*
 * Wraps an integer code, a message and a list of DataBean rows, each row holding eleven Strings
 * and two ints with a getter and setter apiece. The class only stores values and performs no
 * conversion.
 */
package com.ixtetro.absf.bean.mine;

import java.util.List;

public class StudentChu {
    private int code;
    private String msg;
    /**
     * data is null until setData runs, so to callers a missing list looks different from an empty
     * one.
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
     * Static nested class, so rows can be built on their own without a StudentChu instance.
     */
    public static class DataBean {
        private String clr;
        private String cfcxr;
        private String xsxm;
        private String cfzl1;
        private String cfzl2;
        private String jj;
        /**
         * zt and cfqx are primitive ints, so an unset value reads as 0; code that treats 0 as a
         * real state cannot tell it apart from absence.
         */
        private int zt;
        private int cfqx;
        private String cfjg;
        private String xh;
        /**
         * cfrq and cfcxrq are plain Strings, so comparing them uses string order, not
         * chronological order, unless the caller parses them first.
         */
        private String cfrq;
        private String cfcxrq;
        /**
         * id is a String, so equality checks between rows must use equals rather than ==.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXh() {
            return xh;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public String getXsxm() {
            return xsxm;
        }

        public void setXsxm(String xsxm) {
            this.xsxm = xsxm;
        }

        public int getCfqx() {
            return cfqx;
        }

        public void setCfqx(int cfqx) {
            this.cfqx = cfqx;
        }

        public String getCfzl1() {
            return cfzl1;
        }

        public void setCfzl1(String cfzl1) {
            this.cfzl1 = cfzl1;
        }

        public String getCfzl2() {
            return cfzl2;
        }

        public void setCfzl2(String cfzl2) {
            this.cfzl2 = cfzl2;
        }

        public String getCfjg() {
            return cfjg;
        }

        public void setCfjg(String cfjg) {
            this.cfjg = cfjg;
        }

        public String getClr() {
            return clr;
        }

        public void setClr(String clr) {
            this.clr = clr;
        }

        public String getCfcxr() {
            return cfcxr;
        }

        public void setCfcxr(String cfcxr) {
            this.cfcxr = cfcxr;
        }

        public int getZt() {
            return zt;
        }

        public void setZt(int zt) {
            this.zt = zt;
        }

        public String getJj() {
            return jj;
        }

        public void setJj(String jj) {
            this.jj = jj;
        }

        public String getCfrq() {
            return cfrq;
        }

        public void setCfrq(String cfrq) {
            this.cfrq = cfrq;
        }

        public String getCfcxrq() {
            return cfcxrq;
        }

        public void setCfcxrq(String cfcxrq) {
            this.cfcxrq = cfcxrq;
        }
    }
}
