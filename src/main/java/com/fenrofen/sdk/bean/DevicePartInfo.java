/*
 * Holds one device id and three per-user maps. permission and closePush hold Integer values and
 * shareCustomerAccess holds String values, each keyed by the user key. All three maps stay null
 * until their setter runs.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A device of a room with the per-user entries of its "userControl": permission, closePush and
 * shareCustomerAccess, each keyed by the user key.
 */
public class DevicePartInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String deviceId;
    /**
     * HashMap.get returns null for a user with no entry. Unboxing that Integer to int throws, so
     * check for null before using it.
     */
    private HashMap<String, Integer> permissionMap;
    private HashMap<String, Integer> closePushMap;
    private HashMap<String, String> shareCustomerAccessMap;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public HashMap<String, Integer> getPermissionMap() {
        return permissionMap;
    }

    public void setPermissionMap(HashMap<String, Integer> permissionMap) {
        this.permissionMap = permissionMap;
    }

    public HashMap<String, Integer> getClosePushMap() {
        return closePushMap;
    }

    public void setClosePushMap(HashMap<String, Integer> closePushMap) {
        this.closePushMap = closePushMap;
    }

    public HashMap<String, String> getShareCustomerAccessMap() {
        return shareCustomerAccessMap;
    }

    public void setShareCustomerAccessMap(HashMap<String, String> shareCustomerAccessMap) {
        this.shareCustomerAccessMap = shareCustomerAccessMap;
    }
}
