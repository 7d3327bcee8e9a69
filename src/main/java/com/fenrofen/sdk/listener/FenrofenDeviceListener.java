package com.fenrofen.sdk.listener;

/** Result of one device (player) command: the device reply, or the error text. */
public interface FenrofenDeviceListener {
    void onSuccess(String successMsg);

    void onFailed(String errorMsg);
}
