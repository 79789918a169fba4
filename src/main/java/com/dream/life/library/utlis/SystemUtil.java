package com.dream.life.library.utlis;

import android.os.Build;


/**
 * 设备信息
 */
public class SystemUtil {

    private SystemUtil() {
    }

    /**
     * 手机型号，如 "MI 8"
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 手机厂商，如 "Xiaomi"
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

}
