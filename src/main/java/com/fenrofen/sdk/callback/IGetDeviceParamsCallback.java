package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.DeviceParams;

/**
 * The result of an SDK request: onSuccess with the result, or onFailed with the error code and message.
 */
public interface IGetDeviceParamsCallback {
    void onSuccess(DeviceParams deviceParams);

    void onFailed(int code, String msg);
}
