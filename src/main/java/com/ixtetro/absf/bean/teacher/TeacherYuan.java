/*
 * Wraps a data list of DataBean entries, each a zzdm and zzmc String pair matching ZZDMBean's two
 * fields but declared as a separate type; the list is null until setData is called.
 */
package com.ixtetro.absf.bean.teacher;

import java.util.List;

/**
 * 院系（组织）列表。
 */
public class TeacherYuan {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /** 组织代码 */
        private String zzdm;
        /** 组织名称 */
        private String zzmc;

        public String getZzdm() {
            return zzdm;
        }

        public void setZzdm(String zzdm) {
            this.zzdm = zzdm;
        }

        public String getZzmc() {
            return zzmc;
        }

        public void setZzmc(String zzmc) {
            this.zzmc = zzmc;
        }
    }
}
