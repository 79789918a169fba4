/*
 * Holds one page of work-study payroll records: a count and a list of records, each record seven
 * text fields. Unlike the other paged beans here, the list is named list rather than rows, so its
 * accessors are getList and setList. Nothing is parsed or validated; amounts and times stay as
 * given.
 */
package com.ixtetro.absf.bean.payroll;

import java.util.List;

/**
 * Page of work-study payroll records.
 */
public class PayrollBean {
    /**
     * Independent of list.size() and 0 when unset.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Text as received; sorting records by month as strings is chronological only if every
         * value has the same fixed-width format.
         */
        private String month;
        private String jobName;
        private String unitName;
        /**
         * Start, end and audit times are raw strings; comparing them is left to the caller.
         */
        private String startTime;
        private String endTime;
        /**
         * Text, not a number; summing payments means parsing each one, for example new
         * BigDecimal("120.50").add(new BigDecimal("80")) gives 200.50, and null or non-numeric
         * text throws.
         */
        private String actualPayment;
        private String auditTime;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getActualPayment() {
            return actualPayment;
        }

        public void setActualPayment(String actualPayment) {
            this.actualPayment = actualPayment;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }
    }
}
