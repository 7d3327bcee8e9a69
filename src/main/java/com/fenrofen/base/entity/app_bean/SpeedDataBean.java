/*
 * Pairs a speed text with a check flag, and is Serializable for passing between components.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class SpeedDataBean implements Serializable {

    private String speed;
    /**
     * Read through isCheck and written through setCheck.
     */
    private boolean isCheck;

    public String getSpeed() {
        return speed;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
