/*
 * Delivers a ServiceDeviceCanBePurchased; failures reach the inherited onFailure method.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased;

public interface PurchasableDeviceCallback extends ErrorCallback {
    void onPurchasable(ServiceDeviceCanBePurchased deviceList);
}
