/*
 * Describes a teacher's departure: an int quit flag, a TeacherBean with name, department and a
 * list of positions, and a list of HandoverBean entries, one per system, each with a status and a
 * list of events. All nested objects and lists are null until set and are returned by the getters
 * without copying.
 */
package com.ixtetro.absf.bean.teacher;

import java.util.List;

/**
 * 教师离职信息：是否离职、教师资料和各系统的交接事项。
 */
public class LevelTearch {
    /** 0 或 1 */
    private int isQuit;
    /**
     * Null until set; readers must check it before reaching its nested position list.
     */
    private TeacherBean teacher;
    private List<HandoverBean> handover;

    public int getIsQuit() {
        return isQuit;
    }

    public void setIsQuit(int isQuit) {
        this.isQuit = isQuit;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public List<HandoverBean> getHandover() {
        return handover;
    }

    public void setHandover(List<HandoverBean> handover) {
        this.handover = handover;
    }

    public static class TeacherBean {
        /** 教师姓名 */
        private String jsxm;
        /**
         * Text, with no parsing here.
         */
        private String lxrq;
        /** 部门名称 */
        private String bmmc;
        /** 职务 */
        private List<ZwBean> zw;

        public String getJsxm() {
            return jsxm;
        }

        public void setJsxm(String jsxm) {
            this.jsxm = jsxm;
        }

        public String getLxrq() {
            return lxrq;
        }

        public void setLxrq(String lxrq) {
            this.lxrq = lxrq;
        }

        public String getBmmc() {
            return bmmc;
        }

        public void setBmmc(String bmmc) {
            this.bmmc = bmmc;
        }

        public List<ZwBean> getZw() {
            return zw;
        }

        public void setZw(List<ZwBean> zw) {
            this.zw = zw;
        }

        /**
         * A teacher may hold several of these; each entry carries one text field, and nothing here
         * joins them.
         */
        public static class ZwBean {
            private String zwmc;

            public String getZwmc() {
                return zwmc;
            }

            public void setZwmc(String zwmc) {
                this.zwmc = zwmc;
            }
        }
    }

    /**
     * One system's handover; status is an int flag and detail lists its events, and the two are
     * set independently, so status is not derived from whether detail is empty.
     */
    public static class HandoverBean {
        private String systemName;
        /** 1 或 0 */
        private int status;
        private List<DetailBean> detail;

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * Each entry holds a single text event.
         */
        public static class DetailBean {
            private String event;

            public String getEvent() {
                return event;
            }

            public void setEvent(String event) {
                this.event = event;
            }
        }
    }
}
