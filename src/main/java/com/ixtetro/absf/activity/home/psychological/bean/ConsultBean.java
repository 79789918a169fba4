/*
 * Holds the bookable consultation slots as a three-level tree. The outer object carries a list of
 * days. Each day carries its date, its weekday and a list of per-teacher slots. Each slot carries
 * the teacher's id and name, the time range text, a status, and start and end values. Every level
 * is a plain holder whose fields are read and written only through getter and setter pairs, and
 * the classes set nothing themselves, so a list that was never set is null rather than empty.
 */
package com.ixtetro.absf.activity.home.psychological.bean;

import java.util.List;

/**
 * 可预约的咨询时段，按天分组。
 */
public class ConsultBean {
    /**
     * Null until setData is called, so "no days" can show up as null as well as an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /** 当天的日期（日期字符串或毫秒时间戳） */
        private String date;
        /** 星期几 */
        private String week;
        private List<ReservationTeachersBean> reservationTeachers;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public List<ReservationTeachersBean> getReservationTeachers() {
            return reservationTeachers;
        }

        public void setReservationTeachers(List<ReservationTeachersBean> reservationTeachers) {
            this.reservationTeachers = reservationTeachers;
        }

        /**
         * 一个老师的时段。status：1 或 0。stratTime、endTime 由客户端从 time 算出。
         */
        public static class ReservationTeachersBean {
            private int teacherId;
            private String name;
            /** 例如 "09:00-10:00" */
            private String time;
            private int status;
            /**
             * Starts null and stays null until setStratTime fills it; nothing in this class fills
             * it from time.
             */
            private String stratTime;
            private String endTime;

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStratTime() {
                return stratTime;
            }

            public void setStratTime(String stratTime) {
                this.stratTime = stratTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
