/*
 * Gson-mapped record of one fence entry, with no logic beyond getters and setters. It is
 * Serializable; beyond primitives it holds two strings and a nested list of doubles, so Java
 * serialization of a whole object works as long as that list instance is serializable.
 */
package com.fenrofen.base.entity.map_bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FenceListBean implements Serializable {

    @SerializedName("buzzerDuration")
    private int buzzerDuration;
    @SerializedName("buzzerEnable")
    private int buzzerEnable;
    @SerializedName("eb")
    private int eb;
    @SerializedName("id")
    private int id;
    /**
     * lat, lon and rad are doubles that stay 0.0 when the JSON omits them, so a stored zero cannot
     * be told apart from a missing value.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    /**
     * Nested list with one inner list of doubles per element; it is null, not empty, when absent
     * from the JSON, and its getter and setter pass the same reference without copying.
     */
    @SerializedName("lonlats")
    private List<List<Double>> lonlats;
    @SerializedName("lt")
    private int lt;
    @SerializedName("n")
    private String n;
    @SerializedName("rad")
    private double rad;
    @SerializedName("t")
    private int t;
    @SerializedName("ta")
    private int ta;
    @SerializedName("tstr")
    private String tstr;

    public int getBuzzerDuration() {
        return buzzerDuration;
    }

    public void setBuzzerDuration(int buzzerDuration) {
        this.buzzerDuration = buzzerDuration;
    }

    public int getBuzzerEnable() {
        return buzzerEnable;
    }

    public void setBuzzerEnable(int buzzerEnable) {
        this.buzzerEnable = buzzerEnable;
    }

    public int getEb() {
        return eb;
    }

    public void setEb(int eb) {
        this.eb = eb;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public List<List<Double>> getLonlats() {
        return lonlats;
    }

    public void setLonlats(List<List<Double>> lonlats) {
        this.lonlats = lonlats;
    }

    public int getLt() {
        return lt;
    }

    public void setLt(int lt) {
        this.lt = lt;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public double getRad() {
        return rad;
    }

    public void setRad(double rad) {
        this.rad = rad;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public int getTa() {
        return ta;
    }

    public void setTa(int ta) {
        this.ta = ta;
    }

    public String getTstr() {
        return tstr;
    }

    public void setTstr(String tstr) {
        this.tstr = tstr;
    }


}
