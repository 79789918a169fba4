/*
 * Wraps one page of course results: total is a count kept as its own int, and rows holds the
 * entries, each a set of eight text fields. Neither getter copies its value.
 */
package com.ixtetro.absf.bean.student;

import java.util.List;

/**
 * 学生成绩分页（接口 data）。
 */
public class StduentAchBean {
    /**
     * Not tied to rows.size(); the two are set independently, so total may exceed the number of
     * rows held here.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一门课的成绩。zt："0" 或 "1"。
     */
    public static class RowsBean {
        private String kcmc;
        /**
         * Like every row field this is text, so any numeric use needs parsing first.
         */
        private String zcj;
        /**
         * Text, so the two states in the class comment must be compared as the strings "0" and
         * "1"; an unset row holds null, which matches neither.
         */
        private String zt;
        private String ksxz;
        private String zxs;
        private String xf;
        private String cjjd;
        private String xnxqdm;

        public String getKcmc() {
            return kcmc;
        }

        public void setKcmc(String kcmc) {
            this.kcmc = kcmc;
        }

        public String getZcj() {
            return zcj;
        }

        public void setZcj(String zcj) {
            this.zcj = zcj;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getKsxz() {
            return ksxz;
        }

        public void setKsxz(String ksxz) {
            this.ksxz = ksxz;
        }

        public String getZxs() {
            return zxs;
        }

        public void setZxs(String zxs) {
            this.zxs = zxs;
        }

        public String getXf() {
            return xf;
        }

        public void setXf(String xf) {
            this.xf = xf;
        }

        public String getCjjd() {
            return cjjd;
        }

        public void setCjjd(String cjjd) {
            this.cjjd = cjjd;
        }

        public String getXnxqdm() {
            return xnxqdm;
        }

        public void setXnxqdm(String xnxqdm) {
            this.xnxqdm = xnxqdm;
        }
    }
}
