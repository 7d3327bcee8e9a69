/*
 * Gson-mapped record of one time-lapse recording. @Keep stops code shrinking from removing or
 * renaming the class. When Gson is built to exclude fields without @Expose, only id, startTime,
 * endTime, status and interval take part in JSON, and the other fields keep their Java defaults
 * until set by hand.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TimeLapseRecordingInfo implements Serializable {
    @Expose
    private String id;
    private int section;
    private int duration;
    private int size;
    private String time;
    private int downStatus;
    /**
     * Read from and written to the JSON key start_time, whatever the Java field is called.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * The JSON key stop_time maps to the field endTime, so code that builds or reads the JSON must
     * use stop_time, not end_time.
     */
    @SerializedName("stop_time")
    @Expose
    private String endTime;
    @Expose
    private int status;
    @Expose
    private int interval;

    public int getDownStatus() {
        return downStatus;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getInterval() {
        return interval;
    }

    public int getSection() {
        return section;
    }

    public int getSize() {
        return size;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
