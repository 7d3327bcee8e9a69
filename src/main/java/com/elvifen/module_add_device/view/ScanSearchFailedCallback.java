/*
 * Serves ScanSearchDeviceFailedActivity as three callbacks at once. Progress codes are rescaled
 * and posted to the UI thread. Device name and MAC results become messages to the activity's
 * handler. Dialog choices start or continue the log upload. Only onChoice reads the mode.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.os.Message;

import app.callback.device.CodeErrorCallback;
import app.callback13.StringCallback;
import app.util.ChoiceDialogListener;

public final class ScanSearchFailedCallback implements CodeErrorCallback, ChoiceDialogListener, StringCallback {

    private final int mode;

    private final ScanSearchDeviceFailedActivity activity;

    @Override
    public void onError2(int code, String msg) {
    }

    @Override
    public void onCode(final int code) {
        // Integer division maps a code into the upper half of the progress range: 37 gives 50 + 18
        // = 68, and 100 gives 100.
        int progress = 50 + (code / 2);
        int retryEnabled = ScanSearchDeviceFailedActivity.DEFAULT_FLAG;
        activity.runOnUiThreadCode(progress);
    }

    @Override
    public void onName(final String deviceName) {
        // Only the message code reaches the handler; the device name itself is not passed on.
        activity.handler.sendEmptyMessage(4104);
    }

    @Override
    public void onChoice(final DialogInterface dialogInterface, final String... strArr) {
        switch (mode) {
            case 1:
                // Progress below 3, as set while the log reply is being handled, starts the upload
                // again; from 3 on, the stored logData is passed on instead.
                if (activity.uploadProgress < 3) {
                    ScanSearchDeviceFailedActivity.startLogUpload(activity);
                } else {
                    ScanSearchDeviceFailedActivity.onLogDataReceived(activity, activity.logData);
                }
                dialogInterface.dismiss();
                break;
            default:
                ScanSearchDeviceFailedActivity.startLogUpload(activity);
                dialogInterface.dismiss();
                break;
        }
    }

    public ScanSearchFailedCallback(final ScanSearchDeviceFailedActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String mac) {
        // The MAC travels as the message object under what = 4103, for the handler to read back.
        final Message send = Message.obtain();
        send.what = 4103;
        send.obj = mac;
        activity.handler.sendMessage(send);
    }
}
