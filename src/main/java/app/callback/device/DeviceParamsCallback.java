package app.callback.device;

import com.fenrofen.sdk.bean.DeviceParams;

/**
 * Declares its own onError2 instead of extending ErrorCallback.
 */
public interface DeviceParamsCallback {
    void onError2(int code, String message);

    void onDeviceParams(DeviceParams deviceBean);
}
