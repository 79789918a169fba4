/*
 * Has the same three-level layout as StudentJiuYe: a String code and message, one DataBean with
 * records, total and a list of rows, and RowsBean entries with their own field set. Every member
 * only stores and returns what it was given, so building an instance means calling setters from
 * the top down, and reading means walking getData, getRows and then the row getters.
 */
package com.ixtetro.absf.bean;

import java.util.List;

public class StudentTouYe {

    private String Code;
    private String Message;
    /**
     * Null until setData is called, so getData().getRows() throws a NullPointerException on a
     * fresh instance.
     */
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int records;
        private int total;
        /**
         * getRows returns this very list, not a copy, so callers that sort or filter it change
         * what every later reader of this DataBean sees.
         */
        private List<RowsBean> rows;

        public int getRecords() {
            return records;
        }

        public void setRecords(int records) {
            this.records = records;
        }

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
         * Though several field names (DWMC, ZWMC, GZDD, XL) match StudentJiuYe's RowsBean, the two
         * are unrelated types, so one cannot be passed where the other is expected.
         */
        public static class RowsBean {

            /**
             * row and ZWID are primitive ints that read 0 until set; every other field, ZPRS
             * included, is a String that stays null until set.
             */
            private int row;
            private int ZWID;
            private String DWMC;
            private String ZWMC;
            private String GZDD;
            private String ZPRS;
            private String XL;
            private String DZYJ;
            private String LXR;
            private String LXDH;
            private String TDSJ;

            public int getRow() {
                return row;
            }

            public void setRow(int row) {
                this.row = row;
            }

            public int getZWID() {
                return ZWID;
            }

            public void setZWID(int ZWID) {
                this.ZWID = ZWID;
            }

            public String getDWMC() {
                return DWMC;
            }

            public void setDWMC(String DWMC) {
                this.DWMC = DWMC;
            }

            public String getZWMC() {
                return ZWMC;
            }

            public void setZWMC(String ZWMC) {
                this.ZWMC = ZWMC;
            }

            public String getGZDD() {
                return GZDD;
            }

            public void setGZDD(String GZDD) {
                this.GZDD = GZDD;
            }

            public String getZPRS() {
                return ZPRS;
            }

            public void setZPRS(String ZPRS) {
                this.ZPRS = ZPRS;
            }

            public String getXL() {
                return XL;
            }

            public void setXL(String XL) {
                this.XL = XL;
            }

            public String getDZYJ() {
                return DZYJ;
            }

            public void setDZYJ(String DZYJ) {
                this.DZYJ = DZYJ;
            }

            public String getLXR() {
                return LXR;
            }

            public void setLXR(String LXR) {
                this.LXR = LXR;
            }

            public String getLXDH() {
                return LXDH;
            }

            public void setLXDH(String LXDH) {
                this.LXDH = LXDH;
            }

            public String getTDSJ() {
                return TDSJ;
            }

            public void setTDSJ(String TDSJ) {
                this.TDSJ = TDSJ;
            }
        }
    }
}
