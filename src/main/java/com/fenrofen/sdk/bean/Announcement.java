package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * An announcement of the app: its id, content, the protocol version it is for, and when it shows.
 */
public class Announcement implements Serializable {
    private String announcementId;
    private String announcementContent;
    private String appProtocolVersion;
    private long start;
    private long end;

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getAnnouncementContent() {
        return announcementContent;
    }

    public void setAnnouncementContent(String announcementContent) {
        this.announcementContent = announcementContent;
    }

    public String getAppProtocolVersion() {
        return appProtocolVersion;
    }

    public void setAppProtocolVersion(String appProtocolVersion) {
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
