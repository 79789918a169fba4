/*
 * Wraps one reader record, a name string and an integer points value, in a data object with plain
 * getters and setters.
 */
package com.ixtetro.absf.bean.mine;

/**
 * Library reader: name and points.
 */
public class StudentJifen {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String xm;
        /**
         * An int defaulting to 0, so a missing value reads as 0 points.
         */
        private int jf;

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public int getJf() {
            return jf;
        }

        public void setJf(int jf) {
            this.jf = jf;
        }
    }
}
