package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One sleep (or other timed) period of a device: start and end time (HH:mm), the week days it repeats
 * on, whether it is on, and the edit mark the lists use when deleting (delMsgFlag).
 */
public class SleepTimeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String startTime;
    private String endTime;
    private ArrayList<Integer> repeat;
    private boolean enable;
    private int delMsgFlag;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ArrayList<Integer> getRepeat() {
        return repeat;
    }

    public void setRepeat(ArrayList<Integer> repeat) {
        this.repeat = repeat;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getDelMsgFlag() {
        return delMsgFlag;
    }

    public void setDelMsgFlag(int delMsgFlag) {
        this.delMsgFlag = delMsgFlag;
    }
}
