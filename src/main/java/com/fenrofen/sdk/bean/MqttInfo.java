/*
 * Carries broker connection settings as seven String fields with plain getters and setters; it
 * parses, validates and combines nothing, so any field never set reads back as null.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The MQTT broker of the account: host, product key, device name and secret, ports, keep-alive and certificates.
 */
public class MqttInfo implements Serializable {
    private String hostname;
    private String productKey;
    private String deviceName;
    private String iotSecret;
    /**
     * The TLS port and keep-alive are Strings, not numbers, so a caller that needs an int must
     * parse them and handle null or non-numeric text itself.
     */
    private String tlsport;
    private String keepalive;
    /**
     * crtUrls is one String; this class does not split it into separate addresses.
     */
    private String crtUrls;

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIotSecret() {
        return iotSecret;
    }

    public void setIotSecret(String iotSecret) {
        this.iotSecret = iotSecret;
    }

    public String getTlsport() {
        return tlsport;
    }

    public void setTlsport(String tlsport) {
        this.tlsport = tlsport;
    }

    public String getKeepalive() {
        return keepalive;
    }

    public void setKeepalive(String keepalive) {
        this.keepalive = keepalive;
    }

    public String getCrtUrls() {
        return crtUrls;
    }

    public void setCrtUrls(String crtUrls) {
        this.crtUrls = crtUrls;
    }
}
