package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import java.util.List;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IDeviceAlarmMessagesCallback {
    void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessages, CameraInfo camera);

    void onError(int requestCode, String error);
}
