package com.ixtetro.absf.bean;

/**
 * One department (code zzdm, name zzmc) of the flattened organisation tree.
 */
public class InformaTree {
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
