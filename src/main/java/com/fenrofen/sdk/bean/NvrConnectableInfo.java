package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The time left during which the NVR accepts new cameras (its property 831), whether it accepts
 * them now (connectable 1), and the NVR the camera is already added to (its name, and whether
 * it is online).
 */
public class NvrConnectableInfo implements Serializable {
    private int timeLeft;
    private int connectable;
    private String nvrId;
    private boolean added;
    private boolean online;

    public int getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    public int getConnectable() {
        return connectable;
    }

    public void setConnectable(int connectable) {
        this.connectable = connectable;
    }

    public String getNvrId() {
        return nvrId;
    }

    public void setNvrId(String nvrId) {
        this.nvrId = nvrId;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
