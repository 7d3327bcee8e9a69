package com.fenrofen.ble;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A device's Bluetooth advertisement as the native "mrble" library parses it (MrNativeBle.parseAd
 * fills the fields): the format version, the device's serial number, its Bluetooth/Wi-Fi setup
 * mode, whether it already has an owner, whether it can be added over Bluetooth, and the reserved
 * bytes (which carry the device type).
 */
@Keep
public class MrNativeBleAd implements Serializable {
    public int version;
    public String sn;
    public int btWifiMode;
    public boolean hasOwner;
    public boolean supportBtAddDevice;
    public byte[] reserved;

    public int getVersion() {
        return version;
    }

    public String getSn() {
        return sn;
    }

    public int getBtWifiMode() {
        return btWifiMode;
    }

    public boolean isHasOwner() {
        return hasOwner;
    }

    public boolean isSupportBtAddDevice() {
        return supportBtAddDevice;
    }

    public byte[] getReserved() {
        return reserved;
    }
}
