package com.fenrofen.sdk.listener;

/** Result of an SD-card record download command. */
public interface FenrofenDeviceSdRecordDownloadListener {
    void onSuccess(int startTimestamp);

    void onFailed(int state, String msg);
}
