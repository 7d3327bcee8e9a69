/*
 * Holds an ONVIF IP configuration in JSON form: type, mode, IP address, subnet mask and gateway,
 * with Gson annotations fixing each JSON key.
 */
package com.fenrofen.base.entity.app_bean;

import com.google.gson.annotations.SerializedName;

public class OnvifIpConfigBean {

    @SerializedName("type")
    private int type;
    /**
     * type and mode are primitive ints, so a missing key reads as 0 and can't be told apart from
     * an explicit 0.
     */
    @SerializedName("mode")
    private int mode;
    @SerializedName("ip")
    private String ip;
    @SerializedName("mask")
    private String mask;
    /**
     * The gateway's JSON key is gw; ip, mask and gw stay null when absent.
     */
    @SerializedName("gw")
    private String gw;

    public String getGw() {
        return gw;
    }

    public String getIp() {
        return ip;
    }

    public String getMask() {
        return mask;
    }

    public int getMode() {
        return mode;
    }

    public int getType() {
        return type;
    }

    public void setGw(String gw) {
        this.gw = gw;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
