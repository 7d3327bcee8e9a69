/*
 * Delivers AllDeviceServiceInfo; failures arrive through onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.AllDeviceServiceInfo;

public interface AllDeviceServiceCallback extends ErrorCallback {

    void onServiceInfo(AllDeviceServiceInfo deviceServiceInfo);
}
