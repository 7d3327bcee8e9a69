/*
 * Rebuilds the Wi-Fi list of BleScanWifiActivity from a scan result set. Each network counts as
 * saved or other by whether a value is stored under "wi_" plus its SSID, and each group keeps the
 * set's iteration order. The new list replaces wifiItems and the adapter is notified. Headers and
 * the divider carry security -1 and -2, which WifiItemTypeDelegate turns into their own row types.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;

import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.ble.LinkedSetConsumer;
import app.ble.WifiDevice;
import app.device.PreferenceStore;
import wifi.WifiPasswordStore;

public final class WifiScanResultCallback implements LinkedSetConsumer {
    public final BleScanWifiActivity activity;

    public WifiScanResultCallback(BleScanWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(LinkedHashSet linkedHashSet) {
        BleScanWifiActivity bleScanWifiActivity = this.activity;
        ArrayList arrayList = bleScanWifiActivity.wifiItems;
        int i = BleScanWifiActivity.defaultFlag;

        // State 3 is set even for an empty result, but an empty set leaves the current list and
        // adapter untouched.
        bleScanWifiActivity.setState(3);
        if (linkedHashSet.size() > 0) {
            arrayList.clear();
            List list;
            if (linkedHashSet.isEmpty()) {
                list = Collections.EMPTY_LIST;
            } else {
                // Networks with a stored password come first, then the others, separated by a divider item.
                ArrayList arrayList2 = null;
                ArrayList arrayList3 = null;
                Iterator it = linkedHashSet.iterator();
                while (it.hasNext()) {
                    WifiDevice wifiDevice = (WifiDevice) it.next();
                    WifiPasswordStore modeView = bleScanWifiActivity.modeView;
                    String ssid = wifiDevice.ssid;
                    Context context = modeView.context;
                    // For example, SSID "Home" is looked up under "wi_Home"; initStorage runs
                    // before every read.
                    String key = "wi_" + ssid;
                    PreferenceStore.initStorage(context);
                    if (PreferenceStore.storage.getString(key, null) == null) {
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList();
                            // A group gets its header row with security -1 only when its first
                            // member arrives, so an empty group has no header.
                            arrayList2.add(new WifiDevice(bleScanWifiActivity.getString(R.string.com_other_wifi), -1, 0, ""));
                        }
                        arrayList2.add(wifiDevice);
                    } else {
                        if (arrayList3 == null) {
                            arrayList3 = new ArrayList();
                            arrayList3.add(new WifiDevice(bleScanWifiActivity.getString(R.string.com_save_wifi), -1, 0, ""));
                        }
                        arrayList3.add(wifiDevice);
                    }
                }
                list = new ArrayList<>();
                if (arrayList3 != null) {
                    list.addAll(arrayList3);
                }
                // The divider, with security -2 and a null SSID, goes in only when both groups
                // exist. For example, two saved and one other network give a header, 2 saved, the
                // divider, a header and 1 other: six rows.
                if (arrayList3 != null && arrayList2 != null) {
                    list.add(new WifiDevice(null, -2, 0, ""));
                }
                if (arrayList2 != null) {
                    list.addAll(arrayList2);
                }
            }
            arrayList.addAll(list);
            bleScanWifiActivity.wifiAdapter.notifyDataSetChanged();
        }
    }
}
