/*
 * Holds one user found for an invite into a family. It carries the user's id, account, name and
 * picture, the family's id and name, the family's devices as CameraInfo, and a hasInvited flag.
 * Each field is a plain get and set pair, and nothing ties the family fields to the user fields.
 */
package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * A user found to be invited into a family.
 */
public class FamilyMemberToAdd implements Serializable {
    /**
     * An ArrayList of CameraInfo that is stored and returned as the same object. It is null until
     * set.
     */
    private ArrayList<CameraInfo> familyDevices;
    private String familyId;
    private String familyName;
    private String userId;
    private String userAccount;
    private String userName;
    private String imageUrl;
    /**
     * hasInvited produces the accessor names isHasInvited and setHasInvited. It is false until
     * set.
     */
    private boolean hasInvited;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isHasInvited() {
        return hasInvited;
    }

    public void setHasInvited(boolean hasInvited) {
        this.hasInvited = hasInvited;
    }
    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    /**
     * Returns the stored list itself, so adding devices to it changes this object.
     */
    public ArrayList<CameraInfo> getFamilyDevices() {
        return familyDevices;
    }

    public void setFamilyDevices(ArrayList<CameraInfo> familyDevices) {
        this.familyDevices = familyDevices;
    }
}
