/*
 * Single-method callback that receives one chosen Devices entry.
 */
package app.devicesetup.adapter;

import com.fenrofen.sdk.bean.Devices;

public interface DeviceSelectListener {
    void onDeviceSelected(Devices bean);
}
