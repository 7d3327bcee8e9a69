package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The time left during which the NVR accepts new cameras (its property 831).
 */
public class NvrConnectableInfo implements Serializable {
    private int timeLeft;

    public int getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }
}
