/*
 * Holds one page of activity list rows as plain data: an outer object with a count and a list, and
 * a nested row type for each activity. Nothing here computes or checks anything; each getter
 * returns exactly what its setter last stored, and the rows are reached only through getRows.
 */
package com.ixtetro.absf.bean.hdong;

import java.util.List;

/**
 * Page of activities (list rows).
 */
public class HDetalisBean {
    /**
     * Nothing ties this count to rows.size(), and it stays 0 if never set.
     */
    private int total;
    /**
     * Stored and returned as the same list reference with no copy, so changes made through getRows
     * show here; it is null until set, so iterating needs a null check first.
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
     * status: "1".."4" activity state.
     */
    public static class RowsBean {
        private int id;
        private String name;
        private String banner;
        /**
         * Held as text rather than a number, so checks must use equals against strings such as
         * "1"; a null status matches none of them.
         */
        private String status;
        private String typeSubclassName;
        /**
         * Both counts are primitive ints that default to 0, so a missing count and a real zero
         * look the same.
         */
        private int signUpNum;
        private int number;
        /**
         * Start and end times are kept as raw strings; any parsing or ordering of them happens
         * outside this class.
         */
        private String activityStartTime;
        private String activityEndTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTypeSubclassName() {
            return typeSubclassName;
        }

        public void setTypeSubclassName(String typeSubclassName) {
            this.typeSubclassName = typeSubclassName;
        }

        public int getSignUpNum() {
            return signUpNum;
        }

        public void setSignUpNum(int signUpNum) {
            this.signUpNum = signUpNum;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }
    }
}
