package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IIntegerPropertyCallback {
    void onSuccess(int value);

    void onError(int code, String error);
}
