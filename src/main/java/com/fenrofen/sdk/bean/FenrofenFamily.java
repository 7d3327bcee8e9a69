package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A family (home): its id and name, whether this user owns it and whether it is the default
 * one, its location, the owner's user name, the join status of an invitation, its rooms and its
 * devices. The device list starts empty and is never null.
 */
public class FenrofenFamily implements Serializable {
    private static final long serialVersionUID = 1L;

    private String familyId;
    private String familyName;
    private boolean owner;
    private boolean isDefault;
    private boolean check;
    private String location;
    private String userName;
    private int joinStatus;
    private ArrayList<FenrofenRoom> roomList;
    private List<CameraInfo> familyDeviceList = new ArrayList<>();

    public FenrofenFamily() {
    }

    /** A family known only by its name, such as the guest family the home list shows. */
    public FenrofenFamily(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public ArrayList<FenrofenRoom> getRoomList() {
        return roomList;
    }

    public void setRoomList(ArrayList<FenrofenRoom> roomList) {
        this.roomList = roomList;
    }

    public List<CameraInfo> getFamilyDeviceList() {
        return familyDeviceList;
    }

    public void setFamilyDeviceList(List<CameraInfo> familyDeviceList) {
        this.familyDeviceList = familyDeviceList;
    }
}
