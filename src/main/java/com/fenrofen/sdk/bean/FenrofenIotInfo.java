/*
 * Holds connection and access settings, including MQTT host, port and signature, platform
 * endpoints, access ID and key, and a cache end time. The values pass between Android components
 * as a Parcelable. The field-by-field write order in writeToParcel is read back in exactly the
 * same sequence by the Parcel constructor, and CREATOR links Android's unparceling to that
 * constructor. clone gives a shallow field copy through Object.clone. Setters store values as
 * given with no checks.
 */
package com.fenrofen.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FenrofenIotInfo implements Parcelable, Cloneable {
    /**
     * A long set only through its setter or read from a parcel. Nothing in this class compares it
     * with a clock.
     */
    private long cacheEndTime;
    private String fenrofenMqttHost;
    private String fenrofenMqttPort;
    private String fenrofenMqttSignature;
    private String accessId;
    private String accessKey;
    /**
     * A plain int flag. This class does not check which values are valid.
     */
    private int aliIotEnable;
    private String ossPath;

    private String fenrofenPlatOpenApiServer;
    private String fenrofenPlatDomain;
    private String fenrofenCustomerMqttHost;
    private String fenrofenPlatSignature;


    public FenrofenIotInfo() {
    }

    /**
     * Object.clone copies each field. All fields are primitives or immutable Strings, so the copy
     * can be changed through its setters without affecting the original. Because the class
     * implements Cloneable, the catch branch cannot run, and null would be returned only if it
     * did.
     */
    @Override
    public Object clone() {
        FenrofenIotInfo stu = null;
        try {
            stu = (FenrofenIotInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }


    public String getAccessId() {
        return accessId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public int getAliIotEnable() {
        return aliIotEnable;
    }

    public String getOssPath() {
        return ossPath;
    }

    public String getFenrofenPlatOpenApiServer() {
        return fenrofenPlatOpenApiServer;
    }

    public String getFenrofenPlatDomain() {
        return fenrofenPlatDomain;
    }

    public String getFenrofenPlatSignature() {
        return fenrofenPlatSignature;
    }

    public String getFenrofenCustomerMqttHost() {
        return fenrofenCustomerMqttHost;
    }

    public long getCacheEndTime() {
        return cacheEndTime;
    }

    public String getFenrofenMqttSignature() {
        return fenrofenMqttSignature;
    }

    public String getFenrofenMqttPort() {
        return fenrofenMqttPort;
    }

    public String getFenrofenMqttHost() {
        return fenrofenMqttHost;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setAliIotEnable(int aliIotEnable) {
        this.aliIotEnable = aliIotEnable;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public void setFenrofenCustomerMqttHost(String fenrofenCustomerMqttHost) {
        this.fenrofenCustomerMqttHost = fenrofenCustomerMqttHost;
    }

    public void setCacheEndTime(long cacheEndTime) {
        this.cacheEndTime = cacheEndTime;
    }

    public void setFenrofenMqttHost(String fenrofenMqttHost) {
        this.fenrofenMqttHost = fenrofenMqttHost;
    }

    public void setFenrofenMqttPort(String fenrofenMqttPort) {
        this.fenrofenMqttPort = fenrofenMqttPort;
    }

    public void setFenrofenMqttSignature(String fenrofenMqttSignature) {
        this.fenrofenMqttSignature = fenrofenMqttSignature;
    }

    public void setFenrofenPlatDomain(String fenrofenPlatDomain) {
        this.fenrofenPlatDomain = fenrofenPlatDomain;
    }

    public void setFenrofenPlatOpenApiServer(String fenrofenPlatOpenApiServer) {
        this.fenrofenPlatOpenApiServer = fenrofenPlatOpenApiServer;
    }

    public void setFenrofenPlatSignature(String fenrofenPlatSignature) {
        this.fenrofenPlatSignature = fenrofenPlatSignature;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the Parcel constructor reads
        dest.writeLong(this.cacheEndTime);
        // The write sequence does not follow field declaration order: fenrofenCustomerMqttHost
        // comes after the port, and accessKey comes before accessId. Any new field must be added
        // at the same position here and in the Parcel constructor.
        dest.writeString(this.fenrofenMqttHost);
        dest.writeString(this.fenrofenMqttPort);
        dest.writeString(this.fenrofenCustomerMqttHost);
        dest.writeString(this.fenrofenMqttSignature);
        dest.writeString(this.fenrofenPlatOpenApiServer);
        dest.writeString(this.fenrofenPlatDomain);
        dest.writeString(this.fenrofenPlatSignature);
        dest.writeString(this.accessKey);
        dest.writeString(this.accessId);
        dest.writeInt(this.aliIotEnable);
        dest.writeString(this.ossPath);
    }

    /**
     * Reads with readLong, readString and readInt in the writeToParcel sequence. A reordered read
     * would load one field's value into another, for example swapping accessKey and accessId, and
     * gives no error.
     */
    public FenrofenIotInfo(Parcel in) {
        this.cacheEndTime = in.readLong();
        this.fenrofenMqttHost = in.readString();
        this.fenrofenMqttPort = in.readString();
        this.fenrofenCustomerMqttHost = in.readString();
        this.fenrofenMqttSignature = in.readString();
        this.fenrofenPlatOpenApiServer = in.readString();
        this.fenrofenPlatDomain = in.readString();
        this.fenrofenPlatSignature = in.readString();
        this.accessKey = in.readString();
        this.accessId = in.readString();
        this.aliIotEnable = in.readInt();
        this.ossPath = in.readString();
    }

    /**
     * Android unparceling looks up this public static field named CREATOR, so the name and
     * modifiers must stay as they are. newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<FenrofenIotInfo> CREATOR = new Creator<FenrofenIotInfo>() {
        @Override
        public FenrofenIotInfo createFromParcel(Parcel source) {
            return new FenrofenIotInfo(source);
        }

        @Override
        public FenrofenIotInfo[] newArray(int size) {
            return new FenrofenIotInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and numbers and no file descriptors.
        return 0;
    }
}
