package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ICloudGetVideoCallback {
    void onSuccess(String content, String startTime, String endTime);

    void onError(int errCode, String errorMsg);
}
