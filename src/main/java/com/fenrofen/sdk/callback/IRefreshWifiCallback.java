package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onFailed with the error code and message.
 */
public interface IRefreshWifiCallback {
    void onSuccess(int strength);

    void onFailed(int errorCode, String msg);
}
