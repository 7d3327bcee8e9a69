/*
 * Handles three click actions of WifiSelectActivity, chosen by the type given at construction: 0
 * requests or cancels the device Wi-Fi list through the activity's wifi controller, 1 dismisses
 * the activity's dialog if one exists, and 2 or any other value starts WifiConnectActivity through
 * the activity's launcher.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Click listener for the views of {@link WifiSelectActivity}.
 */
public final class WifiSelectClickListener implements View.OnClickListener {
    
    public final int type;
    
    public final WifiSelectActivity activity;
    
    public WifiSelectClickListener(WifiSelectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        int type = this.type;

        WifiSelectActivity eventReceiver = activity;
        switch (type) {
            case 0:
                // A click is ignored while the controller reports connecting; otherwise the
                // loading indicator is shown first, then a null or non-zero connect state requests
                // the device Wi-Fi list and a state of 0 cancels the timers.
                if (!eventReceiver.getWifiController().connecting) {
                    eventReceiver.setLoadingVisible(true);

                    Integer stateValue = (Integer) eventReceiver.getWifiController().getConnectState().getValue();

                    if (stateValue == null || stateValue.intValue() != 0) {
                        eventReceiver.getWifiController().getDevWifiList();
                    } else {
                        eventReceiver.getWifiController().cancelTimers();
                    }
                }
                break;

            case 1:
                Dialog currentDialog = eventReceiver.dialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                break;

            case 2:
            default:
                // Open WifiConnectActivity
                Intent intent = new Intent(eventReceiver, WifiConnectActivity.class);
                eventReceiver.launcher.launch(intent);
                break;
        }
    }
}
