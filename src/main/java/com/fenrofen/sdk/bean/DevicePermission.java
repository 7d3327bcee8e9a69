package com.fenrofen.sdk.bean;

import serialization.ConfigKey;

/**
 * Fields are public and keyed by ConfigKey names, so renaming a Java field leaves the mapped key
 * unchanged, but editing a key string breaks the mapping.
 */
public class DevicePermission {
    @ConfigKey("deviceID")
    public String deviceID;
    @ConfigKey("permission")
    public int permission;

    @ConfigKey("shareCustomerAccess")
    public String shareCustomerAccess;


    public DevicePermission() {
    }

    public DevicePermission(String deviceID, int permission, String shareCustomerAccess) {
        this.deviceID = deviceID;
        this.permission = permission;
        this.shareCustomerAccess = shareCustomerAccess;
    }
}
