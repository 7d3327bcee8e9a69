/*
 * Handles the items of the connect-type popup on the power-on screen and the link to SIM-type
 * help. Choosing a connection sets distributionType on PowerOnActivity and, where allowed, updates
 * the presenter's arguments for adding to a base. It then closes the popup, swaps the right-hand
 * icon and reports the choice to EventReporter under a fixed tag.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import com.velrizo.smarteye.R;

import app.cache2.EventReporter;
import app.util.CommonUtils;
import app.util.CommonUtils3;

public final class PowerOnConnectTypeClickListener implements View.OnClickListener {
    public final int type;
    public final PowerOnActivity activity;

    public PowerOnConnectTypeClickListener(PowerOnActivity powerOnActivity, int type) {
        this.type = type;
        this.activity = powerOnActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PowerOnActivity powerOnActivity = this.activity;
                // Opens the SIM-type help screen after a delay, with the presenter's arguments and
                // code 35; unlike the other cases it has no fast-click guard.
                powerOnActivity.startActivityDelayed(Camera4GHelpSelectSimTypeActivity.class, powerOnActivity.presenter.arguments, 35);
                return;
            }
            case 1: {
                // A repeated tap inside the fast-click window returns before any state changes, so
                // the second tap neither sets distributionType nor reports again.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PowerOnActivity powerOnActivity = this.activity;
                // The base-adding type is written only when the arguments already allow adding to
                // a base; otherwise add_To_Base_Type keeps whatever value it had.
                if (powerOnActivity.presenter.arguments.getBoolean("can_add_to_base")) {
                    powerOnActivity.presenter.arguments.putInt("add_To_Base_Type", 3);
                }
                // Value 1 goes with tag "qrcode"; cases 2, 3 and default set 5, 2 and 6 with tags
                // "wired", "ap" and "bt".
                powerOnActivity.distributionType = 1;
                powerOnActivity.popupWindow.dismiss();
                // The icon size is 25 dp converted to pixels for the current display density.
                CommonUtils3.loadTextViewImageWithCallback(powerOnActivity.rightText, R.drawable.ic_add_device_select_connect_type_code_dark, CommonUtils.dpToPx(powerOnActivity, 25.0f));
                EventReporter.reportType("qrcode");
                return;
            }
            case 2: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PowerOnActivity powerOnActivity = this.activity;
                powerOnActivity.distributionType = 5;
                powerOnActivity.popupWindow.dismiss();
                CommonUtils3.loadTextViewImageWithCallback(powerOnActivity.rightText, R.drawable.ic_add_device_select_connect_type_wired_dark, CommonUtils.dpToPx(powerOnActivity, 25.0f));
                EventReporter.reportType("wired");
                return;
            }
            case 3: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PowerOnActivity powerOnActivity = this.activity;
                powerOnActivity.distributionType = 2;
                CommonUtils3.loadTextViewImageWithCallback(powerOnActivity.rightText, R.drawable.ic_add_device_select_connect_type_ap_dark, CommonUtils.dpToPx(powerOnActivity, 25.0f));
                powerOnActivity.popupWindow.dismiss();
                EventReporter.reportType("ap");
                return;
            }
            default: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PowerOnActivity powerOnActivity = this.activity;
                powerOnActivity.distributionType = 6;
                // The choice tagged "bt" writes 2 where the one tagged "qrcode" writes 3.
                if (powerOnActivity.presenter.arguments.getBoolean("can_add_to_base")) {
                    powerOnActivity.presenter.arguments.putInt("add_To_Base_Type", 2);
                }
                CommonUtils3.loadTextViewImageWithCallback(powerOnActivity.rightText, R.drawable.ic_add_device_select_connect_type_bt_dark, CommonUtils.dpToPx(powerOnActivity, 25.0f));
                powerOnActivity.popupWindow.dismiss();
                EventReporter.reportType("bt");
                return;
            }
        }
    }
}
