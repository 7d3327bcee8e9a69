/*
 * Handles taps on a saved Wi-Fi row through the adapter's WifiListHolder callback and its
 * WifiSelectActivity. Nothing happens while the adapter has no callback. While the activity's
 * presenter reports connecting, a switch request only shows a tip dialog. Otherwise it calls
 * WifiSelectActivity.switchWifi, passing true for callback mode 0 and false for any other mode.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.WifiBean;
import com.dormelin.weeye.view.activity.setting.WifiSelectActivity;
import com.dormelin.weeye.view.activity.setting.WifiListHolder;

import app.util.DialogUtils;

/**
 * clickType 0 switches to the chosen network. Any other type (clickType 1, the delete icon) deletes
 * the saved network. The position argument is not kept.
 */
public final class WifiItemClickListener implements View.OnClickListener {
    public final WifiSelectAdapter adapter;
    public final WifiBean wifi;
    public final int clickType;

    public WifiItemClickListener(WifiSelectAdapter adapter, int position, WifiBean wifi, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
        this.wifi = wifi;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0:
                final WifiSelectAdapter adapter = this.adapter;
                WifiBean bean = wifi;
                WifiListHolder callback = adapter.getCallback();
                if (callback != null) {
                    switch (callback.mode) {
                        case 0:
                            WifiSelectActivity activity = callback.activity;
                            // The connecting flag is read at tap time, so a tap during a
                            // connection only shows the tip and does not queue a switch.
                            if (activity.getPresenter().connecting) {
                                DialogUtils.showSimpleDialog(activity, null, activity.getString(R.string.com_switch_wifi_tip), null);
                            } else {
                                WifiSelectActivity.switchWifi(activity, bean, true);
                            }
                            break;

                        // Any mode other than 0 takes this path, not just mode 1.
                        default:
                            activity = callback.activity;
                            if (activity.getPresenter().connecting) {
                                DialogUtils.showSimpleDialog(activity, null, activity.getString(R.string.com_switch_wifi_tip), null);
                            } else {
                                WifiSelectActivity.switchWifi(activity, bean, false);
                            }
                            break;
                    }
                }
                break;

            default:
                final WifiSelectAdapter adapter2 = this.adapter;
                WifiBean wifi = this.wifi;
                WifiListHolder callback2 = adapter2.getCallback();
                if (callback2 != null) {
                    // Only callback mode 0 deletes. It shows loading before the presenter starts.
                    switch (callback2.mode) {
                        case 0:
                            WifiSelectActivity activity = callback2.activity;
                            activity.setLoading(true);
                            activity.getPresenter().deleteWifi(wifi);
                            break;

                        default:

                            break;
                    }
                }
                break;
        }
    }
}
