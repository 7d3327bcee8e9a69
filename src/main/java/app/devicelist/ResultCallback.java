package app.devicelist;

import com.fenrofen.sdk.bean.FenrofenDevice;

/**
 * Hands back the device a list request was made for; callers: app.callback11.ResultDispatcher (onFailure, onSuccess(List)).
 */
public interface ResultCallback {
    void onDeviceResult(FenrofenDevice device);
}
