/*
 * Carries the customer service state as one String field, which is null until set.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The state of the customer service.
 */
public class CustomerStatusBean implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
