/*
 * Holds an SD card's status code, error count and two capacity values, with toString for logging.
 * The capacities are strings, so their unit and number format are whatever the source sent, and
 * comparing them needs parsing first. Status and error count default to 0, which this class cannot
 * tell apart from a reported 0.
 */
package com.fenrofen.sdk.bean;

public class SDCardInfo {

    private int sdStatus;
    private String sdCapacity;
    private String sdRemainingCapacity;
    private int errorNum;

    public int getSdStatus() {
        return sdStatus;
    }

    public void setSdStatus(int sdStatus) {
        this.sdStatus = sdStatus;
    }

    public String getSdCapacity() {
        return sdCapacity;
    }

    public void setSdCapacity(String sdCapacity) {
        this.sdCapacity = sdCapacity;
    }

    public String getSdRemainingCapacity() {
        return sdRemainingCapacity;
    }

    public void setSdRemainingCapacity(String sdRemainingCapacity) {
        this.sdRemainingCapacity = sdRemainingCapacity;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    @Override
    public String toString() {
        return "SDCardInfo{" +
                "sdStatus=" + sdStatus +
                ", sdCapacity='" + sdCapacity + '\'' +
                ", sdRemainingCapacity='" + sdRemainingCapacity + '\'' +
                ", errorNum=" + errorNum +
                '}';
    }
}
