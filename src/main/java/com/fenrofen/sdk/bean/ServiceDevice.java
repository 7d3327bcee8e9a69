package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A device as the cloud service list shows it: id, name and icon, its evt and AI capability, and
 * whether it is bound to a package (bindStatus), to an AI package (bindAiStatus) and can be unbound.
 */
public class ServiceDevice implements Serializable {
    private static final long serialVersionUID = 1L;

    private long deviceId;
    private String deviceName;
    private String deviceIcon;
    private int evt;
    private int ai;
    private int bindAiStatus;
    private int bindStatus;
    private int unbindStatus;
    private boolean check;
    // Whether the row may be ticked; a device selector turns it off for the rest once its limit is reached.
    private boolean enable = true;
    // Set from an order's lists (SessionTimer): whether the device is bound to the order and may be
    // unbound from it, and its cloud, AI and 4G service periods under that order.
    private boolean binded;
    private boolean unbindable;
    private long cloudServerStartTime;
    private long cloudServerEndTime;
    private long aiServerStartTime;
    private long aiServerEndTime;
    private long flow4gServerStartTime;
    private long flow4gServerEndTime;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public int getEvt() {
        return evt;
    }

    public void setEvt(int evt) {
        this.evt = evt;
    }

    public int getAi() {
        return ai;
    }

    public void setAi(int ai) {
        this.ai = ai;
    }

    public int getBindAiStatus() {
        return bindAiStatus;
    }

    public void setBindAiStatus(int bindAiStatus) {
        this.bindAiStatus = bindAiStatus;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public int getUnbindStatus() {
        return unbindStatus;
    }

    public void setUnbindStatus(int unbindStatus) {
        this.unbindStatus = unbindStatus;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isBinded() {
        return binded;
    }

    public void setBinded(boolean binded) {
        this.binded = binded;
    }

    public boolean isUnbindable() {
        return unbindable;
    }

    public void setUnbindable(boolean unbindable) {
        this.unbindable = unbindable;
    }

    public long getCloudServerStartTime() {
        return cloudServerStartTime;
    }

    public void setCloudServerStartTime(long cloudServerStartTime) {
        this.cloudServerStartTime = cloudServerStartTime;
    }

    public long getCloudServerEndTime() {
        return cloudServerEndTime;
    }

    public void setCloudServerEndTime(long cloudServerEndTime) {
        this.cloudServerEndTime = cloudServerEndTime;
    }

    public long getAiServerStartTime() {
        return aiServerStartTime;
    }

    public void setAiServerStartTime(long aiServerStartTime) {
        this.aiServerStartTime = aiServerStartTime;
    }

    public long getAiServerEndTime() {
        return aiServerEndTime;
    }

    public void setAiServerEndTime(long aiServerEndTime) {
        this.aiServerEndTime = aiServerEndTime;
    }

    public long getFlow4gServerStartTime() {
        return flow4gServerStartTime;
    }

    public void setFlow4gServerStartTime(long flow4gServerStartTime) {
        this.flow4gServerStartTime = flow4gServerStartTime;
    }

    public long getFlow4gServerEndTime() {
        return flow4gServerEndTime;
    }

    public void setFlow4gServerEndTime(long flow4gServerEndTime) {
        this.flow4gServerEndTime = flow4gServerEndTime;
    }
}
