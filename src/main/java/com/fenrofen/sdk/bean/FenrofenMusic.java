/*
 * Carries one song's identity, location and device-side progress as plain mutable fields that the
 * getters return unchanged. FenrofenMusicBaby extends this class without adding members, so any
 * field added here is inherited by the baby monitor's list too. A fresh instance has null strings,
 * downloadPercent and the int codes at 0, and both flags false.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A song the device can play (also a soothing song of the baby monitor): its id, name, format and url, its source app and kind, and its download and play state on the device.
 */
public class FenrofenMusic implements Serializable {
    private String musicID;
    private String musicName;
    private String musicFormat;
    private String musicUrl;
    /**
     * A plain int that nothing here clamps to 0-100, so a caller showing progress must bound it
     * itself.
     */
    private int downloadPercent;
    private boolean playing;
    /**
     * sourceApp and type are bare int codes with no constants in this class; their meaning comes
     * from whoever sets them, and both read 0 until set.
     */
    private int sourceApp;
    private int type;
    private boolean soothingMusicTag;

    public String getMusicID() {
        return musicID;
    }

    public void setMusicID(String musicID) {
        this.musicID = musicID;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicFormat() {
        return musicFormat;
    }

    public void setMusicFormat(String musicFormat) {
        this.musicFormat = musicFormat;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public int getDownloadPercent() {
        return downloadPercent;
    }

    public void setDownloadPercent(int downloadPercent) {
        this.downloadPercent = downloadPercent;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getSourceApp() {
        return sourceApp;
    }

    public void setSourceApp(int sourceApp) {
        this.sourceApp = sourceApp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSoothingMusicTag() {
        return soothingMusicTag;
    }

    public void setSoothingMusicTag(boolean soothingMusicTag) {
        this.soothingMusicTag = soothingMusicTag;
    }
}
