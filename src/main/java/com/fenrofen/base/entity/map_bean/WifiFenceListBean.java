/*
 * Gson-mapped list of Wi-Fi fence entries: an int psm alongside a details list of DetailsDTO
 * records, each holding an address, buzzer settings, coordinates, a mac string and other string
 * values. Both classes are plain getter and setter beans with no validation, and each
 * @SerializedName key matches its field name.
 */
package com.fenrofen.base.entity.map_bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WifiFenceListBean implements Serializable {

    /**
     * details is null, not empty, when the JSON has no details key, so callers must check before
     * iterating.
     */
    @SerializedName("details")
    private List<DetailsDTO> details;
    @SerializedName("psm")
    private int psm;

    public List<DetailsDTO> getDetails() {
        return details;
    }

    public int getPsm() {
        return psm;
    }

    public void setDetails(List<DetailsDTO> details) {
        this.details = details;
    }

    public void setPsm(int psm) {
        this.psm = psm;
    }

    /**
     * Also Serializable because the outer class holds a list of these, and Java serialization of
     * the outer object throws NotSerializableException if any element cannot be serialized.
     */
    public static class DetailsDTO implements Serializable {

        @SerializedName("addr")
        private String addr;
        @SerializedName("buzzerDuration")
        private int buzzerDuration;
        @SerializedName("buzzerEnable")
        private int buzzerEnable;
        /**
         * id is a String here while FenceListBean keeps its id as an int, so ids from the two
         * beans cannot be compared without conversion.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("lat")
        private double lat;
        @SerializedName("lon")
        private double lon;
        @SerializedName("mac")
        private String mac;
        @SerializedName("n")
        private String n;
        /**
         * range and strength are strings while lat and lon are doubles, so numeric use of range or
         * strength needs parsing, and a missing lat or lon reads 0.0.
         */
        @SerializedName("range")
        private String range;
        @SerializedName("snNum")
        private String snNum;
        @SerializedName("strength")
        private String strength;
        @SerializedName("t")
        private String t;
        @SerializedName("utc")
        private String utc;
        @SerializedName("wn")
        private String wn;

        public String getAddr() {
            return addr;
        }

        public int getBuzzerDuration() {
            return buzzerDuration;
        }

        public int getBuzzerEnable() {
            return buzzerEnable;
        }

        public String getId() {
            return id;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getMac() {
            return mac;
        }

        public String getN() {
            return n;
        }

        public String getRange() {
            return range;
        }

        public String getSnNum() {
            return snNum;
        }

        public String getStrength() {
            return strength;
        }

        public String getT() {
            return t;
        }

        public String getUtc() {
            return utc;
        }

        public String getWn() {
            return wn;
        }

        /**
         * Setters store values as given; nothing checks the mac format, the coordinate range or
         * the buzzer ints.
         */
        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setBuzzerDuration(int buzzerDuration) {
            this.buzzerDuration = buzzerDuration;
        }

        public void setBuzzerEnable(int buzzerEnable) {
            this.buzzerEnable = buzzerEnable;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setN(String n) {
            this.n = n;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public void setSnNum(String snNum) {
            this.snNum = snNum;
        }

        public void setStrength(String strength) {
            this.strength = strength;
        }

        public void setT(String t) {
            this.t = t;
        }

        public void setUtc(String utc) {
            this.utc = utc;
        }

        public void setWn(String wn) {
            this.wn = wn;
        }
    }
}
