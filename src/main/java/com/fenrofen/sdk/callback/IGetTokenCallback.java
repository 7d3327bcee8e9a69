package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IGetTokenCallback {
    void onSuccess(String token, int deviceId, int familyId);

    void onError(int code, String error);
}
