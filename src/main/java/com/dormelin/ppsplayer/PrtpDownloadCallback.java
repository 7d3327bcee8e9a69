package com.dormelin.ppsplayer;

/**
 * Receives a file downloaded from a device in chunks: the start once the device accepts the
 * request, each chunk with its progress, then success or the failure with its code and message.
 */
public interface PrtpDownloadCallback {
    void onStart();

    void onDataCallback(int progress, byte[] data);

    void onSuccess();

    void onFail(int code, String message);
}
