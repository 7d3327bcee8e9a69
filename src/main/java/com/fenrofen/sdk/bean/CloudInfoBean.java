/*
 * Gson-mapped cloud status for a device: a tp string, cloudOpen and aiOpen flags, and a nested
 * after-sales block with email, facebook, phone and tooltip strings. Each field is bound through
 * @SerializedName, so renaming a Java field keeps its JSON key, while changing an annotation value
 * breaks the mapping.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Kept from shrinking because its fields are bound by @SerializedName names.
 */
@Keep
public class CloudInfoBean  {
    @SerializedName("tp")
    private String tp;
    /**
     * Both flags default to false, the same value a missing JSON key produces for a primitive
     * boolean.
     */
    @SerializedName("cloudOpen")
    private boolean cloudOpen = false;
    @SerializedName("aiOpen")
    private boolean aiOpen = false;

    /**
     * Null when the JSON has no afterSaleInfo object.
     */
    @SerializedName("afterSaleInfo")
    private AfterSaleInfoDTO afterSaleInfo;

    public AfterSaleInfoDTO getAfterSaleInfo() {
        return afterSaleInfo;
    }

    public boolean getAiOpen() {
        return aiOpen;
    }

    public boolean getCloudOpen() {
        return cloudOpen;
    }

    public String getTp() {
        return tp;
    }

    public void setAfterSaleInfo(AfterSaleInfoDTO afterSaleInfo) {
        this.afterSaleInfo = afterSaleInfo;
    }

    public void setAiOpen(boolean aiOpen) {
        this.aiOpen = aiOpen;
    }

    public void setCloudOpen(boolean cloudOpen) {
        this.cloudOpen = cloudOpen;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    /**
     * Static nested class, so Gson can build it without an outer CloudInfoBean instance; each of
     * its fields is a string that stays null when its key is absent.
     */
    public static class AfterSaleInfoDTO {
        @SerializedName("email")
        private String email;
        @SerializedName("facebook")
        private String facebook;
        @SerializedName("phone")
        private String phone;
        @SerializedName("tooltip")
        private String tooltip;

        public String getEmail() {
            return email;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getPhone() {
            return phone;
        }

        public String getTooltip() {
            return tooltip;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setTooltip(String tooltip) {
            this.tooltip = tooltip;
        }
    }
}
