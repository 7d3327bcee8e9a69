/*
 * Carries one share recipient and the terms of the share: account, name and icon strings, a status
 * string, an int access sign, a long user id and a customer access string. Each value is stored
 * and returned unchanged; none is checked or derived from another.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A user a device is shared with: account, name and picture, the share state, the access sign
 * and the customer access of the share, and the user id.
 */
public class ShareUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userAccount;
    private String userName;
    private String userIcon;
    private String shareStatus;
    /**
     * An int, so it reads 0 when never set; a 0 read from the bean cannot be told apart from an
     * unset sign.
     */
    private int shareAccessSign;
    /**
     * A long that reads 0 until set, kept alongside the userAccount string with nothing here tying
     * the two together.
     */
    private long shareUserID;
    /**
     * Kept as a string while shareAccessSign is an int; both are stored as given, with no link
     * between them enforced here.
     */
    private String shareCustomerAccess;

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

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus;
    }

    public int getShareAccessSign() {
        return shareAccessSign;
    }

    public void setShareAccessSign(int shareAccessSign) {
        this.shareAccessSign = shareAccessSign;
    }

    public long getShareUserID() {
        return shareUserID;
    }

    public void setShareUserID(long shareUserID) {
        this.shareUserID = shareUserID;
    }

    public String getShareCustomerAccess() {
        return shareCustomerAccess;
    }

    public void setShareCustomerAccess(String shareCustomerAccess) {
        this.shareCustomerAccess = shareCustomerAccess;
    }
}
