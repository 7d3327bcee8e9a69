package com.fenrofen.sdk.callback;

/**
 * The device's online status (as FenrofenIotController.parseStatus maps it), or the error code and
 * message.
 */
public interface IGetDeviceStatusCallback {
    void onSuccess(int status);

    void onFailed(int errorCode, String errorMsg);
}
