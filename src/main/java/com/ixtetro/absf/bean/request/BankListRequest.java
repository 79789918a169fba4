/*
 * Request body for one page of pay records, keyed by the account number in sn.
 */
package com.ixtetro.absf.bean.request;

/**
 * 薪资发放记录的请求体（JSON）。
 */
public class BankListRequest {
    /**
     * page and size are ints, so if left unset they hold 0.
     */
    private int page;
    private int size;
    /** 账号 */
    private String sn;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
