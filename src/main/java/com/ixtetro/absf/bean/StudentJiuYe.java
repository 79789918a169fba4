/*
 * Models a nested result: a top level with a String code, a String message and one DataBean, which
 * in turn holds two integer counts and a list of RowsBean rows. Data moves only through setters
 * and getters, and no method derives one value from another, so records, total and the size of
 * rows are not kept in step by this code.
 */
package com.ixtetro.absf.bean;

import java.util.List;

public class StudentJiuYe {

    /**
     * Field names start with capitals while the accessors use the usual get/set prefix, so bean
     * introspection reports the properties as code, message and data, whereas anything that binds
     * by field name sees Code, Message and Data.
     */
    private String Code;
    private String Message;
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

        /**
         * Both counts are primitive ints defaulting to 0 and are set independently of rows;
         * nothing checks that either matches rows.size().
         */
        private int records;
        private int total;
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
         * Shares its simple name with StudentTouYe.DataBean.RowsBean but is a separate type with
         * different fields, so imports and references must name the right outer class.
         */
        public static class RowsBean {

            private int row;
            /**
             * ID, DWID and RQ are primitive ints, so a missing value reads as 0; the remaining
             * text fields are null until set.
             */
            private int ID;
            private String GZNX;
            private String XL;
            private String DWMC;
            private String GZDD;
            private int DWID;
            private String ZWMC;
            private String FBSJ;
            private String ZNMS;
            private int RQ;
            /**
             * Typed as Object, so whatever value is stored comes back uncast; callers must check
             * its runtime type before using it.
             */
            private Object GXRQ;
            private String XZDYM;

            public int getRow() {
                return row;
            }

            public void setRow(int row) {
                this.row = row;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getGZNX() {
                return GZNX;
            }

            public void setGZNX(String GZNX) {
                this.GZNX = GZNX;
            }

            public String getXL() {
                return XL;
            }

            public void setXL(String XL) {
                this.XL = XL;
            }

            public String getDWMC() {
                return DWMC;
            }

            public void setDWMC(String DWMC) {
                this.DWMC = DWMC;
            }

            public String getGZDD() {
                return GZDD;
            }

            public void setGZDD(String GZDD) {
                this.GZDD = GZDD;
            }

            public int getDWID() {
                return DWID;
            }

            public void setDWID(int DWID) {
                this.DWID = DWID;
            }

            public String getZWMC() {
                return ZWMC;
            }

            public void setZWMC(String ZWMC) {
                this.ZWMC = ZWMC;
            }

            public String getFBSJ() {
                return FBSJ;
            }

            public void setFBSJ(String FBSJ) {
                this.FBSJ = FBSJ;
            }

            public String getZNMS() {
                return ZNMS;
            }

            public void setZNMS(String ZNMS) {
                this.ZNMS = ZNMS;
            }

            public int getRQ() {
                return RQ;
            }

            public void setRQ(int RQ) {
                this.RQ = RQ;
            }

            public Object getGXRQ() {
                return GXRQ;
            }

            public void setGXRQ(Object GXRQ) {
                this.GXRQ = GXRQ;
            }

            public String getXZDYM() {
                return XZDYM;
            }

            public void setXZDYM(String XZDYM) {
                this.XZDYM = XZDYM;
            }
        }
    }
}
