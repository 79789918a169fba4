/*
 * Holds one nested HolidyDateBean under holidyDate, carrying a leave record's teacher name, type,
 * start and end times, day count and reason; the outer object is only a wrapper, so holidyDate is
 * null until setHolidyDate runs and must be checked before its fields are read.
 */
package com.ixtetro.absf.bean.teacher;

/**
 * 教师请假详情。
 */
public class TeacherLevelBean {
    private HolidyDateBean holidyDate;

    public HolidyDateBean getHolidyDate() {
        return holidyDate;
    }

    public void setHolidyDate(HolidyDateBean holidyDate) {
        this.holidyDate = holidyDate;
    }

    public static class HolidyDateBean {
        private String teacherName;
        private String holidayType;
        /**
         * startTime and endTime are Strings and actualDays is a separate int, so the day count is
         * not derived from the two times here and reads as 0 when never set.
         */
        private String startTime;
        private String endTime;
        private int actualDays;
        private String reason;

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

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
}
