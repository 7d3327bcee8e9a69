package com.fenrofen.sdk.callback;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IUploadFaceInfoCallback {
    void onSuccess(String aliyunFaceId);

    void onError(int errorCode, String errorMsg);
}
