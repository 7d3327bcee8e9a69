/*
 * Gson-bound pair of integers mapped from the JSON keys "name" and "v_id"; both are boxed
 * Integers, so a missing key leaves its field null.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ClnInfo implements Serializable {
    @SerializedName("name")
    private Integer name;

    @SerializedName("v_id")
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
