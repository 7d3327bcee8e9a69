/*
 * Holds the signed-in user's data as one serializable bean: identity and token, profile, push and
 * client ids, login details, the apiServer, logServer, partnerId and fenrofenPlat strings, and the
 * iotType platform mark. Every field is private and reached through a plain getter and setter that
 * stores or returns the value unchanged, so the bean keeps no rules between fields. String fields
 * stay null and numeric fields 0 until a setter fills them.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The signed-in user as the login answer gives it: id, account, token, names and picture, country
 * and phone code, push alias and client ids, login type and time, the ring duration and sound
 * flag, the e-mail verification flag, the server time and the audio server to talk through.
 */
public class UserInfo implements Serializable {
    /**
     * These six strings come before serialVersionUID but are ordinary instance fields; the static
     * constant between them and userID is not part of the serialized state.
     */
    private String apiServer;
    private String partnerId;
    private String logServer;
    private String fenrofenPlatOpenApiServer;
    private String fenrofenPlatDomain;
    private String fenrofenPlatSignature;
    /**
     * Declared explicitly so Java serialization does not derive the ID from the class shape; a
     * stream written before a field was added still reads back, with the new field left at its
     * default.
     */
    private static final long serialVersionUID = 1L;

    private long userID;
    private String userAccount;
    /**
     * Returned exactly as stored; the bean neither checks nor refreshes it.
     */
    private String userToken;
    private String nickName;
    /**
     * Separate from nickName; each is set and read on its own.
     */
    private String userName;
    private String imageUrl;
    /**
     * imageUrl and userIcon are two separate picture strings; setting one leaves the other as it
     * was.
     */
    private String userIcon;
    private String countryCode;
    private String phoneCode;
    private String jpushAlias;
    private String soundFlag;
    /**
     * clientID and clientId are two distinct fields with their own accessors, so a value set
     * through setClientID is not seen by getClientId.
     */
    private String clientID;
    private String clientId;
    /**
     * An int that reads 0 until set, so an unset login type looks the same as type 0.
     */
    private int loginType;
    private String loginTime;
    /**
     * Held as a string, so callers that need a number must parse it and handle null or non-numeric
     * text themselves.
     */
    private String ringDuration;
    private int emailAuthFlag;
    /**
     * Kept as an unparsed string.
     */
    private String serverTime;
    private String audioServer;
    /**
     * An int that stays 0 unless set.
     */
    private int promotion;
    /** The IoT platform the account is served by (2: the token is kept, no MQTT connection is made). */
    private int iotType;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getJpushAlias() {
        return jpushAlias;
    }

    public void setJpushAlias(String jpushAlias) {
        this.jpushAlias = jpushAlias;
    }

    public String getSoundFlag() {
        return soundFlag;
    }

    public void setSoundFlag(String soundFlag) {
        this.soundFlag = soundFlag;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getRingDuration() {
        return ringDuration;
    }

    public void setRingDuration(String ringDuration) {
        this.ringDuration = ringDuration;
    }

    public int getEmailAuthFlag() {
        return emailAuthFlag;
    }

    public void setEmailAuthFlag(int emailAuthFlag) {
        this.emailAuthFlag = emailAuthFlag;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getAudioServer() {
        return audioServer;
    }

    public void setAudioServer(String audioServer) {
        this.audioServer = audioServer;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }
    public String getApiServer() {
        return apiServer;
    }

    public void setApiServer(String apiServer) {
        this.apiServer = apiServer;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getLogServer() {
        return logServer;
    }

    public void setLogServer(String logServer) {
        this.logServer = logServer;
    }

    public String getFenrofenPlatOpenApiServer() {
        return fenrofenPlatOpenApiServer;
    }

    public void setFenrofenPlatOpenApiServer(String fenrofenPlatOpenApiServer) {
        this.fenrofenPlatOpenApiServer = fenrofenPlatOpenApiServer;
    }

    public String getFenrofenPlatDomain() {
        return fenrofenPlatDomain;
    }

    public void setFenrofenPlatDomain(String fenrofenPlatDomain) {
        this.fenrofenPlatDomain = fenrofenPlatDomain;
    }

    public String getFenrofenPlatSignature() {
        return fenrofenPlatSignature;
    }

    public void setFenrofenPlatSignature(String fenrofenPlatSignature) {
        this.fenrofenPlatSignature = fenrofenPlatSignature;
    }

    /**
     * Returns the platform mark described on the field; it reads 0 until set, which is a different
     * value from 2.
     */
    public int getIotType() {
        return iotType;
    }

    public void setIotType(int iotType) {
        this.iotType = iotType;
    }
}
