/*
 * Date helpers on millisecond timestamps. They check whether a time falls in the current week, day
 * or month, format parts of a time, and compute local midnights for a day, the next day and the
 * first days of months. The week check compares Calendar week numbers, while the day and month
 * checks compare formatted strings.
 */
package com.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间 工具类
 */

public class TimeUtils {

    public static final String FORMAT_HMD = "HH:mm:ss";
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_YMD_HMD = "yyyy-MM-dd HH:mm:ss";

    //判断输入日期是否为本周
    public static boolean isThisWeek(long time) {
        // Only the WEEK_OF_YEAR numbers of now and of time are compared, with week start following
        // the default locale.
        Calendar calendar = Calendar.getInstance();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);

        Date date = new Date(time);
        calendar.setTime(date);
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);

        if (paramWeek == currentWeek)
            return true;

        return false;
    }

    //判断输入日期是否为今天
    public static boolean isToday(long time) {
        return isThisTime(time, FORMAT_YMD);
    }

    public static boolean isThisMonth(long time) {
        return isThisTime(time, "yyyy-MM");
    }

    //判断输入日期是否就是按format格式，这个时间
    private static boolean isThisTime(long time, String format) {
        Date date = new Date(time);
        // Both sides are formatted with the same pattern, so a match means every field in the
        // pattern agrees, such as year and month for yyyy-MM.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        String param = sdf.format(date);
        String now = sdf.format(new Date());
        if (param.equals(now))
            return true;

        return false;
    }

    //获取当前时间
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    //MMM
    public static String getMonth(long time) {
        // The month abbreviation uses English names, while day and weekday use the Chinese locale.
        return getStrTime(time, "MMM", Locale.ENGLISH);
    }

    //dd
    public static String getDay(long time) {
        return getStrTime(time, "dd", Locale.CHINA);
    }

    //EEEE
    public static String getWeek(long time) {
        return getStrTime(time, "EEEE", Locale.CHINA);
    }

    //根据输入的 format 格式化获得指定time的字符串显示
    public static String getStrTime(long time, String format, Locale locale) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);

        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        return sdf.format(c.getTime());
    }

    //清除时分秒获得当天的时间戳
    public static long clearHFM(long time) {
        // Uses the default time zone, so the result is local midnight of the day containing time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);//小时
        calendar.set(Calendar.MINUTE, 0);//分钟
        calendar.set(Calendar.SECOND, 0);//秒
        calendar.set(Calendar.MILLISECOND, 0);//毫秒
        return calendar.getTimeInMillis();
    }

    //next day
    public static long nextDay(long time) {
        Calendar myDate = Calendar.getInstance();
        myDate.setTimeInMillis(TimeUtils.clearHFM(time));
        // Adding one day to that midnight rolls over month and year ends.
        myDate.add(Calendar.DATE, 1);
        return myDate.getTimeInMillis();
    }

    //月份开始的一天
    public static long monthFirstDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.clearHFM(time));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    //下个月开始的一天
    public static long nextMonthFirstDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.clearHFM(time));
        // The month is advanced before the day is set to 1; from the 31st the add clamps to the
        // next month's last day, and setting day 1 then gives the first of that month.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }
}
