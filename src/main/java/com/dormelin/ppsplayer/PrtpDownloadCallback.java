package com.dormelin.ppsplayer;

/**
 * Receives a file downloaded from a device in chunks: each chunk with its progress, then success
 * or the failure with its code and message.
 */
public interface PrtpDownloadCallback {
    void onDataCallback(int progress, byte[] data);

    void onSuccess();

    void onFail(int code, String message);
}
