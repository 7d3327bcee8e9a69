/*
 * Reads the AI search setting from JSON: an on/off flag, a list of keyword entries and the IDs of
 * the devices it covers. An absent enable key reads as false, and absent lists stay null.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AiSearchStatusBean {

    @SerializedName("enable")
    private boolean enable;
    @SerializedName("keywords")
    private List<KeywordsDTO> keywords;
    /**
     * Boxed Long elements, so each ID can hold values beyond int range; Gson turns a JSON number
     * such as 12 into Long 12.
     */
    @SerializedName("deviceIds")
    private List<Long> deviceIds;

    public List<Long> getDeviceIds() {
        return deviceIds;
    }

    public List<KeywordsDTO> getKeywords() {
        return keywords;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setKeywords(List<KeywordsDTO> keywords) {
        this.keywords = keywords;
    }

    public static class KeywordsDTO {
        @SerializedName("k")
        private String k;
        @SerializedName("t")
        private String t;

        public String getK() {
            return k;
        }

        public String getT() {
            return t;
        }

        public void setK(String k) {
            this.k = k;
        }

        public void setT(String t) {
            this.t = t;
        }
    }
}
