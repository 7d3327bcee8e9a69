package com.fenrofen.base.view.ruler.utils;

import java.util.Calendar;

/**
 * Day and clock parts of a time in milliseconds, in the phone's time zone, for the time ruler.
 */
public final class DateUtils {

    private DateUtils() {
    }

    private static Calendar calendarOf(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    /** 00:00:00.000 of the day that holds timeMillis. */
    public static long getTodayStart(long timeMillis) {
        Calendar calendar = calendarOf(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** 23:59:59.999 of the day that holds timeMillis. */
    public static long getTodayEnd(long timeMillis) {
        Calendar calendar = calendarOf(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /** The hour of the day, 0 to 23. */
    public static int getHour(long timeMillis) {
        return calendarOf(timeMillis).get(Calendar.HOUR_OF_DAY);
    }

    /** The minute of the hour, 0 to 59. */
    public static int getMinute(long timeMillis) {
        return calendarOf(timeMillis).get(Calendar.MINUTE);
    }

    /** The minutes, seconds and milliseconds of the time, in milliseconds since the hour began. */
    public static long getMinuteMillisecond(long timeMillis) {
        Calendar calendar = calendarOf(timeMillis);
        return (calendar.get(Calendar.MINUTE) * 60L + calendar.get(Calendar.SECOND)) * 1000L
                + calendar.get(Calendar.MILLISECOND);
    }
}
