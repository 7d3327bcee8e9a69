/*
 * Holds a date and time as six separate int fields, year down to second, each set and read on its
 * own with no range checks, so values such as month 13 or minute 75 are kept as given.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A date and time split into its fields.
 */
public class TimeInfo implements Serializable {
    private int year;
    /**
     * Nothing here fixes whether months count from 0 or 1; the value is whatever the setter
     * received.
     */
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
