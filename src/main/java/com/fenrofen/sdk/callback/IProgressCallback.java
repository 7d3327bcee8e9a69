package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onFailed with the error code and message.
 */
public interface IProgressCallback {
    void onSuccess(int percent);

    void onFailed(int errCode, String errorMsg);
}
