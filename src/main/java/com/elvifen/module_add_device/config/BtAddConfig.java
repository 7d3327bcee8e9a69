/*
 * Turns a feature on by device type: support returns true only for type IDs 2, 12, 13 and 15,
 * because ENABLE is always true.
 */
package com.elvifen.module_add_device.config;

public class BtAddConfig {
    public static final boolean ENABLE = true;

    public static boolean support(int deviceTypeId) {
        return ENABLE && (deviceTypeId == 12 || deviceTypeId == 13
                    || deviceTypeId == 15
                    || deviceTypeId == 2);
    }
}
