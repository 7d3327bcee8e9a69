/*
 * Pairs a free-form extra string with a numeric device ID; the string is null and the ID 0 until
 * their setters run.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

@Keep
public class Extra {

    private String extra;
    private long deviceId;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}
