package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CameraInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IDeviceStatusCallback {
    void onSuccess(ArrayList<CameraInfo> cameras);

    void onError(int errorCode, String error);
}
