package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are filled through their @SerializedName names; the JSON keys must match those strings
 * exactly.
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
     * isShare has no @SerializedName, so Gson fills it only from a key named isShare; otherwise the
     * caller sets it.
     */
    public boolean isShare;

}
