/*
 * Holds one page of attendance check-in tasks as a count and a list of rows; each row is a flat
 * record of two ids, text details and two status fields. Everything is plain storage: setters
 * assign, getters return the same values, and nothing is parsed or checked.
 */
package com.ixtetro.absf.bean;

import java.util.List;

/**
 * Page of attendance (check-in) tasks.
 */
public class kaoQingBean {
    /**
     * Not derived from rows; it is 0 when unset.
     */
    private int total;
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

    public static class RowsBean {
        /**
         * id and attendanceId are separate numeric fields that both default to 0, so a 0 cannot
         * tell a missing id from a real one.
         */
        private int id;
        private int attendanceId;
        private String type;
        private String site;
        /**
         * A raw string; any ordering or formatting is done by the caller.
         */
        private String startTime;
        private String remark;
        /**
         * The two status fields differ in type: attendanceStatus is a String compared with equals,
         * while status is an int compared with ==; for example "1".equals(1) compiles but is
         * always false.
         */
        private String attendanceStatus;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAttendanceId() {
            return attendanceId;
        }

        public void setAttendanceId(int attendanceId) {
            this.attendanceId = attendanceId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAttendanceStatus() {
            return attendanceStatus;
        }

        public void setAttendanceStatus(String attendanceStatus) {
            this.attendanceStatus = attendanceStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
