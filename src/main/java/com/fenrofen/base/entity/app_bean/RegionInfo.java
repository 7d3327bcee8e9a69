package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/**
 * One country or region in the region picker: its ISO country code, its phone code, its name as
 * shown, the name it is sorted and indexed by, and the language of the locale it came from.
 * Serializable, since it is passed in bundles under "region".
 */
public class RegionInfo implements Serializable {

    private String countryCode;
    private String phoneCode;
    private String regionName;
    private String regionDisplayName;
    private String language;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionDisplayName() {
        return regionDisplayName;
    }

    public void setRegionDisplayName(String regionDisplayName) {
        this.regionDisplayName = regionDisplayName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
