package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The cloud video configuration a device reports ("videoCloudConfig": type and awsCompat);
 * it overrides the device's top-level cloudType and awsCloudCompat.
 */
public class VideoCloudConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private int type;
    private int awsCompat;

    public VideoCloudConfig() {
    }

    public VideoCloudConfig(int type, int awsCompat) {
        this.type = type;
        this.awsCompat = awsCompat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAwsCompat() {
        return awsCompat;
    }

    public void setAwsCompat(int awsCompat) {
        this.awsCompat = awsCompat;
    }
}
