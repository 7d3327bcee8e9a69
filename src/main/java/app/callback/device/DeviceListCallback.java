/*
 * Delivers a raw ArrayList named deviceList; failures come via the inherited onFailure.
 */
package app.callback.device;

import java.util.ArrayList;

public interface DeviceListCallback extends ErrorCallback {
    void onList(ArrayList deviceList);
}
