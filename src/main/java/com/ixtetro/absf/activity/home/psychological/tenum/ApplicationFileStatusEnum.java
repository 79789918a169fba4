/*
 * Pairs each archive status with a numeric code and a display text; valueOf on an unknown name
 * throws IllegalArgumentException.
 */
package com.ixtetro.absf.activity.home.psychological.tenum;

/**
 * 归档 状态的枚举类型。服务器在 fileStatus 里返回常量名（NO、YES），界面显示 desc。
 */
public enum ApplicationFileStatusEnum {

    NO(0, "未归档"),
    YES(1, "已归档");

    public final String desc;
    public final int code;

    ApplicationFileStatusEnum(int code, String desc) {
        this.desc = desc;
        this.code = code;
    }
}
