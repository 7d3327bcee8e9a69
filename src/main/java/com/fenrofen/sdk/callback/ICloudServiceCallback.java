package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CloudServiceInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ICloudServiceCallback {
    void onSuccess(CloudServiceInfo cloudServiceInfo);

    void onError(int errorCode, String errorMsg);
}
