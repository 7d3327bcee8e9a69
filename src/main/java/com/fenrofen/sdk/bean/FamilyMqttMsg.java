/*
 * Holds one family event pushed over MQTT: message id, user name and country, iot and app numbers,
 * time t, the family's id and name, and two parallel lists of family message ids and home names.
 * The no-argument setItemList builds itemList by pairing those two lists by index. It reads them
 * once and does not follow later changes, so it must run after both lists are set. The
 * one-argument setItemList stores a given list instead.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A family event pushed over MQTT.
 */
public class FamilyMqttMsg implements Serializable {
    /**
     * itemList is null until one of the two setItemList forms runs.
     */
    private List<MqttMsg.MsgItem> itemList;
    /**
     * msgId is an int while familyMsgId is a String; they are separate fields.
     */
    private int msgId;
    private String userName;
    private int iotSignId;
    private String pfCompatId;
    private long t;
    private String userCountryCode;
    private int userIotType;
    private int userSourceApp;
    private String familyId;
    private String familyName;
    private String familyMsgId;
    private List<String> familyMsgIdList;
    private List<String> homeNameList;

    public List<MqttMsg.MsgItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<MqttMsg.MsgItem> itemList) {
        this.itemList = itemList;
    }

    /** One item a family message id, named by homeNameList's entry at the same index where it has one. */
    public void setItemList() {
        // Each call replaces any earlier itemList with a fresh list, so calling it twice does not
        // duplicate items. A null id list leaves itemList empty, not null.
        itemList = new ArrayList<>();
        if (familyMsgIdList == null) {
            return;
        }
        for (int i = 0; i < familyMsgIdList.size(); i++) {
            MqttMsg.MsgItem item = new MqttMsg.MsgItem();
            item.id = familyMsgIdList.get(i);
            // Guards against both a null name list and a shorter one, so a mismatch yields a null
            // name instead of an IndexOutOfBoundsException.
            item.name = homeNameList != null && i < homeNameList.size() ? homeNameList.get(i) : null;
            itemList.add(item);
        }
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIotSignId() {
        return iotSignId;
    }

    public void setIotSignId(int iotSignId) {
        this.iotSignId = iotSignId;
    }

    public String getPfCompatId() {
        return pfCompatId;
    }

    public void setPfCompatId(String pfCompatId) {
        this.pfCompatId = pfCompatId;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public String getUserCountryCode() {
        return userCountryCode;
    }

    public void setUserCountryCode(String userCountryCode) {
        this.userCountryCode = userCountryCode;
    }

    public int getUserIotType() {
        return userIotType;
    }

    public void setUserIotType(int userIotType) {
        this.userIotType = userIotType;
    }

    public int getUserSourceApp() {
        return userSourceApp;
    }

    public void setUserSourceApp(int userSourceApp) {
        this.userSourceApp = userSourceApp;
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

    public String getFamilyMsgId() {
        return familyMsgId;
    }

    public void setFamilyMsgId(String familyMsgId) {
        this.familyMsgId = familyMsgId;
    }

    public List<String> getFamilyMsgIdList() {
        return familyMsgIdList;
    }

    public void setFamilyMsgIdList(List<String> familyMsgIdList) {
        this.familyMsgIdList = familyMsgIdList;
    }

    public List<String> getHomeNameList() {
        return homeNameList;
    }

    public void setHomeNameList(List<String> homeNameList) {
        this.homeNameList = homeNameList;
    }
}
