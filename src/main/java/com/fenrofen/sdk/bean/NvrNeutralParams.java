/*
 * Carries setup values for a device: model, channel limit, online time, platform code, a QR key
 * and token, and lists of NvrNeutralChannel, NvrNeutralDisk and capability strings. Getters return
 * the stored references and setters replace them, with no checks between fields.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the list elements it holds are Serializable
 * as well.
 */
public class NvrNeutralParams implements Serializable {
    private String addDeviceInfo;
    private String deviceModel;
    private int maxChannelNumber;
    private long onlineTime;
    private String platformCode;
    private String qrCodeKey;
    private String qrCodeToken;
    /**
     * The three lists start empty, so getChannels, getDisks and getCaps return null only after a
     * setter stores null. Nothing ties the length of channels to maxChannelNumber.
     */
    private List<NvrNeutralChannel> channels =new ArrayList<>();
    private List<NvrNeutralDisk> disks=new ArrayList<>();
    private List<String> caps=new ArrayList<>();

    public String getAddDeviceInfo() {
        return addDeviceInfo;
    }

    public List<String> getCaps() {
        return caps;
    }

    public List<NvrNeutralChannel> getChannels() {
        return channels;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public List<NvrNeutralDisk> getDisks() {
        return disks;
    }

    public int getMaxChannelNumber() {
        return maxChannelNumber;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public String getQrCodeToken() {
        return qrCodeToken;
    }

    public void setAddDeviceInfo(String addDeviceInfo) {
        this.addDeviceInfo = addDeviceInfo;
    }

    public void setCaps(List<String> caps) {
        this.caps = caps;
    }

    public void setChannels(List<NvrNeutralChannel> channels) {
        this.channels = channels;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDisks(List<NvrNeutralDisk> disks) {
        this.disks = disks;
    }

    public void setMaxChannelNumber(int maxChannelNumber) {
        this.maxChannelNumber = maxChannelNumber;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public void setQrCodeToken(String qrCodeToken) {
        this.qrCodeToken = qrCodeToken;
    }
}
