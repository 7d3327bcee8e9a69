package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are filled through their ConfigKey names; the JSON keys must match those strings exactly.
 */
public class DevicesWithNewestMsg {
    @SerializedName("channel")
    public String channel;

    @SerializedName("deviceID")
    public long deviceID;

    @SerializedName("deviceImg")
    public String deviceImg;

    @SerializedName("deviceName")
    public String deviceName;

    @SerializedName("snNum")
    public String snNum;
    @SerializedName("callbackUser")
    public String callbackUser;

    @SerializedName("evt")
    public int evt;
    @SerializedName("hasMsgFlag")
    public String hasMsgFlag;

    @SerializedName("devLocalTime")
    public String devLocalTime;
    @SerializedName("deviceUUID")
    public String deviceUUID;

    @SerializedName("deviceTypeName")
    public String deviceTypeName;

    /**
     * imageAlertType and deviceTypeID are boxed Integers, so they stay null when the key is absent
     * instead of becoming 0.
     */
    @SerializedName("imageAlertType")
    public Integer imageAlertType;

    @SerializedName("deviceTypeID")
    public Integer deviceTypeID;

    /**
     * isShare has no ConfigKey, so it is never read from the mapped data and must be set by the
     * caller.
     */
    public boolean isShare;

}
