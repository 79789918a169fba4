/*
 * Carries one page of job notices, where each ListBean is one notice with its employer, deadline
 * and apply flag. total and list are set independently, so nothing here keeps list.size() equal to
 * total.
 */
package com.ixtetro.absf.bean.recruit;

import java.util.List;

/**
 * Page of work-study job notices.
 */
public class RecruitNBean {
    /**
     * Reads 0 when the field was never set.
     */
    private int total;
    /**
     * Null until set; getList returns this same list, so a caller that changes it changes the
     * page.
     */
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

    /**
     * canApply 0 = can no longer apply.
     */
    public static class ListBean {
        private int jobId;
        private String jobName;
        private String unitName;
        private String unitDesp;
        /**
         * Deadline kept as text; no date parsing happens here.
         */
        private String endTime;
        /**
         * Kept as an int, not a boolean; per the class note 0 means applying is closed, and an
         * unset value also reads 0.
         */
        private int canApply;

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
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

        public String getUnitDesp() {
            return unitDesp;
        }

        public void setUnitDesp(String unitDesp) {
            this.unitDesp = unitDesp;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getCanApply() {
            return canApply;
        }

        public void setCanApply(int canApply) {
            this.canApply = canApply;
        }
    }
}
