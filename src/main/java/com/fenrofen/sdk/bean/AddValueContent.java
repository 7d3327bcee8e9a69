/*
 * Serializable pair of a maximum and a currently used count, both ints that default to 0; the
 * setters store any value without comparing the two.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AddValueContent implements Serializable {
    private int maxVal;
    private int curUsedVal;

    public int getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(int maxVal) {
        this.maxVal = maxVal;
    }

    public int getCurUsedVal() {
        return curUsedVal;
    }

    public void setCurUsedVal(int curUsedVal) {
        this.curUsedVal = curUsedVal;
    }
}
