/*
 * Holds a list of questionnaire entries, each with an int id, a title, start and end times as
 * strings, and an int submitCount.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Questionnaires open to the user.
 */
public class QusitonStuBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * Int id that defaults to 0 when absent, so 0 can mean "no id".
         */
        private int id;
        private String title;
        /**
         * Kept as text; deciding whether a questionnaire is open means parsing both times, because
         * nothing here compares them.
         */
        private String startTime;
        private String endTime;
        /**
         * An int that defaults to 0 when absent, so zero submissions and a missing count look the
         * same.
         */
        private int submitCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public int getSubmitCount() {
            return submitCount;
        }

        public void setSubmitCount(int submitCount) {
            this.submitCount = submitCount;
        }
    }
}
