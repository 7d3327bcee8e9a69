/*
 * Holds registered add-device configurations in one static set keyed by module name via
 * DeviceAddConfig's equals and hashCode, so repeat registrations are logged and ignored, keeping
 * the first.
 */
package com.elvifen.module_add_device.manager;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class AddDeviceManager {
    public static final String TAG = "AddDeviceManager";

    private static Set<DeviceAddConfig> sDeviceAddConfig = new HashSet<>(64);


    public static void registerDevice(DeviceAddConfig deviceAddConfig) {
        if (sDeviceAddConfig.contains(deviceAddConfig)) {
            Log.w(TAG, "registerDevice: " + deviceAddConfig + " exist! ignore...");
            return;
        }
        sDeviceAddConfig.add(deviceAddConfig);
    }
}
