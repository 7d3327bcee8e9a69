package com.dormelin.ppsplayer;

/**
 * Receives the microphone volume while a voice talk records.
 */
public interface CameraPlayerRecordVolumeListener {
    void onCameraPlayerRecordvolume(int volume);
}
