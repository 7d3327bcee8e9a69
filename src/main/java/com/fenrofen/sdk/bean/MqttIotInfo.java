/*
 * Bundles the values needed to open an MQTT/IoT session as twenty-five String fields, each with a
 * plain getter and setter. Nothing is parsed, derived or checked, and no logic links one field to
 * another, so a caller fills the fields its connection path uses and the rest stay null. A general
 * set (host, port, clientId, subTopic) sits beside a set with aws-prefixed names plus endpoint,
 * Cognito, policy and thing fields, and the two sets are independent storage.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The MQTT/IoT connection of the account: broker, credentials, topics and the AWS settings.
 */
public class MqttIotInfo implements Serializable {
    private String host;
    /**
     * port and awsPort are separate Strings; setting one leaves the other untouched, and either
     * must be parsed by the caller before it is used as a number.
     */
    private String port;
    private String clientId;
    /**
     * iotId, iotToken and iotVersion are stored exactly as given; no expiry or version comparison
     * happens in this class.
     */
    private String iotId;
    private String iotToken;
    private String iotVersion;
    private String subTopic;
    private String protocol;
    private String crtUrls;
    /**
     * keepalive is text too, so a value such as "60" must be converted before a client library can
     * use it as a number.
     */
    private String keepalive;
    private String productKey;
    private String deviceName;
    private String deviceSecret;
    /**
     * region and cognitoRegion are distinct fields with no fallback between them; reading one when
     * only the other was set yields null.
     */
    private String region;
    private String awsSubTopic;
    private String awsClientId;
    private String endpoint;
    private String cognitoPoolId;
    private String cognitoRegion;
    private String iotPolicyName;
    private String thingName;
    private String awsPort;
    /**
     * accessKey, deviceSecret and iotSecret are ordinary non-transient fields, so Java
     * serialization of this object writes them out along with every other field.
     */
    private String accessId;
    private String accessKey;
    private String iotSecret;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getIotToken() {
        return iotToken;
    }

    public void setIotToken(String iotToken) {
        this.iotToken = iotToken;
    }

    public String getIotVersion() {
        return iotVersion;
    }

    public void setIotVersion(String iotVersion) {
        this.iotVersion = iotVersion;
    }

    public String getSubTopic() {
        return subTopic;
    }

    public void setSubTopic(String subTopic) {
        this.subTopic = subTopic;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getCrtUrls() {
        return crtUrls;
    }

    public void setCrtUrls(String crtUrls) {
        this.crtUrls = crtUrls;
    }

    public String getKeepalive() {
        return keepalive;
    }

    public void setKeepalive(String keepalive) {
        this.keepalive = keepalive;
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

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAwsSubTopic() {
        return awsSubTopic;
    }

    public void setAwsSubTopic(String awsSubTopic) {
        this.awsSubTopic = awsSubTopic;
    }

    public String getAwsClientId() {
        return awsClientId;
    }

    public void setAwsClientId(String awsClientId) {
        this.awsClientId = awsClientId;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getCognitoPoolId() {
        return cognitoPoolId;
    }

    public void setCognitoPoolId(String cognitoPoolId) {
        this.cognitoPoolId = cognitoPoolId;
    }

    public String getCognitoRegion() {
        return cognitoRegion;
    }

    public void setCognitoRegion(String cognitoRegion) {
        this.cognitoRegion = cognitoRegion;
    }

    public String getIotPolicyName() {
        return iotPolicyName;
    }

    public void setIotPolicyName(String iotPolicyName) {
        this.iotPolicyName = iotPolicyName;
    }

    public String getThingName() {
        return thingName;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public String getAwsPort() {
        return awsPort;
    }

    public void setAwsPort(String awsPort) {
        this.awsPort = awsPort;
    }

    public String getAccessId() {
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getIotSecret() {
        return iotSecret;
    }

    public void setIotSecret(String iotSecret) {
        this.iotSecret = iotSecret;
    }
}
