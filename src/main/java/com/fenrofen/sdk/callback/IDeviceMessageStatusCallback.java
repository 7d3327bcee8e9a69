package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.DeviceMessageStatus;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IDeviceMessageStatusCallback {
    void onSuccess(ArrayList<DeviceMessageStatus> statusList);

    void onError(int errorCode, String errorMsg);
}
