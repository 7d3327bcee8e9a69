package com.fenrofen.sdk.bean;

import serialization.ConfigKey;

/**
 * Fields are filled through their ConfigKey names; the JSON keys must match those strings exactly.
 */
public class DevicesWithNewestMsg {
    @ConfigKey("channel")
    public String channel;

    @ConfigKey("deviceID")
    public long deviceID;

    @ConfigKey("deviceImg")
    public String deviceImg;

    @ConfigKey("deviceName")
    public String deviceName;

    @ConfigKey("snNum")
    public String snNum;
    @ConfigKey("callbackUser")
    public String callbackUser;

    @ConfigKey("evt")
    public int evt;
    @ConfigKey("hasMsgFlag")
    public String hasMsgFlag;

    @ConfigKey("devLocalTime")
    public String devLocalTime;
    @ConfigKey("deviceUUID")
    public String deviceUUID;

    @ConfigKey("deviceTypeName")
    public String deviceTypeName;

    /**
     * imageAlertType and deviceTypeID are boxed Integers, so they stay null when the key is absent
     * instead of becoming 0.
     */
    @ConfigKey("imageAlertType")
    public Integer imageAlertType;

    @ConfigKey("deviceTypeID")
    public Integer deviceTypeID;

    /**
     * isShare has no ConfigKey, so it is never read from the mapped data and must be set by the
     * caller.
     */
    public boolean isShare;

}
