package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are public and keyed by @SerializedName names, so renaming a Java field leaves the mapped
 * key unchanged, but editing a key string breaks the mapping.
 */
public class DevicePermission {
    @SerializedName("deviceID")
    public String deviceID;
    @SerializedName("permission")
    public int permission;

    @SerializedName("shareCustomerAccess")
    public String shareCustomerAccess;


    public DevicePermission() {
    }

    public DevicePermission(String deviceID, int permission, String shareCustomerAccess) {
        this.deviceID = deviceID;
        this.permission = permission;
        this.shareCustomerAccess = shareCustomerAccess;
    }
}
