/*
 * Carries a named zoom setting for video channel vId, with its value, max and step kept as
 * Strings, so callers must parse them before any arithmetic.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The zoom step of a camera lens.
 */
public class ZoomStepInfo implements Serializable {
    private String name;
    private int vId;
    private String value;
    private String max;
    private String step;

    /**
     * Under JavaBeans naming, getVId and setVId give the property name VId, because a name whose
     * first two letters are capitals keeps its case.
     */
    public int getVId() {
        return vId;
    }

    public void setVId(int vId) {
        this.vId = vId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
