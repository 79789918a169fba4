/*
 * Classifies a yyyy-MM-dd date as workday, weekend or holiday by checking the static override sets
 * first, then fixed month-day rules, then the day of the week.
 */
package com.dream.life.library.utlis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 工作日判断：周六周日和公历法定节日（元旦、劳动节、国庆）为休息日，其它为工作日。
 * 可用 addHoliday/addWorkday 补充调休安排（如春节），它们优先于上面的规则。
 */
public class ChineseCalendarUtils {

    /** 工作日 */
    public static final String WORKDAY = "0";
    /** 周末 */
    public static final String WEEKEND = "1";
    /** 节假日 */
    public static final String HOLIDAY = "2";

    /**
     * Both sets hold zero-padded yyyy-MM-dd keys to match the normalised key built in checkDate;
     * they are static and shared by every instance.
     */
    private static final Set<String> EXTRA_HOLIDAYS = new HashSet<String>();
    private static final Set<String> EXTRA_WORKDAYS = new HashSet<String>();

    /**
     * @param date 格式 yyyy-MM-dd
     * @return "0" 工作日，"1" 周末，"2" 节假日
     * @throws ParseException 日期格式不对时
     */
    public String checkDate(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Non-lenient: values such as month 13 or day 32 throw ParseException instead of rolling
        // over into the next month.
        format.setLenient(false);
        Date d = format.parse(date.trim());
        // Re-formatting pads single digits, so an input ending in -1-5 becomes -01-05 and matches
        // the padded keys.
        String key = format.format(d);
        if (EXTRA_WORKDAYS.contains(key)) {
            return WORKDAY;
        }
        if (EXTRA_HOLIDAYS.contains(key)) {
            return HOLIDAY;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Checked before the weekday, so a Saturday on day 5 of month 10 returns HOLIDAY, not
        // WEEKEND; days 1 to 7 of month 10 all count.
        if ((month == 1 && day == 1) || (month == 5 && day == 1) || (month == 10 && day <= 7)) {
            return HOLIDAY;
        }
        int week = c.get(Calendar.DAY_OF_WEEK);
        if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
            return WEEKEND;
        }
        return WORKDAY;
    }
}
