/*
 * Holds one member of a family: user id, account, nickname, picture URL, a master flag, a join
 * status and a message id. Each field has a getter and setter, and none of them is checked.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A member of a family: id, account, name, picture, whether master, and the join state.
 */
public class FamilyMember implements Serializable {
    private String userId;
    private String userAccount;
    private String nickName;
    private String imageUrl;
    /**
     * isMaster is an int, not a boolean, and getIsMaster returns it unchanged. The class sets no
     * range on it.
     */
    private int isMaster;
    /**
     * joinStatus is a raw int, the same type as FenrofenFamily's joinStatus.
     */
    private int joinStatus;
    /**
     * msgId is a String here, while FamilyMqttMsg keeps its msgId as an int.
     */
    private String msgId;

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

    public int getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(int isMaster) {
        this.isMaster = isMaster;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
