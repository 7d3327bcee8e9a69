/*
 * Holds one family invitation: the family's id and name, a user's id, account, name and picture,
 * and a list of FenrofenFamily objects. All fields are plain get and set pairs with no checks or
 * defaults, so every one of them, including the list, is null until set.
 */
package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * A family the user is invited to join.
 */
public class FenrofenFamilyToJoin implements Serializable {
    /**
     * An ArrayList of FenrofenFamily that is stored and returned as the same object. Unlike
     * FenrofenFamily's device list, it has no empty default.
     */
    private ArrayList<FenrofenFamily> familyList;
    private String familyId;
    private String familyName;
    private String userId;
    private String userAccount;
    private String userName;
    private String imageUrl;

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
    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public ArrayList<FenrofenFamily> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(ArrayList<FenrofenFamily> familyList) {
        this.familyList = familyList;
    }
}
