/*
 * Describes one module's add-device flow as a unique name plus an ordered list of ActivityRoute
 * entries. Equality and hashing use only the name, so AddDeviceManager's set treats two configs
 * with the same name as duplicates even when their routes differ.
 */
package com.elvifen.module_add_device.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceAddConfig {
    private String uniqueModuleName;

    List<ActivityRoute> activityRouteList;

    DeviceAddConfig(String uniqueModuleName) {
        this.uniqueModuleName = uniqueModuleName;
        activityRouteList = new ArrayList<>();
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceAddConfig config = (DeviceAddConfig) o;
        return uniqueModuleName.equals(config.uniqueModuleName);
    }


    public int hashCode() {
        return Objects.hash(uniqueModuleName);
    }


    public String toString() {
        return "DeviceAddConfig{" +
                "uniqueModuleName='" + uniqueModuleName + '\'' +
                '}';
    }
}
