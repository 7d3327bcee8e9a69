/*
 * Maps app config JSON; the keys privacy and versionCode fill the fields privacyPolicy and
 * version.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class AppConfigInfo {

    @SerializedName("userAgreement")
    public String userAgreement;
    @SerializedName("privacy")
    public String privacyPolicy;
    @SerializedName("versionCode")
    public int version;
}
