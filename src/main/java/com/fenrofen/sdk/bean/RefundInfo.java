/*
 * Keeps the refund data of one order as plain fields with getters and setters and no logic.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The refund of an order: id, amount, reason and state.
 */
public class RefundInfo implements Serializable {
    private String refundId;
    /**
     * Defaults to false, so a refund reads as unsupported until this is set.
     */
    private boolean supportRefund;
    /**
     * A String rather than a number, so the amount keeps the exact text it was given and must be
     * parsed before any arithmetic.
     */
    private String actualRefundMoney;
    private String orderNum;
    private String reason;
    /**
     * An int code whose values this class does not interpret; it reads 0 until set.
     */
    private int status;

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public boolean isSupportRefund() {
        return supportRefund;
    }

    public void setSupportRefund(boolean supportRefund) {
        this.supportRefund = supportRefund;
    }

    public String getActualRefundMoney() {
        return actualRefundMoney;
    }

    public void setActualRefundMoney(String actualRefundMoney) {
        this.actualRefundMoney = actualRefundMoney;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
