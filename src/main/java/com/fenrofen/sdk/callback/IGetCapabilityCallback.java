package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CameraInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onFailed with the error code and message.
 */
public interface IGetCapabilityCallback {
    void onSuccess(CameraInfo info);

    void onFailed(int errorCode, String msg);
}
