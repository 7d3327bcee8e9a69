package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CameraInfo;
import java.util.List;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IShareFamilyDeviceListCallback {
    void onSuccess(List<CameraInfo> deviceList);

    void onError(int errorCode, String errorMsg);
}
