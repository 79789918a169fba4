/*
 * Pairs a name with a code; both are set together by the constructor, which is the class's only
 * one, and either can later be replaced through its setter.
 */
package com.ixtetro.absf.bean.teacher;

/**
 * 请假类型：名称和代码。
 */
public class TeachLeave {
    private String name;
    private String code;

    public TeachLeave(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
