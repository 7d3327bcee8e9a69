/*
 * Connects device parameter results and a choice dialog back to PirActivity. Both a successful
 * parameter read and an error post a PirLoadTask to the UI thread, tagged 0 for success and 1 for
 * error. A dialog choice starts the request to enable PIR detection.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import com.fenrofen.sdk.bean.DeviceParams;
import app.callback.device.DeviceParamsCallback;
import app.util.ChoiceDialogListener;

public final class PirActivityCallback implements DeviceParamsCallback, ChoiceDialogListener {
    public final PirActivity activity;

    public PirActivityCallback(PirActivity pirActivity) {
        this.activity = pirActivity;
    }

    @Override
    public final void onError2(int i, String str) {
        PirActivity pirActivity = this.activity;
        // The error code and message are not passed on; PirLoadTask receives only this callback
        // and mode 1.
        pirActivity.runOnUiThread(new PirLoadTask(this, 1));
    }

    @Override
    public final void onDeviceParams(DeviceParams deviceParams) {
        PirActivity pirActivity = this.activity;
        // The DeviceParams object is not passed on; PirLoadTask receives only this callback and
        // mode 0.
        pirActivity.runOnUiThread(new PirLoadTask(this, 0));
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String... strArr) {
        // The chosen strings are ignored. The dialog is dismissed and loading is shown before the
        // presenter is asked to set PIR detection to 1.
        dialogInterface.dismiss();
        PirActivity pirActivity = this.activity;
        pirActivity.setLoadingVisible(true);
        pirActivity.presenter.setPirDetEnable(1);
    }
}
