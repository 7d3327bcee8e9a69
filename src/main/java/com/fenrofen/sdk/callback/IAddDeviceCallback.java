package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IAddDeviceCallback {
    void onSuccess(int deviceTypeID, String snNum, String deviceId);

    void onError(int errorCode, String error);
}
