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
}
