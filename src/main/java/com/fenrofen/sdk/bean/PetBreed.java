/*
 * Plain record of one breed with getters and setters and no logic; unset bounds read 0 and unset
 * strings read null.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A pet breed with its weight range.
 */
public class PetBreed implements Serializable {
    private String id;
    private String name;
    private String avatar;
    /**
     * min and max are ints with no check that min does not exceed max; PetInfo keeps its min and
     * max as Strings, so copying a range between the two classes needs parsing or formatting.
     */
    private int min;
    private int max;
    private String unit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
