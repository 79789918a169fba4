/*
 * Wraps a list of RowsBean rows, each a flat holder of eight String fields with matching getters
 * and setters; nothing is computed, checked or converted, so the class only carries values between
 * whoever fills it and whoever reads them.
 */
package com.ixtetro.absf.bean.teacher;

import java.util.List;

/**
 * 监考安排列表。
 */
public class ProtectorList {
    /**
     * Null until setRows is called; the getter hands back the stored list itself rather than a
     * copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * Each of the eight row fields is a String with no parsing, so any numeric or date
         * handling of ksrs or ksrq has to happen in the caller; unset fields read as null.
         */
        private String ksmc;
        private String kkbh;
        private String kkyx;
        private String zkjsmc;
        private String ksxz;
        private String kscdmc;
        private String ksrs;
        private String ksrq;

        public String getKsmc() {
            return ksmc;
        }

        public void setKsmc(String ksmc) {
            this.ksmc = ksmc;
        }

        public String getKkbh() {
            return kkbh;
        }

        public void setKkbh(String kkbh) {
            this.kkbh = kkbh;
        }

        public String getKkyx() {
            return kkyx;
        }

        public void setKkyx(String kkyx) {
            this.kkyx = kkyx;
        }

        public String getZkjsmc() {
            return zkjsmc;
        }

        public void setZkjsmc(String zkjsmc) {
            this.zkjsmc = zkjsmc;
        }

        public String getKsxz() {
            return ksxz;
        }

        public void setKsxz(String ksxz) {
            this.ksxz = ksxz;
        }

        public String getKscdmc() {
            return kscdmc;
        }

        public void setKscdmc(String kscdmc) {
            this.kscdmc = kscdmc;
        }

        public String getKsrs() {
            return ksrs;
        }

        public void setKsrs(String ksrs) {
            this.ksrs = ksrs;
        }

        public String getKsrq() {
            return ksrq;
        }

        public void setKsrq(String ksrq) {
            this.ksrq = ksrq;
        }
    }
}
