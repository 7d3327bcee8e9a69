package com.fenrofen.sdk.callback;

/**
 * Result of an SDK request that returns nothing: success, or the server's error code and message.
 */
public interface IResultCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
