/*
 * Describes the baby followed by a baby monitor: id, nickname, avatar, a gender code, a birth date
 * and a list of growth records. The birth date is split across a string year and an int month and
 * day, so building a date needs the year parsed first. The growth records are held by reference
 * and stay null until set.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The baby of a baby monitor: name, picture, gender, birth date and growth records.
 */
public class BabyInfo implements Serializable {
    private String id;
    private String nickName;
    private String avatar;
    /**
     * A bare int code whose values are not defined in this class; 0 until set.
     */
    private int gender;
    /**
     * Year is a String while month and day are ints, so for a birth of 2 March the fields hold the
     * text year with month 2 and day 2 set separately.
     */
    private String year;
    private int month;
    private int day;
    /**
     * The getter returns this list itself, so edits through it change the stored records.
     */
    private List<BabyGrowthRecord> growthRecords;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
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

    public List<BabyGrowthRecord> getGrowthRecords() {
        return growthRecords;
    }

    public void setGrowthRecords(List<BabyGrowthRecord> growthRecords) {
        this.growthRecords = growthRecords;
    }
}
