package com.fenrofen.base.common;

import app.core.DistributionTypeResolver;

/**
 * The device type of a device, told from the three-letter model code at the start of its serial
 * number (or in its Bluetooth advertisement).
 */
public class DeviceSeriesTypeHelper {
    /** The device type id of the model code, or -1 when the code is not known. */
    public static int getDeviceTypeId(String modelCode) {
        int type = DistributionTypeResolver.matchModelType(-1, modelCode);
        return type == -1 ? -1 : DistributionTypeResolver.toDeviceTypeId(type);
    }
}
