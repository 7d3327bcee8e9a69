/*
 * Groups one room's identity with the ids and objects of its devices and several per-device maps,
 * all mutable through setters that store the passed reference. Only roomDeviceList starts
 * non-null, as an empty ArrayList; the id list, the part-info list and the three maps stay null
 * until set, so readers must check them. Getters hand out the live collections, so changes a
 * caller makes through them change this room.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A room of a family (home): its id, name and target, the ids of its devices, the devices
 * themselves once matched, and the per-device permission, closePush and shareCustomerAccess
 * values keyed by device id (or per user in devicePartInfoList).
 */
public class FenrofenRoom implements Serializable {
    /**
     * Fixed at 1, so Java serialization does not reject older streams when a field is added; such
     * a field reads back as its default.
     */
    private static final long serialVersionUID = 1L;

    private String roomId;
    private String roomName;
    private int roomTarget;
    private boolean check;
    private ArrayList<String> roomDeviceIdList;
    /**
     * Starting empty lets callers add devices without a null check, unless setRoomDeviceList(null)
     * is called later.
     */
    private List<CameraInfo> roomDeviceList = new ArrayList<>();
    private ArrayList<DevicePartInfo> devicePartInfoList;
    /**
     * Values are boxed Integer: reading an absent device id gives null, and unboxing it, as in int
     * p = devicePermissionMap.get(id), throws NullPointerException.
     */
    private HashMap<String, Integer> devicePermissionMap;
    private HashMap<String, Integer> deviceclosePushMap;
    private HashMap<String, String> deviceShareCustomerAccessMap;

    public FenrofenRoom() {
    }

    public FenrofenRoom(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Leaves roomId, the target and all collections unset; only the name and the selection flag
     * are filled.
     */
    public FenrofenRoom(String roomName, boolean check) {
        this.roomName = roomName;
        this.check = check;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomTarget() {
        return roomTarget;
    }

    public void setRoomTarget(int roomTarget) {
        this.roomTarget = roomTarget;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ArrayList<String> getRoomDeviceIdList() {
        return roomDeviceIdList;
    }

    public void setRoomDeviceIdList(ArrayList<String> roomDeviceIdList) {
        this.roomDeviceIdList = roomDeviceIdList;
    }

    public List<CameraInfo> getRoomDeviceList() {
        return roomDeviceList;
    }

    public void setRoomDeviceList(List<CameraInfo> roomDeviceList) {
        this.roomDeviceList = roomDeviceList;
    }

    public ArrayList<DevicePartInfo> getDevicePartInfoList() {
        return devicePartInfoList;
    }

    public void setDevicePartInfoList(ArrayList<DevicePartInfo> devicePartInfoList) {
        this.devicePartInfoList = devicePartInfoList;
    }

    public HashMap<String, Integer> getDevicePermissionMap() {
        return devicePermissionMap;
    }

    public void setDevicePermissionMap(HashMap<String, Integer> devicePermissionMap) {
        this.devicePermissionMap = devicePermissionMap;
    }

    public HashMap<String, Integer> getDeviceclosePushMap() {
        return deviceclosePushMap;
    }

    public void setDeviceclosePushMap(HashMap<String, Integer> deviceclosePushMap) {
        this.deviceclosePushMap = deviceclosePushMap;
    }

    public HashMap<String, String> getDeviceShareCustomerAccessMap() {
        return deviceShareCustomerAccessMap;
    }

    public void setDeviceShareCustomerAccessMap(HashMap<String, String> deviceShareCustomerAccessMap) {
        this.deviceShareCustomerAccessMap = deviceShareCustomerAccessMap;
    }
}
