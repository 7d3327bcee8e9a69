/*
 * Holds one time plan entry and makes entries sortable by their time string. Beside id, time,
 * repeat days and the enable and single flags, it keeps auto, msg_enable, count, functionType and
 * evt, all set and read through accessors with no checks. Ordering depends on compareTo alone,
 * which looks only at time.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One time plan entry: its id, time, the week days it repeats on, and whether it is on and runs once only.
 */
public class SingleTimeInfo implements Serializable, Comparable<SingleTimeInfo> {
    private boolean auto;
    private boolean msg_enable;
    private int count;
    private String id;
    private String time;
    /**
     * The same list reference is stored and returned, so changes through either side are shared;
     * null until set.
     */
    private List<Integer> repeat;
    private boolean enable;
    private boolean single;
    private int functionType;
    private int evt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Integer> getRepeat() {
        return repeat;
    }

    public void setRepeat(List<Integer> repeat) {
        this.repeat = repeat;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public int getEvt() {
        return evt;
    }

    public void setEvt(int evt) {
        this.evt = evt;
    }
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isMsg_enable() {
        return msg_enable;
    }

    public void setMsg_enable(boolean msg_enable) {
        this.msg_enable = msg_enable;
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    /** Plans sort by their time of day ("HH:mm"). */
    @Override
    public int compareTo(SingleTimeInfo other) {
        // Compares the time strings character by character, so zero-padded "HH:mm" sorts by clock
        // time: "08:30" before "18:00" since '0' < '1', but "8:30" sorts after "18:00".
        // String.valueOf turns a null time into "null", which sorts after any digit; other itself
        // must not be null. Entries with equal times compare as 0, so a sorted set keeps only one
        // of them.
        return String.valueOf(time).compareTo(String.valueOf(other.time));
    }
}
