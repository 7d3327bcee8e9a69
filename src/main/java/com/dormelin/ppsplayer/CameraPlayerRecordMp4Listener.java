package com.dormelin.ppsplayer;

/**
 * Told when recording a stream to mp4 is interrupted: which recording (0 preview, 1 playback)
 * and the code.
 */
public interface CameraPlayerRecordMp4Listener {
    void recordMp4Interrupt(int index, int code);
}
