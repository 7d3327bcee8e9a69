/*
 * Serializable holder of four values that Gson maps from the JSON keys "v_id", "ptz2", "ptz_l" and
 * "bps2". Getters and setters pass values through unchanged.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MscInfo implements Serializable {

    /**
     * The field is boxed, so it is null when the key is missing. Its accessors are named getVId
     * and setVId.
     */
    @SerializedName("v_id")
    private Integer vId;
    @SerializedName("ptz2")
    private Integer ptz2;
    @SerializedName("ptz_l")
    private Integer ptzL;
    @SerializedName("bps2")
    private String bps2;

    public Integer getVId() {
        return vId;
    }

    public void setVId(Integer vId) {
        this.vId = vId;
    }

    public Integer getPtz2() {
        return ptz2;
    }

    public void setPtz2(Integer ptz2) {
        this.ptz2 = ptz2;
    }

    public Integer getPtzL() {
        return ptzL;
    }

    public void setPtzL(Integer ptzL) {
        this.ptzL = ptzL;
    }

    public String getBps2() {
        return bps2;
    }

    public void setBps2(String bps2) {
        this.bps2 = bps2;
    }
}
