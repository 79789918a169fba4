/*
 * Reads the device model and brand from Build, and parses time strings for time differences and
 * for DateUtil.
 */
package com.dream.life.library.utlis;

import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 设备信息，时间差计算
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
     * 两个 "yyyy-MM-dd HH:mm:ss" 时间之差（毫秒），endTime - startTime；不能解析时返回 0。
     */
    public static long timeDifference(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) {
            return 0;
        }
        // Negative when end is earlier; equal times and unparseable input both give 0.
        return end.getTime() - start.getTime();
    }

    static Date parse(String time) {
        if (time == null) return null;
        String t = time.trim();
        // Order matters: parse may stop before the end of the text. Longer patterns therefore come
        // first, so a time such as 10:20:30 keeps its seconds instead of matching a shorter
        // pattern.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};
        for (String p : patterns) {
            // A new formatter per attempt, since SimpleDateFormat is not safe to share between
            // threads; non-lenient, so impossible dates fail.
            SimpleDateFormat format = new SimpleDateFormat(p, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(t);
            } catch (ParseException ignored) {
            }
        }
        // 纯数字按毫秒时间戳处理
        try {
            // Reached only when no pattern matched; a digit string such as 1700000000000 is read
            // as milliseconds.
            return new Date(Long.parseLong(t));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
