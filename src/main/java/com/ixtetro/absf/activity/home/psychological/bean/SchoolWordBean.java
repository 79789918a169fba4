/*
 * Holds a list of award records, each giving the scholarship name, prize name, school year, amount
 * and year as strings. The outer object only wraps that list, which is null until setList is
 * called.
 */
package com.ixtetro.absf.activity.home.psychological.bean;

import java.util.List;

/**
 * 获奖记录。
 */
public class SchoolWordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String scholarshipName;
        private String prizeName;
        private String schoolYear;
        /**
         * The amount is kept as text, so this class enforces no number format; any parsing or
         * rounding is left to the code that reads it.
         */
        private String money;
        private String year;

        public String getScholarshipName() {
            return scholarshipName;
        }

        public void setScholarshipName(String scholarshipName) {
            this.scholarshipName = scholarshipName;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getSchoolYear() {
            return schoolYear;
        }

        public void setSchoolYear(String schoolYear) {
            this.schoolYear = schoolYear;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
