package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onFailed with the error code and message.
 */
public interface IBaseModelCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String error);
}
