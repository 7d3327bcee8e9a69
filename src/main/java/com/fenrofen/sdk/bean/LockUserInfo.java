/*
 * Models one lock user record that Gson reads from or writes to JSON. Each @SerializedName pins
 * the JSON key, so Java field names can be changed without changing the wire format. The record
 * nests a schedule and permission block (UserinfoDTO) and three credential blocks (IccardDTO,
 * PalmDTO, FingerprintDTO), each holding a tag and an alias. Accessors are plain gets and sets
 * with no validation.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class LockUserInfo {
    /**
     * The boxed Integer fields stay null when their JSON key is missing, so callers must
     * null-check before unboxing.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("type")
    private Integer type;
    @SerializedName("userinfo")
    private UserinfoDTO userinfo;
    @SerializedName("alias")
    private String alias;
    @SerializedName("bg")
    private Integer bg;
    /**
     * Stored and returned as given. toString leaves this field out, along with bg, groupTop and
     * the three credential blocks.
     */
    @SerializedName("password")
    private String password;
    @SerializedName("iccard")
    private IccardDTO iccard;
    /**
     * This is a primitive boolean, so a missing "groupTop" key gives false, not null.
     */
    @SerializedName("groupTop")
    private boolean groupTop;
    @SerializedName("palm")
    private PalmDTO palm;
    @SerializedName("fingerprint")
    private FingerprintDTO fingerprint;

    public Integer getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public UserinfoDTO getUserinfo() {
        return userinfo;
    }

    public String getAlias() {
        return alias;
    }

    public Integer getBg() {
        return bg;
    }

    public String getPassword() {
        return password;
    }

    public IccardDTO getIccard() {
        return iccard;
    }

    public boolean isGroupTop() {
        return groupTop;
    }

    public PalmDTO getPalm() {
        return palm;
    }

    public FingerprintDTO getFingerprint() {
        return fingerprint;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserinfo(UserinfoDTO userinfo) {
        this.userinfo = userinfo;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBg(Integer bg) {
        this.bg = bg;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIccard(IccardDTO iccard) {
        this.iccard = iccard;
    }

    public void setGroupTop(boolean groupTop) {
        this.groupTop = groupTop;
    }

    public void setPalm(PalmDTO palm) {
        this.palm = palm;
    }

    public void setFingerprint(FingerprintDTO fingerprint) {
        this.fingerprint = fingerprint;
    }




    /**
     * Declared static so Gson and callers can create it without an enclosing LockUserInfo. The
     * date and time values are kept as the raw JSON strings and are never parsed. The snake_case
     * keys such as "start_daily" map to camelCase fields.
     */
    public static class UserinfoDTO {
        @SerializedName("authority")
        private Integer authority;
        @SerializedName("start_daily")
        private String startDaily;
        @SerializedName("end_daily")
        private String endDaily;
        @SerializedName("weekly")
        private Integer weekly;
        @SerializedName("times")
        private Integer times;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("end_date")
        private String endDate;

        public Integer getAuthority() {
            return authority;
        }

        public String getStartDaily() {
            return startDaily;
        }

        public String getEndDaily() {
            return endDaily;
        }

        public Integer getWeekly() {
            return weekly;
        }

        public Integer getTimes() {
            return times;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setAuthority(Integer authority) {
            this.authority = authority;
        }

        public void setStartDaily(String startDaily) {
            this.startDaily = startDaily;
        }

        public void setEndDaily(String endDaily) {
            this.endDaily = endDaily;
        }

        public void setWeekly(Integer weekly) {
            this.weekly = weekly;
        }

        public void setTimes(Integer times) {
            this.times = times;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Prints only authority, so logging a LockUserInfo shows none of the schedule fields.
         */
        @Override
        public String toString() {
            return "UserinfoDTO{" +
                    "authority=" + authority +
                    '}';
        }
    }

    /**
     * Shares the {tag, alias} shape with PalmDTO and FingerprintDTO. The classes are separate
     * types, so one cannot be assigned to another's field.
     */
    public static class IccardDTO {
        @SerializedName("tag")
        private Integer tag;
        @SerializedName("alias")
        private String alias;

        public Integer getTag() {
            return tag;
        }

        public String getAlias() {
            return alias;
        }

        public void setTag(Integer tag) {
            this.tag = tag;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }

    public static class PalmDTO {
        @SerializedName("tag")
        private Integer tag;
        @SerializedName("alias")
        private String alias;

        public Integer getTag() {
            return tag;
        }

        public String getAlias() {
            return alias;
        }

        public void setTag(Integer tag) {
            this.tag = tag;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }

    public static class FingerprintDTO {
        @SerializedName("tag")
        private Integer tag;
        @SerializedName("alias")
        private String alias;

        public Integer getTag() {
            return tag;
        }

        public String getAlias() {
            return alias;
        }

        public void setTag(Integer tag) {
            this.tag = tag;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }

    /**
     * Includes userinfo through UserinfoDTO.toString, which shows only authority. A null userinfo
     * prints as "null".
     */
    @Override
    public String toString() {
        return "LockUserInfo{" +
                "id=" + id +
                ", type=" + type +
                ", userinfo=" + userinfo +
                ", alias='" + alias + '\'' +
                '}';
    }
}
