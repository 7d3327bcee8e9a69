package com.fenrofen.sdk.listener;

/** Told when an MP4 recording stops by itself, with the reason code. */
public interface FenrofenDeviceRecordMp4Listener {
    void RecordMp4Interrupt(int code);
}
