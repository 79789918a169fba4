/*
 * Wraps a data list of DataBean entries, each holding the two String values bjdm and bjmc; nothing
 * is computed or checked, and the list is null until setData is called.
 */
package com.ixtetro.absf.bean.teacher;

import java.util.List;

/**
 * 班级列表。
 */
public class TeacherBan {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /** 班级代码 */
        private String bjdm;
        /** 班级名称 */
        private String bjmc;

        public String getBjdm() {
            return bjdm;
        }

        public void setBjdm(String bjdm) {
            this.bjdm = bjdm;
        }

        public String getBjmc() {
            return bjmc;
        }

        public void setBjmc(String bjmc) {
            this.bjmc = bjmc;
        }
    }
}
