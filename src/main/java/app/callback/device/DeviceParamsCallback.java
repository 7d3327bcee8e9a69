package app.callback.device;

import com.fenrofen.sdk.bean.DeviceParams;

/**
 * Declares its own onError instead of extending ErrorCallback.
 */
public interface DeviceParamsCallback {
    void onError(int code, String message);

    void onDeviceParams(DeviceParams deviceBean);
}
