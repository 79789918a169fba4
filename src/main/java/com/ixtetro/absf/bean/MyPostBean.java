/*
 * Models one page of applications. Besides a server total, each item carries two int ids (applyId,
 * jobId), display names, a reason, and start and end times as strings.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Page of my work-study posts.
 */
public class MyPostBean {
    /**
     * Held separately from list, so it counts every result, not just the page loaded. Paging can
     * stop once the number of items gathered reaches total.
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
         * Two separate ids: applyId identifies this application, and jobId identifies the posting
         * it targets. Several items can share a jobId.
         */
        private int applyId;
        private int jobId;
        private String jobName;
        private String unitName;
        /**
         * May be null when no reason was given; display code should allow for that.
         */
        private String reason;
        /**
         * Strings kept as received. Comparing them to check order only works if both share one
         * sortable format.
         */
        private String startTime;
        private String endTime;

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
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
    }
}
