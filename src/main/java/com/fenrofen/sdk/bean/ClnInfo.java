package com.fenrofen.sdk.bean;

import java.io.Serializable;

import serialization.ConfigKey;

/**
 * Both fields are boxed, so a missing key stays null rather than 0.
 */
public class ClnInfo implements Serializable {
    @ConfigKey("name")
    private Integer name;

    @ConfigKey("v_id")
    private Integer vId;

    public Integer getName() {
        return name;
    }

    public Integer getvId() {
        return vId;
    }

    public void setName(Integer name) {
        this.name = name;
    }

    public void setvId(Integer vId) {
        this.vId = vId;
    }
}
