/*
 * Lists the states of an application review, each with an integer code and a display description.
 * A static map, filled once from values(), lets getByCode find a state by its code. The codes are
 * 0, 1, 3 and 4, so getByCode(2) returns null.
 */
package com.ixtetro.absf.activity.home.psychological.tenum;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请 状态的枚举类型
 */
public enum ApplicationStatusEnum {

    NO(0," 未提交"),
    SUBMIT(1,"已提交"),
    PASS(3,"通过"),
    REJECT(4,"审核不通过");

    public final String desc;
    public final int code;


    ApplicationStatusEnum(int code,String desc) {
        this.desc=desc;

        this.code = code;
    }

    private static Map<Integer, ApplicationStatusEnum> map;

    static {
        ApplicationStatusEnum[] values = values();
        map = new HashMap<>(values.length);
        for (ApplicationStatusEnum value : values) {
            map.put(value.code, value);
        }
    }


    /**
     * 根据code拿枚举
     */
    public static ApplicationStatusEnum getByCode(int code) {
        return map.get(code);
    }

    /**
     * 根据code拿描述
     */
    public static String getNameByCode(int code) {
        return map.get(code).desc;
    }

}
