package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onFailed with the error code and message.
 */
public interface IRefreshTempAndHumCallback {
    void onSuccess(float temperature, float humidity);

    void onFailed(int code, String msg);
}
