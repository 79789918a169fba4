/*
 * Holds a zzdm and zzmc String pair, the same two fields as TeacherYuan.DataBean, with no logic.
 */
package com.ixtetro.absf.bean.teacher;

/**
 * 组织：代码和名称。
 */
public class ZZDMBean {
    private String zzdm;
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
