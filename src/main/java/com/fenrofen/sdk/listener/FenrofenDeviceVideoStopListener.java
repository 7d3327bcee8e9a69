package com.fenrofen.sdk.listener;

/** Told when the device closes a running video, with the reason code. */
public interface FenrofenDeviceVideoStopListener {
    void onVideoClosed(int code);
}
