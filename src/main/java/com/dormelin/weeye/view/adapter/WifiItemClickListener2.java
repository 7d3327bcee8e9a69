/*
 * Handles a Wi-Fi list row click in one of two modes. Mode 0 asks to connect to the row's network,
 * and any other mode asks to delete it. Both paths go through the adapter's WifiItemHandler, do
 * nothing when it is null, and branch on its position field. While the view model reports a
 * connection in progress, a connect request shows a tip dialog instead of switching networks.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.WifiBean;
import com.dormelin.weeye.view.activity.setting.WifiItemHandler;
import com.dormelin.weeye.view.activity.setting.WifiSelectActivity2;

import app.util.DialogUtils;

public final class WifiItemClickListener2 implements View.OnClickListener {
    public final int mode;
    public final WifiBean bean;
    public final WifiSelectAdapter2 adapter;

    /**
     * Only the last int argument is kept, as the mode.
     */
    public WifiItemClickListener2(WifiSelectAdapter2 wifiSelectAdapter2, int i, WifiBean wifiBean, int i2) {
        this.mode = i2;
        this.adapter = wifiSelectAdapter2;
        this.bean = wifiBean;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        WifiBean wifiBean = this.bean;
        WifiSelectAdapter2 wifiSelectAdapter2 = this.adapter;
        switch (i) {
            case 0:
                WifiItemHandler callback = wifiSelectAdapter2.getCallback();
                if (callback != null) {
                    // Position 0 selects the network with the flag true, and any other position
                    // selects it with false after the same connecting check.
                    switch (callback.position) {
                        case 0:
                            if (callback.activity.getViewModel().connecting) {
                                String string = callback.activity.getString(R.string.com_switch_wifi_tip);
                                DialogUtils.showSimpleDialog(callback.activity, null, string,
                                        null);
                                return;
                            }
                            WifiSelectActivity2.selectWifi(callback.activity, wifiBean, true);
                            return;
                        default:
                            WifiSelectActivity2 activity = callback.activity;
                            int statusCode = WifiSelectActivity2.statusCode;
                            if (activity.getViewModel().connecting) {
                                String string = callback.activity.getString(R.string.com_switch_wifi_tip);
                                DialogUtils.showSimpleDialog(callback.activity, null, string,
                                        null);
                                return;
                            }
                    }
                    // Reached only from the default branch when nothing is connecting, because
                    // case 0 always returns before this point.
                    WifiSelectActivity2.selectWifi(callback.activity, wifiBean, false);
                    return;
                }
                return;
            default:
                WifiItemHandler callback2 = wifiSelectAdapter2.getCallback();
                if (callback2 != null) {
                    // A delete happens only for position 0; other positions do nothing.
                    switch (callback2.position) {
                        case 0:
                            WifiSelectActivity2 activity = callback2.activity;
                            // The loading indicator is shown before the view model is asked to
                            // delete the network.
                            activity.setLoadingVisible(true);
                            callback2.activity.getViewModel().deleteWifi(wifiBean);
                            return;
                    }
                    return;
                }
                return;
        }
    }
}
