package com.fenrofen.base.entity.app_bean;

/**
 * One entry of the time zone list: the area (key) and its zone (value).
 */
public class TimeZoneBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
