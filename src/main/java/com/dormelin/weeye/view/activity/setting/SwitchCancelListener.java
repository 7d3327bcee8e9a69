package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

/**
 * The cancel button of a switch's confirmation dialog; kind 6 is BatteryManagerTotalActivity's
 * low-temperature protection switch: the change is dropped and the switch goes back on, silently,
 * so its listener sends nothing.
 */
public final class SwitchCancelListener implements DialogInterface.OnClickListener {
    public final BatteryManagerSwitchListener listener;
    public final int kind;

    public SwitchCancelListener(BatteryManagerSwitchListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BatteryManagerTotalActivity activity = listener.activity;
        activity.setSwitchStateSilently(activity.coldSwitch, true);
    }
}
