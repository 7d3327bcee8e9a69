package com.fenrofen.sdk.bean;

import json.ConfigKey;

public class AppConfigInfo {

    @ConfigKey("userAgreement")
    public String userAgreement;
    @ConfigKey("privacy")
    public String privacyPolicy;
    /**
     * The payload key versionCode is mapped onto the field named version.
     */
    @ConfigKey("versionCode")
    public int version;
}
