/*
 * Holds a version number with user-agreement and privacy-policy strings as public fields; the
 * empty constructor leaves them zero and null.
 */
package com.dormelin.weeye.bean;

public class AppConfigData {

    public int version;
    public String userAgreement;
    public String privacyPolicy;

    public AppConfigData(int version, String userAgreement, String privacyPolicy) {
        this.version = version;
        this.userAgreement = userAgreement;
        this.privacyPolicy = privacyPolicy;
    }

    public AppConfigData() {
    }
}
