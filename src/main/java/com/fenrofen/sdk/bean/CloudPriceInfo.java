package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The price of a cloud plan.
 */
public class CloudPriceInfo implements Serializable {
    private int trialCloud;
    private int cloudStatus;
    private String threeM;
    private String sevenM;
    private String thirtyM;
    private String threeY;
    private String sevenY;
    private String thirtyY;
    public int getTrialCloud() {
        return trialCloud;
    }

    public void setTrialCloud(int trialCloud) {
        this.trialCloud = trialCloud;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public String getThreeM() {
        return threeM;
    }

    public void setThreeM(String threeM) {
        this.threeM = threeM;
    }

    public String getSevenM() {
        return sevenM;
    }

    public void setSevenM(String sevenM) {
        this.sevenM = sevenM;
    }

    public String getThirtyM() {
        return thirtyM;
    }

    public void setThirtyM(String thirtyM) {
        this.thirtyM = thirtyM;
    }

    public String getThreeY() {
        return threeY;
    }

    public void setThreeY(String threeY) {
        this.threeY = threeY;
    }

    public String getSevenY() {
        return sevenY;
    }

    public void setSevenY(String sevenY) {
        this.sevenY = sevenY;
    }

    public String getThirtyY() {
        return thirtyY;
    }

    public void setThirtyY(String thirtyY) {
        this.thirtyY = thirtyY;
    }
}
