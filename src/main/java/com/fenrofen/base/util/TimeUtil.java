/*
 * Converts between epoch times, formatted date strings and display labels, reading the clock and
 * calendar in the default time zone. Most helpers take or return milliseconds, but
 * getCurrentSeconds, getStartTime, toYR and the String overload of getCalendarShowTime work in
 * seconds. getStartTime chains toNYR and dateToStamp to round the current time down to midnight.
 * Each call builds its own SimpleDateFormat or Calendar, so the methods share no formatter state.
 * The two customer description methods pick a label from the number of calendar days between a
 * timestamp and now.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.text.format.Time;

import com.fenrofen.base.R;
import com.fenrofen.sdk.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static String TAG = "TimeUtil";

    /**
     * Whole seconds since the epoch; integer division drops the milliseconds.
     */
    public static long getCurrentSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Takes epoch milliseconds and returns three parts: year, abbreviated month and day of month.
     * It formats with ':' separators and splits on them. The month text follows Locale.CHINA, not
     * the device locale.
     */
    public static String[] getCalendarShowTime(long time){
        SimpleDateFormat sdf;
        String today = "";
        sdf = new SimpleDateFormat("yyyy:MMM:d", Locale.CHINA);
        today = sdf.format(new Date(time)) ;
        String[] todays = null;
        try {
            todays = today.split(":");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return todays ;
    }

    /**
     * Takes epoch seconds as a decimal string and scales them to milliseconds before calling the
     * long overload. A null or non-numeric string throws NumberFormatException, which is logged,
     * and the method returns null. Example: "60" becomes 60000 ms, one minute after the epoch.
     */
    public static String[] getCalendarShowTime(String time){
        try {
            long seconds = Long.valueOf(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(seconds*1000);
            return getCalendarShowTime(calendar.getTimeInMillis());
        } catch (NumberFormatException e) {
            Logger.e(TAG, e.getMessage());
        }
        return null;
    }



    /**
     * Formats the current moment with the caller's pattern under Locale.CHINA. An invalid pattern
     * makes the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String getDate(String format) {
        SimpleDateFormat sdf;
        String today = "";
        sdf = new SimpleDateFormat(format, Locale.CHINA);
        today = sdf.format(new Date()) ;
        return today ;
    }

    public static String getCustomerTimeDesc(long time, Context context) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(new Date(time));
        // A day-of-year difference is only correct inside one year; the branches below correct it
        // when the years differ.
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        int year = now.get(Calendar.YEAR);
        int yearb = then.get(Calendar.YEAR);
        // A timestamp in a later year than now counts as in the future.
        if(yearb > year) {
            dayDiff = -1;
        } else if(yearb != year) {
            // Adds the length of each year from then's year up to, but not including, now's year.
            // getActualMaximum is read before then moves on, so each year adds its own 365 or 366.
            // Example: then is Dec 31 2023 (day 365) and now is Jan 1 2024 (day 1), so -364 + 365
            // = 1, giving "yesterday".
            do {
                dayDiff += then.getActualMaximum(Calendar.DAY_OF_YEAR);
                then.add(Calendar.YEAR, 1);
                if (then.get(Calendar.YEAR) == year) {
                    break;
                }
            } while (true);
        }
        // Today, or any future time, shows only the clock time. Three to six days back shows the
        // weekday name. Seven or more uses the date pattern held in the com_format_time string
        // resource.
        if(dayDiff < 1) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        } else if(dayDiff == 1) {
            return context.getString(R.string.com_customer_yesterday);
        } else if(dayDiff == 2){
            return context.getString(R.string.com_customer_the_day_before_yesterday);
        } else if(dayDiff < 7) {
            return new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(time));
        } else {
            return new SimpleDateFormat(context.getString(R.string.com_format_time), Locale.getDefault()).format(new Date(time));
        }
    }

    /**
     * 自定义时间格式
     * 20:28
     * 昨天20:28
     * 前天20:28
     * 星期X 20:28
     * 2016/6/14 20:28
    **/
    public static String getCustomerHisTimeDesc(long time, Context context) {
        // Same day-difference computation as getCustomerTimeDesc, but HH:mm is appended to every
        // label except today's, which is the clock time alone. The weekday and date parts use
        // Locale.CHINA instead of the default locale.
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(new Date(time));
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        int year = now.get(Calendar.YEAR);
        int yearb = then.get(Calendar.YEAR);
        if(yearb > year) {
            dayDiff = -1;
        } else if(yearb != year) {
            do {
                dayDiff += then.getActualMaximum(Calendar.DAY_OF_YEAR);
                then.add(Calendar.YEAR, 1);
                if (then.get(Calendar.YEAR) == year) {
                    break;
                }
            } while (true);
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        if(dayDiff < 1) {
            return format.format(new Date(time));
        } else if(dayDiff == 1) {
            return context.getString(R.string.com_customer_yesterday) + " " + format.format(new Date(time));
        } else if(dayDiff == 2){
            return context.getString(R.string.com_customer_the_day_before_yesterday) + " " + format.format(new Date(time));
        } else if(dayDiff < 7) {
            return new SimpleDateFormat("EEE", Locale.CHINA).format(new Date(time)) + " " + format.format(new Date(time));
        } else {
            return new SimpleDateFormat(context.getString(R.string.com_format_time), Locale.CHINA).format(new Date(time)) + " " + format.format(new Date(time));
        }
    }

    /**
     * 查询当天零点的时间戳
     */
    public static long getStartTime() {
        // Formats today's date, appends 00:00:00 and parses the result back through dateToStamp to
        // get local midnight. It then divides by 1000, so the result is in seconds.
        long timestamp = dateToStamp(toNYR(System.currentTimeMillis())+" 00:00:00");
        timestamp = timestamp / 1000;
        return timestamp;
    }


    public static int getCurrentHours() {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        return t.hour; // 0-23
    }

    public static int getCurrentDate() {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        return t.monthDay; // 1-31
    }

    /**
     * 返回当前是星期几
     */
    public static int getWeekDay() {
        // weekDay runs from 0 for Sunday to 6 for Saturday.
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        return t.weekDay; // 当前是星期几
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds. The
     * input must match this pattern. A ParseException is only printed and leaves date null, so
     * getTime() then throws NullPointerException.
     */
    public static long dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return ts;
    }

    /**
     * Same as dateToStamp, but for a date-only "yyyy-MM-dd" string, which gives midnight at the
     * start of that day. The same rule for non-matching input applies.
     */
    public static long dateToStampNYR(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return ts;
    }

    /**
     * 秒数转化为时间
     */
    public static String timeToHour(int data,Context context){
        // data is in seconds. Leftover seconds are shown only when the total is under a minute.
        // Example: 3725 gives hour 1 and minute (3725 % 3600) / 60 = 2, so "1" + com_hour + "2" +
        // com_minute.
        int hour = (data/(60*60));

        int minute = (data % (3600))/60;
        if (hour>0){
            return hour+context.getResources().getString(R.string.com_hour)+minute+context.getResources().getString(R.string.com_minute);
        }else if (minute>0){
            return minute+context.getResources().getString(R.string.com_minute);
        }else{
            return data+context.getResources().getString(R.string.com_second);
        }
    }
    /**
     * 年月日时分秒
     */
    public static String toNYRSFM(long now){
        // Takes epoch milliseconds, as do toNYR and toFormat.
        Date date=new Date(now);
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    /**
     * 年月日
     */
    public static String toNYR(long now){
        Date date=new Date(now);
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String toNYR(long now, String format1){
        Date date=new Date(now);
        SimpleDateFormat format=new SimpleDateFormat(format1);
        return format.format(date);
    }

    /**
     * Unlike the neighbouring formatters, this takes epoch seconds and multiplies them by 1000. A
     * null Long throws NullPointerException on unboxing. Only the month and day are kept.
     */
    public static String toYR(Long timeString){
        Date date=new Date(timeString*1000L);
        SimpleDateFormat format=new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    /**
     * Same result as the two-argument toNYR.
     */
    public static String toFormat(long now, String format){
        Date date=new Date(now);
        SimpleDateFormat format1=new SimpleDateFormat(format);
        return format1.format(date);
    }

    /**
     * Parses s with the pattern in pola. As with dateToStamp, s must match, or the ParseException
     * leads to a NullPointerException.
     */
    public static long dateToLong(String s, String pola) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pola);
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return ts;
    }

    /**
     * time is in milliseconds; a negative value gives "00:00". The hour field appears only from
     * one hour up, and every field is zero-padded to two digits. Example: 3725000 gives
     * totalSecond 3725, hour 1, minute 2 and second 5, so "01:02:05"; 125000 gives "02:05".
     */
    public static String formatMediaTime(int time) {
        String retime = "00:00";
        if(time < 0){
            return retime ;
        }
        int totalSecond = time / 1000;
        int hour = totalSecond / 60 / 60;
        // Equal to (totalSecond % 3600) / 60, computed from the millisecond value after the whole
        // hours are removed.
        int minute = (time - hour * 60 * 60 * 1000) / 1000 / 60;
        int second = totalSecond % 60;
        String hour_str = "";
        String mini_str = "";
        String sec_str = "";
        if (hour < 10) {
            hour_str = "0" + hour;
        } else {
            hour_str = hour + "";
        }
        if (minute < 10) {
            mini_str = "0" + minute;
        } else {
            mini_str = minute + "";
        }
        if (second < 10) {
            sec_str = "0" + second;
        } else {
            sec_str = second + "";
        }

        if (hour > 0) {
            retime = hour_str + ":" + mini_str + ":" + sec_str;
        } else {
            retime = mini_str + ":" + sec_str;
        }
        return retime;
    }

}
