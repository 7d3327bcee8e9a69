package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.DeviceUpgradeInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ICheckNewFirmwareForDevCallback {
    void onSuccess(DeviceUpgradeInfo info);

    void onError(int code, String error);
}
