/*
 * Holds one page of phone book rows as a total count and a list of entries, each with four String
 * fields behind plain accessors.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Page of the staff phone book.
 */
public class TeacherPhone {
    /**
     * Not derived from rows, so it can differ from the list's size.
     */
    private int total;
    /**
     * Null until setRows is called.
     */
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
     * zt: staff status code ("11" = in service).
     */
    public static class RowsBean {
        private String jsxm;
        private String bmmc;
        private String lxdhX;
        /**
         * Stored as a String, so check it with equals, not ==; no method here interprets it.
         */
        private String zt;

        public String getJsxm() {
            return jsxm;
        }

        public void setJsxm(String jsxm) {
            this.jsxm = jsxm;
        }

        public String getBmmc() {
            return bmmc;
        }

        public void setBmmc(String bmmc) {
            this.bmmc = bmmc;
        }

        public String getLxdhX() {
            return lxdhX;
        }

        public void setLxdhX(String lxdhX) {
            this.lxdhX = lxdhX;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }
    }
}
