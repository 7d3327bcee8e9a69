package com.elvifen.module_add_device.view;

import static org.junit.Assert.assertEquals;

import app.ble.WifiDevice;

import org.junit.Test;

/**
 * Adding a device over Bluetooth: the Wi-Fi networks the device found, each row with its view type
 * (BleScanWifiActivity.MyWifiAdapter registers 0 network, 1 group header, 2 divider).
 */
public class WifiItemTypeDelegateTest {

    @Test
    public void headersAndDividerGetTheirOwnRowsAndNetworksANetworkRow() {
        // The list as WifiScanResultCallback builds it: a group header is security -1, the divider -2.
        WifiItemTypeDelegate delegate = new WifiItemTypeDelegate();
        assertEquals(1, delegate.getItemType(new WifiDevice("Saved", -1, 0, "")));
        assertEquals(2, delegate.getItemType(new WifiDevice(null, -2, 0, "")));
        assertEquals(0, delegate.getItemType(new WifiDevice("office", 4, -60, "")));
    }
}
