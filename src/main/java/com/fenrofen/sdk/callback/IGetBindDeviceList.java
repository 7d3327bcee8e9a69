package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CameraInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IGetBindDeviceList {
    void onSuccess(ArrayList<CameraInfo> bindingDevList, ArrayList<CameraInfo> unbindingDevList);

    void onError(int errorCode, String errorMsg);
}
