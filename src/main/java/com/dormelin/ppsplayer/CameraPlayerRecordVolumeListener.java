package com.dormelin.ppsplayer;

/**
 * Receives the microphone volume while a voice talk records.
 */
public interface CameraPlayerRecordVolumeListener {
    void onCameraPlayerRecordvolume(int volume);

    /** Told when the recording fails, with the reason; listeners that don't care leave it out. */
    default void error(String message) {
    }
}
