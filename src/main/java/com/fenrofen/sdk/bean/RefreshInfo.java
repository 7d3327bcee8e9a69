/*
 * Carries one snapshot of a device's live state as six int fields with getters and setters.
 * Nothing here checks ranges, so each value is whatever the caller set.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The live values that a device refresh returns: WiFi and 4G signal strength, the SIM in use, the
 * light and RGB light status and the siren timeout.
 */
public class RefreshInfo implements Serializable {
    /**
     * Fixed at 1 so that serialized instances stay readable as long as later changes to the class
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each int defaults to 0, so a field the refresh did not fill cannot be told apart from a real
     * reading of 0.
     */
    private int wifiStrength;
    private int fourGStrength;
    private int simIndex;
    private int lightStatus;
    private int rgbLightStatus;
    private int sirenTimeout;

    public int getWifiStrength() {
        return wifiStrength;
    }

    public void setWifiStrength(int wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public int getFourGStrength() {
        return fourGStrength;
    }

    public void setFourGStrength(int fourGStrength) {
        this.fourGStrength = fourGStrength;
    }

    public int getSimIndex() {
        return simIndex;
    }

    public void setSimIndex(int simIndex) {
        this.simIndex = simIndex;
    }

    public int getLightStatus() {
        return lightStatus;
    }

    public void setLightStatus(int lightStatus) {
        this.lightStatus = lightStatus;
    }

    public int getRgbLightStatus() {
        return rgbLightStatus;
    }

    public void setRgbLightStatus(int rgbLightStatus) {
        this.rgbLightStatus = rgbLightStatus;
    }

    public int getSirenTimeout() {
        return sirenTimeout;
    }

    public void setSirenTimeout(int sirenTimeout) {
        this.sirenTimeout = sirenTimeout;
    }
}
