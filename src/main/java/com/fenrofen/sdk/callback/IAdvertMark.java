package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IAdvertMark {
    void onSuccess(String result);

    void onError(int errorCode, String errorMsg);
}
