/*
 * Carries one app announcement: a numeric id, its text, the app protocol version it targets, and a
 * start and end time held as longs. Values are stored exactly as set; nothing here checks that
 * start comes before end.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * An announcement of the app: its id, content, the protocol version it is for, and when it shows.
 */
public class Announcement implements Serializable {
    private int announcementId;
    private String announcementContent;
    /**
     * An int compared with nothing in this class, so any match against the running app's protocol
     * version is left to the caller.
     */
    private int appProtocolVersion;
    /**
     * Start and end have no unit fixed here, and this class never compares them with the current
     * time, so any display window must be checked using these raw values.
     */
    private long start;
    private long end;

    public int getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
    }

    public String getAnnouncementContent() {
        return announcementContent;
    }

    public void setAnnouncementContent(String announcementContent) {
        this.announcementContent = announcementContent;
    }

    public int getAppProtocolVersion() {
        return appProtocolVersion;
    }

    public void setAppProtocolVersion(int appProtocolVersion) {
        this.appProtocolVersion = appProtocolVersion;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
