package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The baby's movement data.
 */
public class BabyMovementData implements Serializable {
    private String downSleepCount;
    private String bodyMoveCount;
    private List<String> dateList;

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

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }
}
