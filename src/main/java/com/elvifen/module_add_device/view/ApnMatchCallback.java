/*
 * Connects ApnMatchActivity to BLE error reports and a choice dialog. An error is posted to the
 * activity's countdownHandler as DispatchTask code 5 with its message, so it runs on that
 * handler's thread. A dialog choice sets isapnInfo, opens ApnInfoActivity and finishes the match
 * screen.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

import app.util.ChoiceDialogListener;
import app.util.DispatchTask;

import app.ble.BleErrorListener;

public final class ApnMatchCallback implements BleErrorListener, ChoiceDialogListener {


    public final ApnMatchActivity activity;

    public ApnMatchCallback(ApnMatchActivity apnMatchActivity) {
        this.activity = apnMatchActivity;
    }

    @Override
    public void onError(int i, String str) {
        this.activity.countdownHandler.post(new DispatchTask(5, this, str));
    }

    @Override
    public void onChoice(DialogInterface dialog, String... strArr) {
        ApnMatchActivity apnMatchActivity = this.activity;
        apnMatchActivity.arguments.putBoolean("isapnInfo", true);
        apnMatchActivity.startActivityDelayed(ApnInfoActivity.class, apnMatchActivity.arguments, 36);
        apnMatchActivity.finish();
        dialog.dismiss();
    }
}
