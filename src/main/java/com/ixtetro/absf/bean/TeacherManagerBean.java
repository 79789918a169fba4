/*
 * Holds one page of rows as a total count and a list of flat records, each with ten String fields
 * and plain getters and setters. No method derives, parses or checks any value.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Page of students managed by a teacher.
 */
public class TeacherManagerBean {
    /**
     * Set independently of rows; nothing ties it to rows.size().
     */
    private int total;
    /**
     * Null until setRows is called, so check for null before iterating.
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
     * Unlike the Parcelable row types elsewhere in the package, this one cannot be written into a
     * Parcel as it stands.
     */
    public static class RowsBean {
        /**
         * All ten fields are Strings that are stored and returned unchanged, so any code or number
         * in them stays text and is null when never set.
         */
        private String xh;
        private String xm;
        private String xb;
        private String zzmm;
        private String xy;
        private String zy;
        private String nj;
        private String bj;
        private String xz;
        private String pycc;

        public String getXh() {
            return xh;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getXb() {
            return xb;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public String getZzmm() {
            return zzmm;
        }

        public void setZzmm(String zzmm) {
            this.zzmm = zzmm;
        }

        public String getXy() {
            return xy;
        }

        public void setXy(String xy) {
            this.xy = xy;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getNj() {
            return nj;
        }

        public void setNj(String nj) {
            this.nj = nj;
        }

        public String getBj() {
            return bj;
        }

        public void setBj(String bj) {
            this.bj = bj;
        }

        public String getXz() {
            return xz;
        }

        public void setXz(String xz) {
            this.xz = xz;
        }

        public String getPycc() {
            return pycc;
        }

        public void setPycc(String pycc) {
            this.pycc = pycc;
        }
    }
}
