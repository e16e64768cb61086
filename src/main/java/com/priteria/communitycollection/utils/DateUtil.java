/*
 * Formats millisecond timestamps as date strings, builds timestamps from calendar fields and
 * compares times. It also keeps one shared last-click time for double-click detection.
 */
package com.priteria.communitycollection.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与比较
 */
public class DateUtil {

    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms.
     */
    private static final long TWELVE_HOURS = 12 * 60 * 60 * 1000L;

    /**
     * 两次点击间隔小于此值视为连续点击
     */
    private static final long DOUBLE_CLICK_INTERVAL = 2000;

    /**
     * Shared by all callers; zero means no click has been recorded yet, so the first call returns
     * false.
     */
    private static long lastClickTime;

    /**
     * 与上一次调用相隔不到 2 秒时返回 true；每次调用都记下本次时间
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Calls at t=10,000 and t=11,500 differ by 1,500 ms, so the second returns true. The time
        // is stored even when the result is true, so steady taps 1.5 s apart keep returning true.
        boolean fast = lastClickTime > 0 && now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * 年、月（1-12）、日、时、分 转为毫秒时间
     */
    public static long formatTimeStamp(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, including milliseconds, so the same arguments always give the
        // same value.
        calendar.clear();
        // Calendar months count from 0, so month 3 becomes index 2 (March).
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 结束时间距开始时间不超过 12 小时
     */
    public static boolean getDistanceTime(long startTime, long endTime) {
        // Negative differences, where endTime is before startTime, also return true.
        return endTime - startTime <= TWELVE_HOURS;
    }

    /**
     * 两个时间在同一天
     */
    public static boolean isSameDate(long time1, long time2) {
        // Compares yyyy-MM-dd strings in the default time zone, so any two times on the same
        // calendar day match regardless of the hour.
        return formatYMDDate(time1).equals(formatYMDDate(time2));
    }

    /**
     * time 不晚于 now
     */
    public static boolean getComparisonTime(long time, long now) {
        return time <= now;
    }

    public static String formatYMDDate(long time) {
        // Creates a new formatter on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static String formatYMDHMDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    public static String getDateToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
