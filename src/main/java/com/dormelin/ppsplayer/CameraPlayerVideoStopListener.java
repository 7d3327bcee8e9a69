package com.dormelin.ppsplayer;

/**
 * Told when a preview or playback stream closes, with its code (the stream id).
 */
public interface CameraPlayerVideoStopListener {
    void onCameraPlayerVideoClosed(int code);
}
