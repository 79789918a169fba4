/*
 * Pairs each of the three prize states with a code from 0 to 2 and the display text shown for it.
 */
package com.ixtetro.absf.activity.home.psychological.tenum;

/**
 * 评奖 状态的枚举类型。服务器在 prizeStatus 里返回常量名（NO、WIN、LOSE），界面显示 desc。
 */
public enum ApplicationPrizeStatusEnum {

    NO(0, "未评定"),
    WIN(1, "已获奖"),
    LOSE(2, "未获奖");

    public final String desc;
    public final int code;

    ApplicationPrizeStatusEnum(int code, String desc) {
        this.desc = desc;
        this.code = code;
    }
}
