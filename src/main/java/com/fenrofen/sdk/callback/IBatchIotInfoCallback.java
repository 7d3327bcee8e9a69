package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.DeviceParams;
import java.util.List;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IBatchIotInfoCallback {
    void onSuccess(List<DeviceParams> deviceParamsList);

    void onError(int errorCode, String error);
}
