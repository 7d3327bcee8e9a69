/*
 * Holds one growth entry of a baby, keyed by an id, with weight, height and time all kept as
 * strings.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One growth record of the baby: weight and height at a time.
 */
public class BabyGrowthRecord implements Serializable {
    private String id;
    /**
     * Weight and height are strings, not numbers, so callers must parse them and cope with blank
     * or malformed text themselves.
     */
    private String weight;
    private String height;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
