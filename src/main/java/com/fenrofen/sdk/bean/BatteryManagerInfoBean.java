package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON key is the numeric string "204"; since a Java name cannot start with a digit, the field
 * is $204 and the @SerializedName carries the real key.
 */
@Keep
public class BatteryManagerInfoBean {

    @SerializedName("204")
    private List<_$204DTO> $204;

    public List<_$204DTO> get$204() {
        return $204;
    }

    public void set$204(List<_$204DTO> $204) {
        this.$204 = $204;
    }

    /**
     * t is a long, so millisecond-scale values fit; value stays a raw string to be parsed by the
     * caller.
     */
    public static class _$204DTO {
        @SerializedName("t")
        private long t;
        @SerializedName("value")
        private String value;

        public long getT() {
            return t;
        }

        public String getValue() {
            return value;
        }

        public void setT(long t) {
            this.t = t;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
