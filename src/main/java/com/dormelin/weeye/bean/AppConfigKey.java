/*
 * Identifies a configuration by language, country and phone code, with null-safe equality and
 * hashing over all three fields so it fits hash-based collections.
 */
package com.dormelin.weeye.bean;

import android.text.TextUtils;

import java.util.Objects;

public class AppConfigKey {

    public String languageCode;
    public String countryCode;
    public String phoneCode;

    public AppConfigKey(String languageCode, String countryCode, String phoneCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.phoneCode = phoneCode;
    }

    public AppConfigKey() {
    }

    /**
     * equals and hashCode use the same three fields, which keeps equal keys at equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppConfigKey that = (AppConfigKey) o;
        return Objects.equals(this.languageCode, that.languageCode) &&
                Objects.equals(this.countryCode, that.countryCode) &&
                Objects.equals(this.phoneCode, that.phoneCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(languageCode, countryCode, phoneCode);
    }

    /**
     * 获取唯一key
     */
    public String getKey() {
        // Any null or empty code yields null; otherwise the order is country, phone, language, so
        // "CN", "86" and "zh" give "CN-86-zh".
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(phoneCode) || TextUtils.isEmpty(languageCode)) {
            return null;
        }
        return countryCode + "-" + phoneCode + "-" + languageCode;
    }
}
