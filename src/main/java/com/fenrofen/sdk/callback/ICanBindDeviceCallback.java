package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ServiceDevice;
import java.util.List;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ICanBindDeviceCallback {
    void onSuccess(List<ServiceDevice> canBindList);

    void onError(int errorCode, String errorMsg);
}
