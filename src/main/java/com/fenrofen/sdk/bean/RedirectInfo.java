/*
 * Stores the redirect servers, the log settings and the cache end time as plain fields, and offers
 * a clone that copies them all in one step. Every field is a primitive or a String, so the copy
 * shares nothing that can change afterwards.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The servers the account is redirected to, and how long that holds.
 */
public class RedirectInfo implements Serializable, Cloneable {
    /**
     * Zero until set. Nothing in this class compares it with the clock, so any expiry check is
     * made by its caller.
     */
    private long cacheEndTime;
    private String apiServer;
    private String logServer;
    private String logConfig;
    private String audioServer;
    private int supportClient;
    private String logServerNew;
    private int devVersionCache;

    public long getCacheEndTime() {
        return cacheEndTime;
    }

    public void setCacheEndTime(long cacheEndTime) {
        this.cacheEndTime = cacheEndTime;
    }

    public String getApiServer() {
        return apiServer;
    }

    public void setApiServer(String apiServer) {
        this.apiServer = apiServer;
    }

    public String getLogServer() {
        return logServer;
    }

    public void setLogServer(String logServer) {
        this.logServer = logServer;
    }

    public String getLogConfig() {
        return logConfig;
    }

    public void setLogConfig(String logConfig) {
        this.logConfig = logConfig;
    }

    public String getAudioServer() {
        return audioServer;
    }

    public void setAudioServer(String audioServer) {
        this.audioServer = audioServer;
    }

    public int getSupportClient() {
        return supportClient;
    }

    public void setSupportClient(int supportClient) {
        this.supportClient = supportClient;
    }

    public String getLogServerNew() {
        return logServerNew;
    }

    public void setLogServerNew(String logServerNew) {
        this.logServerNew = logServerNew;
    }

    public int getDevVersionCache() {
        return devVersionCache;
    }

    public void setDevVersionCache(int devVersionCache) {
        this.devVersionCache = devVersionCache;
    }

    /**
     * Object.clone makes a field-by-field copy. Because the fields are primitives and immutable
     * Strings, calling a setter on the copy leaves the original as it was.
     */
    @Override
    public RedirectInfo clone() {
        try {
            return (RedirectInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here, and the catch is
            // there only because the checked exception has to be handled.
            throw new AssertionError(e);
        }
    }
}
