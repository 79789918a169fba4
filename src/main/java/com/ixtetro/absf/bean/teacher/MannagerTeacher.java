/*
 * Holds a list of pending-approval entries in data, each a nested DataBean of six String fields;
 * the class only stores and returns values, with no parsing, validation or defaults, so data is
 * null until setData is called.
 */
package com.ixtetro.absf.bean.teacher;

import java.util.List;

/**
 * 待审批的流程列表。
 */
public class MannagerTeacher {
    /**
     * Null until setData runs; getData returns the same list object that was set rather than a
     * copy, so a caller that changes it changes this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All six DataBean fields are Strings, including originDate, so no date format is enforced
         * here; any field never set reads as null.
         */
        private String wfInstanceId;
        private String nowStepId;
        private String wfName;
        private String wfStateTxt;
        private String originatorTxt;
        private String originDate;

        public String getWfInstanceId() {
            return wfInstanceId;
        }

        public void setWfInstanceId(String wfInstanceId) {
            this.wfInstanceId = wfInstanceId;
        }

        public String getNowStepId() {
            return nowStepId;
        }

        public void setNowStepId(String nowStepId) {
            this.nowStepId = nowStepId;
        }

        public String getWfName() {
            return wfName;
        }

        public void setWfName(String wfName) {
            this.wfName = wfName;
        }

        public String getWfStateTxt() {
            return wfStateTxt;
        }

        public void setWfStateTxt(String wfStateTxt) {
            this.wfStateTxt = wfStateTxt;
        }

        public String getOriginatorTxt() {
            return originatorTxt;
        }

        public void setOriginatorTxt(String originatorTxt) {
            this.originatorTxt = originatorTxt;
        }

        public String getOriginDate() {
            return originDate;
        }

        public void setOriginDate(String originDate) {
            this.originDate = originDate;
        }
    }
}
