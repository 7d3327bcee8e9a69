/*
 * Holds an order's state as four stored values, status, payStatus, packageType and a long time,
 * each with a plain getter and setter and no checks.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class OrderStatus implements Serializable {
    /**
     * status and payStatus are separate ints that the setters change independently of each other.
     */
    private int status ;
    private long time;
    private int payStatus;
    private int packageType;

    public int getPackageType() {
        return packageType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
