package com.fenrofen.sdk;

import java.io.Serializable;

/**
 * One segment of a cloud video: its url (or, once downloaded, its local path) and its duration
 * in seconds, as the playlist writes them (#EXTINF).
 */
public class VideoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private int duration;

    public VideoInfo() {
    }

    public VideoInfo(String url, int duration) {
        this.url = url;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
