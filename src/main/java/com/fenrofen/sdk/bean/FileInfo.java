/*
 * Describes one stored media file with mutable fields that the getters return as set. Nothing here
 * opens or checks path, or derives anything from it, so every value is only what the caller wrote.
 * Unset strings are null, the int codes and changeTime are 0, and both flags are false.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A photo or video file kept by the app: its path, time and section, its state, and whether it is a video or a face picture.
 */
public class FileInfo implements Serializable {
    private String path;
    /**
     * The two time fields differ in type: time is kept as text and changeTime as a long, and
     * setting one does not update the other.
     */
    private String time;
    private int section;
    private long changeTime;
    private int status;
    private int psd;
    private String recordName;
    /**
     * video and isFace are separate flags; nothing here keeps them exclusive, so both may be true.
     */
    private boolean video;
    private boolean isFace;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPsd() {
        return psd;
    }

    public void setPsd(int psd) {
        this.psd = psd;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isFace() {
        return isFace;
    }

    public void setIsFace(boolean isFace) {
        this.isFace = isFace;
    }
}
