package com.fenrofen.base.entity.entity;

import java.io.Serializable;

/**
 * One video stream a device offers: its stream id and the name shown for it; check marks the
 * stream in use.
 */
public class VideoTypeInfo implements Serializable {

    private String streamId;
    private String videoTypeName;
    private boolean check;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public void setVideoTypeName(String videoTypeName) {
        this.videoTypeName = videoTypeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
