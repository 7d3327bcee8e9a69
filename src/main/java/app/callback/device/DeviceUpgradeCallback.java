/*
 * Delivers DeviceUpgradeInfo; failures arrive through onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.DeviceUpgradeInfo;

public interface DeviceUpgradeCallback extends ErrorCallback {

    void onUpgradeInfo(DeviceUpgradeInfo deviceUpgradeInfo);
}
