/*
 * Holds a device message's ID, device ID, user ID, type and device-local time string in public
 * fields.
 */
package com.fenrofen.sdk.bean;

public class DeviceJingleMsg {

    public String msgID;
    public long deviceID;
    public long userID;
    public int msgType;
    public String devLocalTime;


}
