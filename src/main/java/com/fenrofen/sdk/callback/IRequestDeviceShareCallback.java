package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IRequestDeviceShareCallback {
    void onSuccess(String code);

    void onError(int code, String msg);
}
