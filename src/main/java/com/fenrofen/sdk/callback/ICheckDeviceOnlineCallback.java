package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ICheckDeviceOnlineCallback {
    void onSuccess(String deviceID, boolean online);

    void onError(int errorCode, String errorMsg);
}
