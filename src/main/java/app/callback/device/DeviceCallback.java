/*
 * Delivers one FenrofenDevice; failures arrive through onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.FenrofenDevice;

public interface DeviceCallback extends ErrorCallback {
    void onDevice(FenrofenDevice cloudDeviceBean);
}
