/*
 * Holds a teacher leave request for approval display: one HolidyDateBean with the request itself
 * and a list of DealDateBean approval steps. Both are null until set, and the getters return the
 * stored object and list without copying. Step order is the list order as supplied; nothing here
 * sorts steps by createtime.
 */
package com.ixtetro.absf.bean.teacher;

import java.util.List;

/**
 * 教师请假审批详情：请假内容和审批步骤。
 */
public class DealTeaherBean {
    private HolidyDateBean holidyDate;
    private List<DealDateBean> dealDate;

    public HolidyDateBean getHolidyDate() {
        return holidyDate;
    }

    public void setHolidyDate(HolidyDateBean holidyDate) {
        this.holidyDate = holidyDate;
    }

    public List<DealDateBean> getDealDate() {
        return dealDate;
    }

    public void setDealDate(List<DealDateBean> dealDate) {
        this.dealDate = dealDate;
    }

    /**
     * The request part; holidayType is text and is not checked against any list of types here.
     */
    public static class HolidyDateBean {
        private String holidayType;
        private String startTime;
        private String endTime;
        /**
         * The only numeric field in the request; it is stored, not computed from startTime and
         * endTime, which are text.
         */
        private int actualDays;
        private String reason;

        public String getHolidayType() {
            return holidayType;
        }

        public void setHolidayType(String holidayType) {
            this.holidayType = holidayType;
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

        public int getActualDays() {
            return actualDays;
        }

        public void setActualDays(int actualDays) {
            this.actualDays = actualDays;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    /**
     * 一个审批步骤。stepstate："1" 同意，"2" 拒绝。
     */
    public static class DealDateBean {
        private String stepname;
        private String firstname;
        /**
         * Text, so the two values in the class comment are matched as the strings "1" and "2"; any
         * other value, including null before it is set, matches neither.
         */
        private String stepstate;
        /**
         * Text time with no parsing, so ordering steps by it needs a parse first.
         */
        private String createtime;
        /**
         * Stored as given and null until set.
         */
        private String content;

        public String getStepname() {
            return stepname;
        }

        public void setStepname(String stepname) {
            this.stepname = stepname;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getStepstate() {
            return stepstate;
        }

        public void setStepstate(String stepstate) {
            this.stepstate = stepstate;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
