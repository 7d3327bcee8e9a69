/*
 * Derives a device type id from a BLE advertisement: for version 1, the first three reserved bytes
 * become a string passed to DeviceSeriesTypeHelper; any other case returns -1.
 */
package com.fenrofen.base.ble;

import com.fenrofen.base.common.DeviceSeriesTypeHelper;
import com.fenrofen.ble.MrNativeBleAd;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

public class FenrofenBleDeviceUtils {
    public static int getDeviceType(FenrofenBleDevice device) {
        int type= -1;
        if (device==null||device.getAd()==null) {
            return type;
        }
        MrNativeBleAd ad = device.getAd();
        if(ad.getVersion() ==1) {
            byte[] deviceTypes = ad.getReserved();
            // A null or too-short reserved array throws here and is swallowed, leaving -1.
            try {
                String sn = new String(deviceTypes, 0, 3);
                type = DeviceSeriesTypeHelper.getDeviceTypeId(sn);
            }catch (Exception e){
            }
        }
        return type;
    }
}
