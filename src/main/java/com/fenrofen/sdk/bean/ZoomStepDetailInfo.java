package com.fenrofen.sdk.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName values match the field names, so renaming a field keeps its external key.
 */
public class ZoomStepDetailInfo implements Serializable {
    @SerializedName("max")
    private String max;
    @SerializedName("step")
    private String step;
    /**
     * A boxed Integer, so it stays null when the key is absent; unboxing it then throws.
     */
    @SerializedName("v_id")
    private Integer v_id;

    public String getMax() {
        return max;
    }

    public String getStep() {
        return step;
    }

    public Integer getV_id() {
        return v_id;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setV_id(Integer v_id) {
        this.v_id = v_id;
    }
}
