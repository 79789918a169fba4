package com.ixtetro.absf.utlis;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 当前日期 "yyyy-MM-dd" (the key of StepDataDao rows)
     */
    public static String getCurrentDate3() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 友好时间 for a creation time given as epoch milliseconds (or seconds, when it has 10
     * digits): "刚刚" (under a minute, or in the future), "N分钟前", "N小时前", "昨天 HH:mm",
     * "N天前" (under a week), then "MM-dd HH:mm" this year or "yyyy-MM-dd" before.
     */
    public static String getStandardDate(long time) {
        if (time <= 0) {
            return "";
        }
        if (time < 100000000000L) {
            // 秒
            time = time * 1000L;
        }
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return (diff / MINUTE) + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        if (diff < DAY && time >= startOfToday) {
            return (diff / HOUR) + "小时前";
        }
        if (time >= startOfToday - DAY) {
            return "昨天 " + format(new Date(time), "HH:mm");
        }
        if (diff < 7 * DAY) {
            return Math.max(2, (startOfToday - time) / DAY + 1) + "天前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format(new Date(time), "MM-dd HH:mm");
        }
        return format(new Date(time), "yyyy-MM-dd");
    }

    /**
     * Same for a time given as text: digits are epoch milliseconds (or seconds), otherwise
     * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss" or "yyyy-MM-dd". Text that
     * fits none of them is returned unchanged; null or empty gives "".
     */
    public static String getStandardDate(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return "";
        }
        String t = timeStr.trim();
        if (t.matches("\\d+")) {
            try {
                return getStandardDate(Long.parseLong(t));
            } catch (NumberFormatException e) {
                return timeStr;
            }
        }
        Date date = parse(t);
        if (date == null) {
            return timeStr;
        }
        return getStandardDate(date.getTime());
    }

    /**
     * Parses the usual server formats; null when none fits.
     */
    public static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm",
                "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd"};
        for (String p : patterns) {
            SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.CHINA);
            sdf.setLenient(false);
            try {
                return sdf.parse(text);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }
}
