/*
 * Carries one page of application records: total is an int count and list holds ListBean entries
 * with job and apply ids, job and unit names, three audit results and interview details.
 * Everything is stored as given and no field is computed from another, so the interview flag is
 * not checked against interTime and interAdd here.
 */
package com.ixtetro.absf.bean.userinfo;

import java.util.List;

/**
 * 简历投递记录分页（接口 data）。
 */
public class DeliveryNBean {
    /**
     * Defaults to 0 and is independent of list.size(); list is null until setList is called.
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
         * jobId and applyId are ints, so an id that was never set reads as 0 rather than null, and
         * callers cannot tell that apart from a real id of 0.
         */
        private int jobId;
        private int applyId;
        private String jobName;
        private String unitName;
        /**
         * fistAutidResult, schoolFirstAuditResult and schoolFinalResult are separate free-form
         * Strings; the bean neither orders nor combines them.
         */
        private String fistAutidResult;
        private String schoolFirstAuditResult;
        private String schoolFinalResult;
        /** "是" 表示有面试 */
        private String interview;
        private String interTime;
        private String interAdd;

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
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

        public String getFistAutidResult() {
            return fistAutidResult;
        }

        public void setFistAutidResult(String fistAutidResult) {
            this.fistAutidResult = fistAutidResult;
        }

        public String getSchoolFirstAuditResult() {
            return schoolFirstAuditResult;
        }

        public void setSchoolFirstAuditResult(String schoolFirstAuditResult) {
            this.schoolFirstAuditResult = schoolFirstAuditResult;
        }

        public String getSchoolFinalResult() {
            return schoolFinalResult;
        }

        public void setSchoolFinalResult(String schoolFinalResult) {
            this.schoolFinalResult = schoolFinalResult;
        }

        public String getInterview() {
            return interview;
        }

        public void setInterview(String interview) {
            this.interview = interview;
        }

        public String getInterTime() {
            return interTime;
        }

        public void setInterTime(String interTime) {
            this.interTime = interTime;
        }

        public String getInterAdd() {
            return interAdd;
        }

        public void setInterAdd(String interAdd) {
            this.interAdd = interAdd;
        }
    }
}
