package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.AllDeviceServiceInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IAllDeviceServiceCallback {
    void onSuccess(AllDeviceServiceInfo allDeviceServiceInfo);

    void onError(int code, String error);
}
