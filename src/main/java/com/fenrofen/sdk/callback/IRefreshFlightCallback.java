package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onFailed with the error code and message.
 */
public interface IRefreshFlightCallback {
    void onSuccess(int lightStatus);

    void onFailed(int code, String msg);
}
