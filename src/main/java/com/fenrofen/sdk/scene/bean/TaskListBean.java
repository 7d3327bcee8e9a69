package com.fenrofen.sdk.scene.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A dp of a device that a scene can set or watch, with its name.
 */
public class TaskListBean implements Serializable {
    private long dpId;
    private String name;
    private Property property;
    private Range range;

    public long getDpId() {
        return dpId;
    }

    public void setDpId(long dpId) {
        this.dpId = dpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Property getProperty() {
        return property;
    }

    public Range getRange() {
        return range;
    }

    /** The dp's unit and its current value. */
    public static class Property implements Serializable {
        private String unit;
        private int value;

        public String getUnit() {
            return unit;
        }

        public int getValue() {
            return value;
        }
    }

    /** The values the dp can take, in the server's order. */
    public static class Range implements Serializable {
        private List<Object> values;

        public List<Object> getValues() {
            return values;
        }
    }
}
