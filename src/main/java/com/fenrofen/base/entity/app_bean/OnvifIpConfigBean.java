package com.fenrofen.base.entity.app_bean;

import serialization.ConfigKey;

/**
 * Each field maps to the config key in its annotation; renaming a field is safe, changing a key
 * string breaks the mapping.
 */
public class OnvifIpConfigBean {

    @ConfigKey("type")
    private int type;
    @ConfigKey("mode")
    private int mode;
    @ConfigKey("ip")
    private String ip;
    @ConfigKey("mask")
    private String mask;
    @ConfigKey("gw")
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
