/*
 * Formats and compares times given as Date, millisecond timestamps or strings. All string parsing
 * goes through SystemUtil.parse, which returns null on failure, and each method turns that null
 * into a fixed result: "", false or the input itself. Formatting uses a new SimpleDateFormat per
 * call with the Chinese locale and the default time zone.
 */
package com.dream.life.library.utlis;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。时间字符串默认格式 "yyyy-MM-dd HH:mm:ss"，也接受 "yyyy-MM-dd HH:mm"、"yyyy-MM-dd" 和毫秒时间戳。
 */
public class DateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * 按 pattern 格式化毫秒时间戳。
     */
    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatDate(String pattern, Date date) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 把时间字符串（或时间戳字符串）按 pattern 重新格式化；不能解析时原样返回（null 返回 ""）。
     */
    public static String formatDate(String pattern, String time) {
        // SystemUtil.parse also reads digit strings as milliseconds, so a value like
        // "1700000000000" is re-formatted too.
        Date d = SystemUtil.parse(time);
        if (d == null) {
            return time == null ? "" : time;
        }
        return formatDate(pattern, d);
    }

    /**
     * 与 formatDate 相同，参数顺序相反。
     */
    public static String parseToString(long time, String pattern) {
        return formatDate(pattern, time);
    }

    public static String parseToString(String time, String pattern) {
        return formatDate(pattern, time);
    }

    /**
     * 解析时间字符串，失败返回 null。
     */
    public static Date parse(String time) {
        return SystemUtil.parse(time);
    }

    /**
     * 今天是星期几："0" 星期一 … "6" 星期日。
     */
    public static String StringData() {
        Calendar c = Calendar.getInstance();
        int week = c.get(Calendar.DAY_OF_WEEK); // 1 = Sunday
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); for Saturday, (7 + 5) % 7 = 5.
        int index = (week + 5) % 7;             // Monday -> 0, Sunday -> 6
        return String.valueOf(index);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * first 是否早于 second（都能解析时才比较，否则 false）。
     */
    public static boolean isEffortBefore(String first, String second) {
        Date a = SystemUtil.parse(first);
        Date b = SystemUtil.parse(second);
        if (a == null || b == null) return false;
        // Equal times give false.
        return a.getTime() < b.getTime();
    }

    /**
     * now 是否在 [start, end] 之间（含两端）。
     */
    public static boolean judgeIsSetBiddingServerTimeSS(String start, String end, String now) {
        Date s = SystemUtil.parse(start);
        Date e = SystemUtil.parse(end);
        Date n = SystemUtil.parse(now);
        // If start is later than end, no value of now meets both bounds, so the result is false.
        if (s == null || e == null || n == null) return false;
        return n.getTime() >= s.getTime() && n.getTime() <= e.getTime();
    }

    /**
     * 给定时间是否还没到（晚于当前时间），用于判断能否预约。
     */
    public static boolean isEffectivTwoeDate(String time) {
        Date d = SystemUtil.parse(time);
        // Unparseable input counts as not in the future.
        return d != null && d.getTime() > System.currentTimeMillis();
    }

    public static boolean isEffectivTwoeDate(long time) {
        return time > System.currentTimeMillis();
    }

    /**
     * 截止日期是否仍有效：只有日期时算到当天结束（含当天），有时间时与当前时间比较。
     */
    public static boolean isEffectivTwoeLLDate(String endDate) {
        Date d = SystemUtil.parse(endDate);
        if (d == null) return false;
        long end = d.getTime();
        // A trimmed length of at most 10 means a date without a time. Adding 86,399,999 ms moves
        // the deadline from midnight to 23:59:59.999 of that day.
        if (endDate != null && endDate.trim().length() <= 10) {
            end += 24L * 60 * 60 * 1000 - 1;
        }
        return end >= System.currentTimeMillis();
    }

    public static boolean isEffectivTwoeLLDate(long endDate) {
        return endDate >= System.currentTimeMillis();
    }
}
