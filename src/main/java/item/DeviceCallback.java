package item;

import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

/**
 * Item callback of the Bluetooth search lists; kind picks the host. Kind 27: a hunting camera
 * tapped in HuntBleSearchActivity's list is kept as the chosen device and connected. Once it is
 * connected, the activity's session listener (ActionCallback kind 22) asks it to turn on its
 * Wi-Fi, and the chosen device goes on to HuntApActivity as "choose_ble_dev_info".
 */
public final class DeviceCallback {
    public final int kind;
    public final Object target;

    public DeviceCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onCall(FenrofenBleDevice device) {
        HuntBleSearchActivity activity = (HuntBleSearchActivity) this.target;
        activity.selectedDevice = device;
        // Dismissed by the session listener when the connection fails or the device answers.
        activity.showLoading();
        activity.bleScanner.connectDevice(device, null);
    }
}
