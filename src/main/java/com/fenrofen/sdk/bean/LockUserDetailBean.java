/*
 * Maps the details of one lock user from JSON through Gson names. The top level holds type, id and
 * alias, an optional userinfo object with access dates and times, and three lists of fingerprint,
 * IC card and palm entries. Each nested type has its own static class. Missing keys leave the
 * references null, so a missing list is null, while an empty JSON array gives an empty list. Only
 * weekly has an initializer (-1), which stays when the key is missing from a present userinfo
 * object.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LockUserDetailBean implements Serializable {


    /**
     * type : 0
     * id : 1
     * alias : magic
     * userinfo : {"authority":1,"start_date":"2020-01-08","end_date":"2020-01-09","start_daily":"11:12","end_daily":"11:12","weekly":70}
     * fingerprint : [{"alias":"N/A","tag":"c20983a3","bg":0}]
     * iccard : [{"alias":"Card_N/A","tag":"c20983a3"}]
     * palm : [{"alias":"Palm_N/A","tag":"c20983a3","bg":0}]
     */


    @SerializedName("type")
    private Integer type;
    /**
     * Boxed, so it is null when the key is missing; it is never 0 by default.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("alias")
    private String alias;
    /**
     * Filled from the nested userinfo object; it is null when that object is missing.
     */
    @SerializedName("userinfo")
    private UserinfoDTO userinfo;
    /**
     * A missing fingerprint key gives null, while "[]" gives an empty list. Callers must handle
     * both cases before they iterate. The iccard and palm lists behave the same.
     */
    @SerializedName("fingerprint")
    private List<FingerprintDTO> fingerprint;
    @SerializedName("iccard")
    private List<IccardDTO> iccard;
    @SerializedName("palm")
    private List<PalmDTO> palm;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public UserinfoDTO getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoDTO userinfo) {
        this.userinfo = userinfo;
    }

    public List<FingerprintDTO> getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(List<FingerprintDTO> fingerprint) {
        this.fingerprint = fingerprint;
    }

    public List<IccardDTO> getIccard() {
        return iccard;
    }

    public void setIccard(List<IccardDTO> iccard) {
        this.iccard = iccard;
    }

    public List<PalmDTO> getPalm() {
        return palm;
    }

    public void setPalm(List<PalmDTO> palm) {
        this.palm = palm;
    }

    /**
     * The nested userinfo and lists are printed through their own toString methods. Lists come out
     * in bracket form, such as [FingerprintDTO{...}], and a missing part shows as null.
     */
    @Override
    public String toString() {
        return "LockUserDetailBean{" +
                "type=" + type +
                ", id=" + id +
                ", alias='" + alias + '\'' +
                ", userinfo=" + userinfo +
                ", fingerprint=" + fingerprint +
                ", iccard=" + iccard +
                ", palm=" + palm +
                '}';
    }

    /**
     * The dates and daily times stay as the text received, for example "2020-01-08" and "11:12".
     * Nothing here parses them or checks their order.
     */
    public static class UserinfoDTO implements Serializable {
        /**
         * authority : 1
         * start_date : 2020-01-08
         * end_date : 2020-01-09
         * start_daily : 11:12
         * end_daily : 11:12
         * weekly : 70
         */


        @SerializedName("authority")
        private Integer authority;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("end_date")
        private String endDate;
        @SerializedName("start_daily")
        private String startDaily;
        @SerializedName("end_daily")
        private String endDaily;
        /**
         * Stays -1 when weekly is missing from a present userinfo object. An explicit JSON null
         * turns it into null, and a sent value such as 70 replaces it.
         */
        @SerializedName("weekly")
        private Integer weekly = -1;


        public Integer getAuthority() {
            return authority;
        }

        public void setAuthority(Integer authority) {
            this.authority = authority;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getStartDaily() {
            return startDaily;
        }

        public void setStartDaily(String startDaily) {
            this.startDaily = startDaily;
        }

        public String getEndDaily() {
            return endDaily;
        }

        public void setEndDaily(String endDaily) {
            this.endDaily = endDaily;
        }

        public Integer getWeekly() {
            return weekly;
        }

        public void setWeekly(Integer weekly) {
            this.weekly = weekly;
        }

        /**
         * This is the only nested toString that prints every field of its class.
         */
        @Override
        public String toString() {
            return "UserinfoDTO{" +
                    "authority=" + authority +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", startDaily='" + startDaily + '\'' +
                    ", endDaily='" + endDaily + '\'' +
                    ", weekly=" + weekly +
                    '}';
        }
    }

    /**
     * One fingerprint entry: an alias, a tag string and the boxed bg, which is null when missing.
     */
    public static class FingerprintDTO implements Serializable {
        /**
         * alias : N/A
         * tag : c20983a3
         * bg : 0
         */


        @SerializedName("alias")
        private String alias;
        @SerializedName("tag")
        private String tag;
        @SerializedName("bg")
        private Integer bg;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public Integer getBg() {
            return bg;
        }

        public void setBg(Integer bg) {
            this.bg = bg;
        }

        /**
         * bg is left out of this text, so two entries that differ only in bg print the same.
         */
        @Override
        public String toString() {
            return "FingerprintDTO{" +
                    "alias='" + alias + '\'' +
                    ", tag='" + tag + '\'' +
                    '}';
        }
    }

    /**
     * An IC card entry has only alias and tag, with no bg field, unlike the fingerprint and palm
     * entries.
     */
    public static class IccardDTO implements Serializable {
        /**
         * alias : Card_N/A
         * tag : c20983a3
         */


        @SerializedName("alias")
        private String alias;
        @SerializedName("tag")
        private String tag;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        @Override
        public String toString() {
            return "IccardDTO{" +
                    "alias='" + alias + '\'' +
                    ", tag='" + tag + '\'' +
                    '}';
        }
    }

    /**
     * tag is mapped even though the sample above does not show it; it is null when the JSON leaves
     * it out.
     */
    public static class PalmDTO implements Serializable {
        /**
         * alias : Palm_N/A
         * bg : 0
         */


        @SerializedName("alias")
        private String alias;
        @SerializedName("tag")
        private String tag;
        @SerializedName("bg")
        private Integer bg;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public Integer getBg() {
            return bg;
        }

        public void setBg(Integer bg) {
            this.bg = bg;
        }

        @Override
        public String toString() {
            // As in FingerprintDTO, bg is left out of this text.
            return "PalmDTO{" +
                    "alias='" + alias + '\'' +
                    ", tag='" + tag + '\'' +
                    '}';
        }
    }
}
