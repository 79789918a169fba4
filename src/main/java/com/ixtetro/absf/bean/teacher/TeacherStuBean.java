/*
 * Carries one page of leave requests: total is an int count and rows a list of RowsBean records
 * with id, status, names, reason, times, opinion and images. The class only stores values; status,
 * statusName and the two image fields are kept independently, so anything that must agree between
 * them has to be kept in step by the code that sets them.
 */
package com.ixtetro.absf.bean.teacher;

import java.util.List;

/**
 * 学生请假分页列表（教师审批）。
 */
public class TeacherStuBean {
    /**
     * Defaults to 0 and is not derived from rows, so it can be larger than rows.size() when rows
     * holds only part of the set.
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

    /**
     * 一条请假；status 小于 2 为未审批。
     */
    public static class RowsBean {
        private int id;
        /**
         * An int that reads as 0 when never set, which by the rule above counts as not yet
         * approved; statusName is not derived from it.
         */
        private int status;
        private String statusName;
        private String userName;
        private String leaveTypeName;
        private String leaveReason;
        private String startTime;
        private String endTime;
        private String checkOpinion;
        /** 逗号分隔的图片 */
        private String leaveImages;
        /**
         * Not filled from leaveImages by this class: setting either image field leaves the other
         * unchanged, and this list is null until setLeaveImageArr is called.
         */
        private List<String> leaveImageArr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLeaveTypeName() {
            return leaveTypeName;
        }

        public void setLeaveTypeName(String leaveTypeName) {
            this.leaveTypeName = leaveTypeName;
        }

        public String getLeaveReason() {
            return leaveReason;
        }

        public void setLeaveReason(String leaveReason) {
            this.leaveReason = leaveReason;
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

        public String getCheckOpinion() {
            return checkOpinion;
        }

        public void setCheckOpinion(String checkOpinion) {
            this.checkOpinion = checkOpinion;
        }

        public String getLeaveImages() {
            return leaveImages;
        }

        public void setLeaveImages(String leaveImages) {
            this.leaveImages = leaveImages;
        }

        public List<String> getLeaveImageArr() {
            return leaveImageArr;
        }

        public void setLeaveImageArr(List<String> leaveImageArr) {
            this.leaveImageArr = leaveImageArr;
        }
    }
}
