package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One watch (guard) position of a PTZ camera: the video channel, whether it is enabled, the
 * preset number it returns to and the time it waits before returning. Values are -1 when the
 * device did not report them.
 */
public class WatchPosition implements Serializable {
    private static final long serialVersionUID = 1L;

    private int vid;
    private int enable;
    private int presetNo;
    private int time;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getPresetNo() {
        return presetNo;
    }

    public void setPresetNo(int presetNo) {
        this.presetNo = presetNo;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
