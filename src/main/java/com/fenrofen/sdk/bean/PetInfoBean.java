/*
 * Carries one pet's profile and activity figures as Gson-mapped fields: text details, a location
 * as two doubles, a weight, three int counters, and ids tied to a user and a serial number. Gson
 * fills the fields directly from JSON, so the getters and setters matter only to Java callers. A
 * key missing from the JSON leaves strings null and numbers 0, so a 0 latitude or step count can
 * mean a real zero or no data.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Each @SerializedName names the key that field maps to in serialized form, so a Java field can be
 * renamed without changing the wire key, but changing a key string breaks old data.
 */
public class PetInfoBean {
    /**
     * Keys such as ul and n are matched exactly, case included; a JSON key spelled differently is
     * ignored and the field keeps its default.
     */
    @SerializedName("ul")
    private String ul;
    @SerializedName("category")
    private String category;
    @SerializedName("variety")
    private String variety;
    @SerializedName("content")
    private String content;
    /**
     * lat and lon are primitives, so a JSON null for them cannot be stored and they stay 0.0
     * rather than null.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("addr")
    private String addr;
    @SerializedName("gender")
    private String gender;
    @SerializedName("n")
    private String n;
    /**
     * snNum and userID are plain strings; nothing here checks that they are set before use.
     */
    @SerializedName("snNum")
    private String snNum;
    @SerializedName("userID")
    private String userID;
    @SerializedName("phone")
    private String phone;
    /**
     * weight is a double, so a value like 4.5 is kept whole, while the int counters below would
     * fail to parse a fractional value such as 4.5.
     */
    @SerializedName("weight")
    private double weight;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("sterilization")
    private String sterilization;
    @SerializedName("signedUrl")
    private String signedUrl;
    /**
     * stepCount, sleepDuration and motionDuration are ints with no unit recorded in this class.
     */
    @SerializedName("stepCount")
    private int stepCount;
    @SerializedName("sleepDuration")
    private int sleepDuration;
    @SerializedName("motionDuration")
    private int motionDuration;


    public String getAddr() {
        return addr;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    /**
     * Getter for sterilization; despite the is- prefix it returns the stored String unchanged, so
     * callers get text, not a boolean.
     */
    public String isSterilization() {
        return sterilization;
    }

    public String getGender() {
        return gender;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getN() {
        return n;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getUl() {
        return ul;
    }

    public String getUserID() {
        return userID;
    }

    public double getWeight() {
        return weight;
    }

    public String getContent() {
        return content;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getCategory() {
        return category;
    }

    public void setUl(String ul) {
        this.ul = ul;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setSterilization(String sterilization) {
        this.sterilization = sterilization;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getSleepDuration() {
        return sleepDuration;
    }

    public void setSleepDuration(int sleepDuration) {
        this.sleepDuration = sleepDuration;
    }

    public int getMotionDuration() {
        return motionDuration;
    }

    public void setMotionDuration(int motionDuration) {
        this.motionDuration = motionDuration;
    }
}
