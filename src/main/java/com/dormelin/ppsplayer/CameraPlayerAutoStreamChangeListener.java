package com.dormelin.ppsplayer;

/**
 * Told when the player switches the stream (quality) on its own, with the new stream.
 */
public interface CameraPlayerAutoStreamChangeListener {
    void onStreamChange(int stream);
}
