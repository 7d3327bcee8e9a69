/*
 * Mutable snapshot of a device's network state: link flags, Wi-Fi and addressing strings,
 * mobile-network ints, a phone number and a time zone. Every member is a plain getter or setter
 * with no validation, so each value is whatever the last caller stored. Nothing ties the flags to
 * the strings, so isWifi can be false while wifiName still holds a name.
 */
package com.fenrofen.base.entity.entity;

public class DeviceNetInfo{
    /**
     * All three link flags start false and are independent; setting one never clears another, so
     * more than one can be true at once.
     */
    private boolean isWifi = false;
    private boolean is4g = false;
    private boolean isEth = false;
    /**
     * These strings start as "" rather than null, so their getters return an empty string until a
     * setter runs, unless a caller passes null.
     */
    private String wifiName = "";
    private String wifi_level = "";
    private String bssid = "";
    private String ip = "";
    private String gateway = "";
    private String mask = "";
    private String macAddress = "";
    /**
     * The int fields here and further down have no initializer and read 0 until set.
     */
    private int mode;
    private boolean isSupport4g;
    private int sim_card_existed;
    private int operator;

    public boolean isSupport4g() {
        return isSupport4g;
    }

    public void setSupport4g(boolean support4g) {
        isSupport4g = support4g;
    }
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public int getSim_card_existed() {
        return sim_card_existed;
    }

    public void setSim_card_existed(int sim_card_existed) {
        this.sim_card_existed = sim_card_existed;
    }

    public int getSignal_4g() {
        return signal_4g;
    }

    public void setSignal_4g(int signal_4g) {
        this.signal_4g = signal_4g;
    }

    public int getNetwork_mode_4G() {
        return network_mode_4G;
    }

    public void setNetwork_mode_4G(int network_mode_4G) {
        this.network_mode_4G = network_mode_4G;
    }

    public int getBytes_for_cur_month() {
        return bytes_for_cur_month;
    }

    public void setBytes_for_cur_month(int bytes_for_cur_month) {
        this.bytes_for_cur_month = bytes_for_cur_month;
    }

    public int getCur_network_mode() {
        return cur_network_mode;
    }

    public void setCur_network_mode(int cur_network_mode) {
        this.cur_network_mode = cur_network_mode;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }



    public boolean isEth() {
        return isEth;
    }

    public void setEth(boolean eth) {
        isEth = eth;
    }

    /**
     * Because this field is already named is4g, its accessors are isIs4g and setIs4g, while
     * isWifi, isEth and isSupport4g drop the prefix (isWifi(), setWifi). Code that finds accessors
     * by JavaBeans property name sees is4g next to wifi, eth and support4g.
     */
    public boolean isIs4g() {
        return is4g;
    }

    public void setIs4g(boolean is4g) {
        this.is4g = is4g;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    /**
     * Unlike the other string fields, phone_number has no initializer, so getPhone_number returns
     * null until it is set.
     */
    private String phone_number;
    private int signal_4g;
    private int network_mode_4G;
    private int bytes_for_cur_month;
    private int cur_network_mode;
    private String timeZone="";

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public boolean isWifi() {
        return isWifi;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }



    public String getWifi_level() {
        return wifi_level;
    }

    public void setWifi_level(String wifi_level) {
        this.wifi_level = wifi_level;
    }
}
