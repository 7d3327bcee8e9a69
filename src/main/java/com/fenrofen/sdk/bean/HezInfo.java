/*
 * Holds three values, max, step and v_id. Its toString prints them in the order v_id, max, step.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class HezInfo implements Serializable {
    private int max;
    private String step;
    private int v_id;

    public int getMax() {
        return max;
    }

    public String getStep() {
        return step;
    }

    public int getVId() {
        return v_id;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setVId(int v_id) {
        this.v_id = v_id;
    }

    //自定义tostring
    @Override
    public String toString() {
        // step is printed inside single quotes, so a null step shows as 'null' and an empty step
        // shows as ''.
        return "HezInfo{" +
                "v_id=" + v_id +
                ", max=" + max +
                ", step='" + step + '\'' +
                '}';
    }
}
