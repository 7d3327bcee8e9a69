/*
 * Serializable vital-sign setting: an int enable flag with int min and max bounds. Nothing here
 * checks that min is at most max or defines which enable values count as on, and unset fields read
 * 0.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class VitalSignsBean implements Serializable {

    private int enable;
    private int min;
    private int max;

    public int getEnable() {
        return enable;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
