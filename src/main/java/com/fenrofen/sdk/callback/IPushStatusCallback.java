package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IPushStatusCallback {
    void onSuccess(int status);

    void onError(int errCode, String msg);
}
