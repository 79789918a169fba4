/*
 * Holds one log or remark entry as two strings, the time and the content, with plain getters and
 * setters; both are null until set.
 */
package com.ixtetro.absf.activity.home.sysytem;

/**
 * 流程日志 / 备注一条：time and text.
 */
public class ItemAuditDetailVo {
    private String auditTime;
    private String auditContent;

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditContent() {
        return auditContent;
    }

    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }
}
