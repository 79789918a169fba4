package com.dream.life.library.utlis;

import android.net.ParseException;

import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HolidayDateUtil {

    /**
     * 格式: yyyy-MM-dd HH:mm:ss
     */
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 判断当日是否为工作日
     *
     * @param date 格式：年-月-日
     * @return "0" 为工作日，出错时返回 null
     */
    public static String getHoliday(String date) {
        String isHoliday = null;
        ChineseCalendarUtils chineseCalendar = new ChineseCalendarUtils();
        try {
            isHoliday = chineseCalendar.checkDate(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHoliday;
    }

    /**
     * 计算月共多少天
     *
     * @param year  年
     * @param month 月-1
     * @return 当月总天数
     */
    public static int daysMonth(int year, int month) {
        int day = 0;
        switch (month) {
            case 0://1
                day = 31;
                break;
            case 1://2
                boolean leap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
                day = leap ? 29 : 28;

                break;
            case 2://3
                day = 31;
                break;
            case 3://4
                day = 30;
                break;
            case 4://5
                day = 31;
                break;
            case 5://6
                day = 30;
                break;
            case 6://7
                day = 31;
                break;
            case 7://8
                day = 31;
                break;
            case 8://9
                day = 30;
                break;
            case 9://10
                day = 31;
                break;
            case 10://11
                day = 30;
                break;
            case 11://12
                day = 31;
                break;
            default:
                break;
        }
        return day;
    }

    /**
     * 计算两个日期之间的天数
     *
     * @param startDate 开始日期
     * @param endDate   终止日期
     */
    public static int differentDaysByMillisecond(Date startDate, Date endDate) {
        if (format1.format(startDate).equals(format1.format(endDate))) {
            return 0;
        }
        Calendar startDay = Calendar.getInstance();
        Calendar endDay = Calendar.getInstance();
        startDay.setTime(startDate);
        endDay.setTime(endDate);
        return endDay.get(Calendar.DAY_OF_YEAR) - startDay.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 计算两个时间间隔
     *
     * @param startDate 开始时间
     * @param endDate   终止时间
     */
    public static double differentHoursByMillisecond(Date startDate, Date endDate) {
        return (double) (endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000);
    }

    /**
     * 将2018-11-01 转换成时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }


    /**
     * 计算请假时间
     *
     * @param beginDateTime  开始日期时间 格式 yyyy-MM-dd HH:mm:ss
     * @param finishDateTime 结束日期时间
     * @param workStart      上班时间 格式 HH:mm:ss
     * @param lunchStart     午休开始时间 格式 HH:mm:ss
     * @param lunchEnd       午休结束时间
     * @param workEnd        下班时间
     * @return 返回 double
     * @throws java.text.ParseException
     */
    public double calculateTimeHour(String beginDateTime,
                                    String finishDateTime,
                                    String workStart,
                                    String lunchStart,
                                    String lunchEnd,
                                    String workEnd) throws java.text.ParseException {

        if (beginDateTime == null || finishDateTime == null || workStart == null || lunchStart == null || lunchEnd == null || workEnd == null) {
            return -1;
        }

        try {
            // 日期计算
            Date beginTime = format.parse(beginDateTime);
            Date finishTime = format.parse(finishDateTime);
            double diffHoursAll = 0;

            int beginYear = (beginTime.getYear()) + 1900;// 获取请假开始年份
            int beginMonth = beginTime.getMonth();// 获取月
            int beginDay = beginTime.getDate();// 获取日天数
            int days = differentDaysByMillisecond(beginTime, finishTime);// 跨多少天
            int monthDays = daysMonth(beginYear, beginMonth);// 获取当月天数
            // 截取上班和下班打卡时间，以用作打卡时间调整。
            String beginWork = beginDateTime.substring(beginDateTime.lastIndexOf(" ") + 1, beginDateTime.length() - 1);
            String end = finishDateTime.substring(finishDateTime.lastIndexOf(" ") + 1, finishDateTime.length() - 1);

            for (int i = 0; i <= days; i++) {
                // 需从当天时长中扣除的小时数
                double diffHoursJia = 1;
                double diffHours = 0;
                if (days == 0) {
                    // 非跨天请假，和正常上班时间一致,按实计算
                    if (!"0".equals(getHoliday(beginYear + "-"
                            + ((beginMonth + 1) < 10 ? "0" + (beginMonth + 1) : (beginMonth + 1)) + "-"
                            + (beginDay >= 10 ? beginDay : ("0" + beginDay))))) {
                        System.out.println("" + beginYear
                                + ((beginMonth + 1) > 10 ? (beginMonth + 1) : ("0" + (beginMonth + 1)))
                                + ((beginDay > 10) ? beginDay : ("0" + beginDay)) + "非工作日期不需要计算");
                        return 0;
                    }
                    String amStartTime = beginDateTime.substring(0, 10) + " " + lunchStart;
                    String amEndTime = beginDateTime.substring(0, 10) + " " + lunchEnd;
                    String pmStartTime = beginDateTime.substring(0, 10) + " " + workStart;
                    String pmEndTime = beginDateTime.substring(0, 10) + " " + workEnd;
                    Date workStartTime = format.parse(pmStartTime);
                    Date workEndTime = format.parse(pmEndTime);
                    Date amStart = format.parse(amStartTime);
                    Date amEnd = format.parse(amEndTime);

                    // 开始时间在当天的上班之前
                    if (beginTime.compareTo(workStartTime) <= 0) {
                        // 结束时间在当天上班之后
                        if (finishTime.compareTo(workStartTime) > 0) {
                            // 结束时间在午休开始时间之前
                            if (finishTime.compareTo(workStartTime) > 0
                                    && finishTime.compareTo(amStart) <= 0) {
                                diffHours += differentHoursByMillisecond(workStartTime, finishTime);
                                diffHoursJia = 0;
                            }
                            // 结束时间在午休时间内
                            else if (finishTime.compareTo(amStart) > 0
                                    && finishTime.compareTo(amEnd) <= 0) {
                                diffHours += differentHoursByMillisecond(workStartTime, amStart);
                                diffHoursJia = 0;
                            }
                            // 中午休息后和下班时间之前
                            else if (finishTime.compareTo(amEnd) > 0
                                    && finishTime.compareTo(workEndTime) <= 0) {
                                diffHours += differentHoursByMillisecond(workStartTime, finishTime);
                            }
                            // 在下班时间之后
                            else {
                                diffHours += 8;// 按8个小时
                                diffHoursJia = 0;
                            }
                        }
                        // 结束时间在当天上班之前
                        else {
                            diffHours += 0;
                            diffHoursJia = 0;
                        }
                    }
                    // 开始时间在当天的上班之后
                    else {
                        // 开始时间在上午
                        if (beginTime.compareTo(workStartTime) > 0
                                && beginTime.compareTo(amStart) <= 0) {
                            // 结束时间在同一天上班之后且在中午休息之前
                            if (finishTime.compareTo(workStartTime) > 0
                                    && finishTime.compareTo(amStart) <= 0) {
                                diffHours += differentHoursByMillisecond(beginTime, finishTime);
                                diffHoursJia = 0;
                            }
                            // 结束时间在中午休息时间
                            else if (finishTime.compareTo(amStart) > 0
                                    && finishTime.compareTo(amEnd) <= 0) {
                                diffHours += differentHoursByMillisecond(beginTime, finishTime);
                                diffHoursJia = differentHoursByMillisecond(amStart, finishTime);
                            }
                            // 在中午休息之后
                            else {
                                // 在下班时间之前
                                if (finishTime.compareTo(amEnd) > 0
                                        && finishTime.compareTo(workEndTime) <= 0) {
                                    diffHours += differentHoursByMillisecond(beginTime, finishTime);
                                }
                                // 在下班时间之后
                                else {
                                    diffHours += differentHoursByMillisecond(beginTime, workEndTime);
                                }
                            }
                        }
                        // 开始时间在中午休息时间
                        else if (beginTime.compareTo(amStart) > 0
                                && beginTime.compareTo(amEnd) <= 0) {
                            // 结束时间在中午休息开始时间之前
                            if (finishTime.compareTo(amStart) <= 0) {
                                diffHours += differentHoursByMillisecond(beginTime, workEndTime);
                                diffHoursJia = differentHoursByMillisecond(beginTime, amEnd);
                            } else if (finishTime.compareTo(amStart) > 0
                                    && finishTime.compareTo(amEnd) <= 0) {
                                diffHours += 0;
                                diffHoursJia = 0;
                            }
                            // 结束时间在下午下班时间之前 和之后
                            else {
                                // 结束时间在下午下班时间之前
                                if (finishTime.compareTo(amEnd) > 0
                                        && finishTime.compareTo(workEndTime) <= 0) {
                                    diffHours += differentHoursByMillisecond(amEnd, finishTime);
                                    diffHoursJia = 0;
                                }
                                // 结束时间在下午下班时间之后
                                else {
                                    diffHours += differentHoursByMillisecond(beginTime, workEndTime);
                                    diffHoursJia = differentHoursByMillisecond(beginTime, amEnd);
                                }
                            }
                        }
                        // 在中午休息之后
                        else {
                            if (beginTime.compareTo(amEnd) > 0
                                    && beginTime.compareTo(workEndTime) <= 0) {
                                // 结束时间在下班之前
                                if (finishTime.compareTo(amEnd) > 0
                                        && finishTime.compareTo(workEndTime) <= 0) {
                                    diffHours += differentHoursByMillisecond(beginTime, finishTime);
                                }
                                // 结束时间在下班之后
                                else {
                                    diffHours += differentHoursByMillisecond(beginTime, workEndTime);
                                }
                            }
                            diffHoursJia = 0;
                        }
                    }
                }

                // 数据处理
                else {
                    beginDay = beginDay + (i == 0 ? 0 : 1);
                    // 处理月的时间
                    if (beginDay > monthDays) {
                        beginMonth = beginMonth + 1;// 到下个月
                        // 处理年的情况
                        if (beginMonth > 11) {
                            beginYear = beginYear + 1;// 下一年
                            beginMonth = 0;// 0 月
                        }
                        monthDays = daysMonth(beginYear, beginMonth);// 获取当月天数
                        beginDay = 1;// 1号开始
                    }

                    // 判断当前时间是否为工作日
                    if (!"0".equals(getHoliday(beginYear + "-"
                            + ((beginMonth + 1) < 10 ? "0" + (beginMonth + 1) : (beginMonth + 1)) + "-"
                            + (beginDay >= 10 ? beginDay : ("0" + beginDay))))) {
                        System.out.println("" + beginYear
                                + ((beginMonth + 1) > 10 ? (beginMonth + 1) : ("0" + (beginMonth + 1)))
                                + (beginDay > 10 ? beginDay : ("0" + beginDay)) + "非工作日期不需要计算");
                        continue;
                    }
                    // 请假开始天数和结束天数中间若有天数则按8个小时算
                    String startTime = beginYear + "-"
                            + (((beginMonth + 1) < 10 ? "0" + (beginMonth + 1) : (beginMonth + 1))) + "-"
                            + (beginDay < 10 ? "0" + beginDay : beginDay) + " " +
                            // 开始时
                            ((i == 0) ? beginWork : workStart);

                    String endTime = beginYear + "-"
                            + (((beginMonth + 1) < 10 ? "0" + (beginMonth + 1) : (beginMonth + 1))) + "-"
                            + (beginDay < 10 ? "0" + beginDay : beginDay)
                            + " " +
                            // 结束时间
                            ((i == days) ? end : workEnd);

                    // 工作日上下班和午休时间（按固定时间）
                    Date workStartTime = format.parse(startTime.substring(0, 10) + " " + workStart);
                    Date workEndTime = format.parse(startTime.substring(0, 10) + " " + workEnd);
                    Date amStart = format.parse(startTime.substring(0, 10) + " " + lunchStart);
                    Date amEnd = format.parse(startTime.substring(0, 10) + " " + lunchEnd);

                    beginTime = format.parse(startTime);
                    finishTime = format.parse(endTime);

                    // 判断是第几天
                    if (i == 0) {
                        // 第一天且开始时间在上班之前
                        if (beginTime.compareTo(workStartTime) <= 0) {
                            diffHours += 8;// 按8个小时计算
                            diffHoursJia = 0;
                        }
                        // 第一天开始时间在上班时间之后  且开始时间在上午
                        else if (beginTime.compareTo(workStartTime) > 0
                                && beginTime.compareTo(amStart) <= 0) {
                            diffHours += differentHoursByMillisecond(beginTime, finishTime);
                        }
                        // 第一天开始时间在上班时间之后 且在中午休息时间
                        else if (beginTime.compareTo(amStart) > 0
                                && beginTime.compareTo(amEnd) <= 0) {
                            diffHours += differentHoursByMillisecond(beginTime, finishTime);
                            diffHoursJia = differentHoursByMillisecond(amStart, beginTime);
                        }
                        // 第一天开始时间在中午休息之后
                        else {
                            // 在下班时间之前
                            if (beginTime.compareTo(amEnd) > 0
                                    && beginTime.compareTo(workEndTime) <= 0) {
                                diffHours += differentHoursByMillisecond(beginTime, finishTime);
                            }
                            // 在下班时间之后
                            else {
                                diffHours += 0;
                            }
                            diffHoursJia = 0;

                        }
                    } else {
                        // 正常上班时间全天8小时
                        if (i == 0 || i == days) {
                            diffHours += 0;
                            // 最后一天结束时间在上班之前
                            if (finishTime.compareTo(workStartTime) <= 0) {
                                diffHours += 0;
                                diffHoursJia = 0;
                            }
                            // 最后一天结束时间在上班时间之后
                            else {
                                // 最后一天结束时间在上班时间之后  且结束时间在上午
                                if (finishTime.compareTo(workStartTime) > 0
                                        && finishTime.compareTo(amStart) <= 0) {
                                    diffHours += differentHoursByMillisecond(beginTime, finishTime);
                                    diffHoursJia = 0;
                                }
                                // 最后一天结束时间在上班时间之后 且在中午休息时间
                                else if (finishTime.compareTo(amStart) > 0
                                        && finishTime.compareTo(amEnd) <= 0) {
                                    diffHours += differentHoursByMillisecond(beginTime, finishTime);
                                    diffHoursJia = differentHoursByMillisecond(amStart, finishTime);
                                }
                                // 最后一天结束时间在中午休息之后
                                else {
                                    // 在下班时间之前
                                    if (finishTime.compareTo(amEnd) > 0
                                            && finishTime.compareTo(workEndTime) <= 0) {
                                        diffHours += differentHoursByMillisecond(beginTime, finishTime);
                                    }
                                    // 在下班时间之后
                                    else {
                                        diffHours += 8;
                                        diffHoursJia = 0;
                                    }
                                }
                            }
                        } else {
                            diffHours += 8;// 按8个小时计算
                            diffHoursJia = 0;

                        }

                    }

                }
                System.out.println(beginYear + "-"
                        + (((beginMonth + 1) > 10) ? (beginMonth + 1) : ("0" + (beginMonth + 1))) + "-"
                        + (beginDay > 10 ? beginDay : ("0" + beginDay)) + " 请假：" + (diffHours - diffHoursJia) + "小时");
                diffHoursAll += (diffHours - diffHoursJia);
            }// 循环结束
            System.out.println(diffHoursAll);

            return diffHoursAll;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public String totalDay(double day) {
        if (day > 24) {
            return (day/24)+"天";
        }
        return day+"小时";
    }

    public static void main(String[] args) throws IOException {
        HolidayDateUtil dateUtil = new HolidayDateUtil();
        try {
            dateUtil.calculateTimeHour("2019-9-01 09:00:00", "2019-10-09 12:00:00", "09:00:00", "12:00:00", "13:00:00", "18:00:00");
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }


}
