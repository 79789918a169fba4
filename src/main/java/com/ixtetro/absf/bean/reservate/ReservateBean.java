/*
 * Wraps a booking-records reply, where code and msg report the outcome and data carries the page.
 * DataBean holds the total count and the rows, and each DataListBean is one booking with its
 * status, people, time, place and the student's answers about consulting. data stays null unless
 * set, so callers check code before reading it.
 */
package com.ixtetro.absf.bean.reservate;

import java.util.List;

/**
 * 咨询预约记录（接口返回）；code 为 200 表示成功。
 */
public class ReservateBean {
    /**
     * An unset code reads 0, which is not the 200 that means success.
     */
    private int code;
    /**
     * Message text from the reply; null when absent.
     */
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Total across all pages, set apart from dataList, so nothing here keeps it equal to
         * dataList.size().
         */
        private int totalCount;
        /**
         * Null until set; getDataList returns this same list, so changes through it change the
         * bean.
         */
        private List<DataListBean> dataList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * 一条预约。appointmentStatus：1 待审核，2 待确认，3 预约成功，4 预约失败，5 已撤销。
         */
        public static class DataListBean {
            private int id;
            /**
             * One of the codes 1 to 5 listed above; an unset value reads 0, which matches none of
             * them.
             */
            private int appointmentStatus;
            private String initiatorName;
            private String teacherName;
            /**
             * Kept as a single string; nothing here parses it into a date or time.
             */
            private String timeStr;
            private String location;
            /**
             * Type labels as strings; null when not set, so check before iterating.
             */
            private List<String> consultationTypeList;
            /**
             * This and the next two are free-text answers, each null when absent.
             */
            private String wantCounseling;
            private String tremendousInfluence;
            private String physicalConditions;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAppointmentStatus() {
                return appointmentStatus;
            }

            public void setAppointmentStatus(int appointmentStatus) {
                this.appointmentStatus = appointmentStatus;
            }

            public String getInitiatorName() {
                return initiatorName;
            }

            public void setInitiatorName(String initiatorName) {
                this.initiatorName = initiatorName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public List<String> getConsultationTypeList() {
                return consultationTypeList;
            }

            public void setConsultationTypeList(List<String> consultationTypeList) {
                this.consultationTypeList = consultationTypeList;
            }

            public String getWantCounseling() {
                return wantCounseling;
            }

            public void setWantCounseling(String wantCounseling) {
                this.wantCounseling = wantCounseling;
            }

            public String getTremendousInfluence() {
                return tremendousInfluence;
            }

            public void setTremendousInfluence(String tremendousInfluence) {
                this.tremendousInfluence = tremendousInfluence;
            }

            public String getPhysicalConditions() {
                return physicalConditions;
            }

            public void setPhysicalConditions(String physicalConditions) {
                this.physicalConditions = physicalConditions;
            }
        }
    }
}
