/*
 * Maps a WifiDevice's security value to a row type: -1, used for section headers, gives 1; -2,
 * used for the divider, gives 2; any other value gives 0.
 */
package com.elvifen.module_add_device.view;

import com.fenrofen.base.view.recyclerview.util.MultiTypeDelegate;

import app.ble.WifiDevice;

public final class WifiItemTypeDelegate extends MultiTypeDelegate {
    @Override
    public final int getItemType(Object obj) {
        int i = ((WifiDevice) obj).security;
        if (i == -1) {
            return 1;
        }
        return i == -2 ? 2 : 0;
    }
}
