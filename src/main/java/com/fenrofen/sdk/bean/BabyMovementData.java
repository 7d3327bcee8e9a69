/*
 * Holds a baby's movement summary: two counts kept as strings and a list of entries, each a nested
 * Date with a type string and a time string t. Inside this file the nested Date hides
 * java.util.Date by name. It has getters only, so its fields are filled only by something that
 * writes private fields directly.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The baby's movement data.
 */
public class BabyMovementData implements Serializable {
    /**
     * Counts are strings, so an absent count is null rather than 0.
     */
    private String downSleepCount;
    private String bodyMoveCount;
    private List<Date> dateList;

    public String getDownSleepCount() {
        return downSleepCount;
    }

    public void setDownSleepCount(String downSleepCount) {
        this.downSleepCount = downSleepCount;
    }

    public String getBodyMoveCount() {
        return bodyMoveCount;
    }

    public void setBodyMoveCount(String bodyMoveCount) {
        this.bodyMoveCount = bodyMoveCount;
    }

    public List<Date> getDateList() {
        return dateList;
    }

    public void setDateList(List<Date> dateList) {
        this.dateList = dateList;
    }

    /** One movement entry: its kind and its time. */
    public static class Date implements Serializable {
        private String type;
        private String t;

        public String getType() {
            return type;
        }

        public String getT() {
            return t;
        }
    }
}
