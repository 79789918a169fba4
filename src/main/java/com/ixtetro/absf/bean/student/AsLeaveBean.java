/*
 * Pairs a leave type's code with its display name; both are plain text that start as null and are
 * stored without checks.
 */
package com.ixtetro.absf.bean.student;

/**
 * 请假类型：名称和代码。
 */
public class AsLeaveBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
