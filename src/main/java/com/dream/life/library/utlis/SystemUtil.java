package com.dream.life.library.utlis;

import android.os.Build;

import java.util.Locale;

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

    /**
     * 系统版本号，如 "9"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
