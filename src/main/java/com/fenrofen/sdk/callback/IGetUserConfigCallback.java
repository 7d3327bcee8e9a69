package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onFailed with the error code and message.
 */
public interface IGetUserConfigCallback {
    void onSuccess(String config);

    void onFailed(int errorCode, String msg);
}
