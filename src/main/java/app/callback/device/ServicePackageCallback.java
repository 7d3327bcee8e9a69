/*
 * Delivers ServicePackageInfo; failures reach onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.ServicePackageInfo;

public interface ServicePackageCallback extends ErrorCallback {
    void onServicePackage(ServicePackageInfo servicePackageList);
}
