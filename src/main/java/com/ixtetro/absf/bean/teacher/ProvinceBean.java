/*
 * Adapts a record of three strings for a picker widget by implementing IPickerViewData. Both
 * interface methods return xqmc, so the picker shows xqmc whichever method it calls. xqxh, rq and
 * nojie are reached through their accessors.
 */
package com.ixtetro.absf.bean.teacher;

import com.contrarywind.view.interfaces.IPickerViewData;

public class ProvinceBean implements IPickerViewData {

    private String nojie = "";

    private String xqxh;
    private String xqmc;
    private String rq;

    public ProvinceBean() {
    }

    /**
     * The arguments follow the order xqxh, xqmc, rq. Swapping the first two would put xqxh on
     * screen.
     */
    public ProvinceBean(String xqxh, String xqmc, String rq) {
        this.xqxh = xqxh;
        this.xqmc = xqmc;
        this.rq = rq;
    }

    public String getNojie() {
        return nojie;
    }

    public void setNojie(String nojie) {
        this.nojie = nojie;
    }

    public String getXqxh() {
        return xqxh;
    }

    public void setXqxh(String xqxh) {
        this.xqxh = xqxh;
    }

    public String getXqmc() {
        return xqmc;
    }

    public void setXqmc(String xqmc) {
        this.xqmc = xqmc;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    @Override
    public String getPickerViewText() {
        return this.xqmc;
    }

    @Override
    public String getProvince() {
        return this.xqmc;
    }
}
