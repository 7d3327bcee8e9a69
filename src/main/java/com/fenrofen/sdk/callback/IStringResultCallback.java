package com.fenrofen.sdk.callback;

/**
 * Result of an SDK request that returns a string: the string, or the server's error code and
 * message.
 */
public interface IStringResultCallback {
    void onSuccess(String result);

    void onError(int errorCode, String errorMsg);
}
