/*
 * Holds a total count and a list of calendar entries, each with a name, details and a start and
 * end date, all kept as Strings.
 */
package com.ixtetro.absf.bean.calender;

import java.util.List;

/**
 * School calendar entries.
 */
public class SchoolCalender {
    /**
     * Independent of rows; no code here keeps the two consistent.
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
        private String calendarName;
        private String details;
        /**
         * The dates are plain Strings with no format enforced, so ordering or range checks need
         * parsing first; comparing the raw text only works if both values share one fixed layout.
         */
        private String startDate;
        private String endDate;

        public String getCalendarName() {
            return calendarName;
        }

        public void setCalendarName(String calendarName) {
            this.calendarName = calendarName;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
