/*
 * Holds one friend entry as plain mutable state: each getter returns the field as last set, with
 * no checks or copies. Unset fields stay at Java defaults, which means null strings and a userID
 * of 0.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A friend of the user: id, account, nick name and picture.
 */
public class FenrofenFriend implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field makes friends serialized earlier unreadable.
     */
    private String accountName;
    private long userID;
    private String userAccount;
    private String nickName;
    private String imageUrl;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
