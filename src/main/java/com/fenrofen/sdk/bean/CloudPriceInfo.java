/*
 * Holds one set of cloud plan prices as mutable fields with plain getters and setters. There are
 * nine BigDecimal amounts in three groups of three, with names ending in M, Y and S, plus two int
 * values for trial and status. CloudServiceInfo holds two of these, one as its event prices and
 * one as its continue prices.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The price of a cloud plan.
 */
public class CloudPriceInfo implements Serializable {
    /**
     * Kept as an int, while CloudServiceInfo keeps its trial flag as a boolean. Nothing here
     * checks the value or limits its range.
     */
    private int trialCloud;
    private int cloudStatus;
    /**
     * Prices are BigDecimal, so amounts keep their exact decimal digits. Each one stays null until
     * its setter runs, so callers must check for null before formatting or comparing.
     */
    private BigDecimal threeM;
    private BigDecimal sevenM;
    private BigDecimal thirtyM;
    private BigDecimal threeY;
    private BigDecimal sevenY;
    private BigDecimal thirtyY;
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

    public BigDecimal getThreeM() {
        return threeM;
    }

    public void setThreeM(BigDecimal threeM) {
        this.threeM = threeM;
    }

    public BigDecimal getSevenM() {
        return sevenM;
    }

    public void setSevenM(BigDecimal sevenM) {
        this.sevenM = sevenM;
    }

    public BigDecimal getThirtyM() {
        return thirtyM;
    }

    public void setThirtyM(BigDecimal thirtyM) {
        this.thirtyM = thirtyM;
    }

    public BigDecimal getThreeY() {
        return threeY;
    }

    public void setThreeY(BigDecimal threeY) {
        this.threeY = threeY;
    }

    public BigDecimal getSevenY() {
        return sevenY;
    }

    public void setSevenY(BigDecimal sevenY) {
        this.sevenY = sevenY;
    }

    public BigDecimal getThirtyY() {
        return thirtyY;
    }

    public void setThirtyY(BigDecimal thirtyY) {
        this.thirtyY = thirtyY;
    }

    /**
     * The S group is declared after the M and Y accessors but works the same way: an unset price
     * is null, not zero.
     */
    private BigDecimal threeS;
    private BigDecimal sevenS;
    private BigDecimal thirtyS;

    public BigDecimal getThreeS() {
        return threeS;
    }

    public void setThreeS(BigDecimal threeS) {
        this.threeS = threeS;
    }

    public BigDecimal getSevenS() {
        return sevenS;
    }

    public void setSevenS(BigDecimal sevenS) {
        this.sevenS = sevenS;
    }

    public BigDecimal getThirtyS() {
        return thirtyS;
    }

    public void setThirtyS(BigDecimal thirtyS) {
        this.thirtyS = thirtyS;
    }
}
