package com.fenrofen.sdk.listener;

/** The microphone level while a voice talk records, or why the recording failed. */
public interface FenrofenDeviceTalkVolumeListener {
    void onTalkVolume(int volume);

    void onFailed(String errorMsg);
}
