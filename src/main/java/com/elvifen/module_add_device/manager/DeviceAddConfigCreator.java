/*
 * Fluent builder for DeviceAddConfig. newConfig starts a config for a module name, and each add
 * appends a route in call order, skipping null or empty paths. create returns the same config
 * instance every time, so any add made after create still changes it.
 */
package com.elvifen.module_add_device.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class DeviceAddConfigCreator {
    DeviceAddConfig deviceAddConfig;

    public static DeviceAddConfigCreator newConfig(String uniqueModuleName) {
        DeviceAddConfigCreator creator = new DeviceAddConfigCreator();

        creator.deviceAddConfig = new DeviceAddConfig(uniqueModuleName);
        return creator;
    }

    public DeviceAddConfigCreator add(String path,Bundle bundle){
        if(TextUtils.isEmpty(path)){
            Log.w(AddDeviceManager.TAG, "DeviceAddConfigCreator add: route is null! ignore.");
            return this;
        }

        deviceAddConfig.activityRouteList.add(new ActivityRoute(path,bundle));

        return this;
    }

    public DeviceAddConfig create(){
        return deviceAddConfig;
    }

}
