/*
 * Drives NewApWifiListActivity's polling for the device's Wi-Fi list through its timeoutHandler,
 * and opens the password popup when a list entry is tapped. A "500" from onName posts 4103, and
 * any other value schedules 4100 after one second. A non-empty list in onSuccess is parsed and
 * posts 4099, while null or "[]" schedules the same delayed 4100. onIndexClick picks the saved
 * list in mode 1 and the scan list otherwise.
 */
package com.elvifen.module_add_device.view;

import com.fenrofen.sdk.bean.DeviceWifiListBean;

import java.util.List;

import app.ui.adapter.OnIndexClickListener;

import app.core.GsonUtil;

import app.callback13.StringCallback;

import app.util.CommonUtils3;

public final class WifiListCallback2 implements StringCallback, OnIndexClickListener {
    public final int mode;
    public final NewApWifiListActivity activity;

    public WifiListCallback2(NewApWifiListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onName(String value) {
        // value must be non-null, because equals is called on it directly.
        boolean isServerError = value.equals("500");
        NewApWifiListActivity activity = this.activity;
        if (isServerError) {
            activity.timeoutHandler.sendEmptyMessage(4103);
            return;
        }
        // Any value other than "500" counts as not ready, and the retry is scheduled one second
        // later.
        activity.timeoutHandler.sendEmptyMessageDelayed(4100, 1000L);
    }

    @Override
    public void onIndexClick(int position) {
        switch (this.mode) {
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    NewApWifiListActivity activity = this.activity;
                    // position must be a valid index into savedWifiItems, and the entry's getS()
                    // value is what the popup receives.
                    activity.showPasswordPopup(((DeviceWifiListBean) activity.savedWifiItems.get(position)).getS());
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    NewApWifiListActivity activity = this.activity;
                    activity.showPasswordPopup(((DeviceWifiListBean) activity.scanWifiItems.get(position)).getS());
                }
                return;
        }
    }

    @Override
    public void onSuccess(String payload) {
        NewApWifiListActivity activity = this.activity;
        if (payload != null && !payload.equals("[]")) {
            // WifiListTypeToken2 supplies the full List<DeviceWifiListBean> type, so the JSON is
            // parsed into that element type.
            activity.wifiScanResults = (List) GsonUtil.fromJsonWithType(payload, new WifiListTypeToken2());
            activity.timeoutHandler.sendEmptyMessage(4099);
            return;
        }
        activity.timeoutHandler.sendEmptyMessageDelayed(4100, 1000L);
    }
}
