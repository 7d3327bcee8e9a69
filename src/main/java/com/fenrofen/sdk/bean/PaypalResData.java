/*
 * Holds two public String fields that also have getters and setters, so code may read or write
 * them directly without going through the accessors.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The PayPal order made for a payment.
 */
public class PaypalResData implements Serializable {
    public String type;
    public String token;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
