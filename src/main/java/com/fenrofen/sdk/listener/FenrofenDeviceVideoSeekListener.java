package com.fenrofen.sdk.listener;

/** Told when a playback seek has taken effect. */
public interface FenrofenDeviceVideoSeekListener {
    void onVideoSeek();
}
