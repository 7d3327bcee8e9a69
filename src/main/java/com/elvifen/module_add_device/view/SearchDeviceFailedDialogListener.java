/*
 * Handles dialog choices and progress codes for SearchDeviceFailedActivity. Progress codes are
 * rescaled and posted to the activity. A choice either restarts the log upload or passes on log
 * data already received, depending on the mode and on how far the upload got.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

import app.callback.device.CodeErrorCallback;
import app.util.ChoiceDialogListener;

public final class SearchDeviceFailedDialogListener implements ChoiceDialogListener, CodeErrorCallback {
    public final int mode;

    public final SearchDeviceFailedActivity activity;

    @Override
    public void onError2(int code, String msg) {
    }

    @Override
    public void onCode(int code) {
        // Integer division puts the code in the upper half of the range: 30 becomes 50 + 15 = 65,
        // and 100 becomes 100.
        SearchDeviceFailedActivity.postProgress(this.activity, 50 + (code / 2));
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... strArr) {
        switch (this.mode) {
            case 0:
                SearchDeviceFailedActivity owner = this.activity;
                // Mode 0 reuses logData once progress reaches 3. Below 3, like any other mode, it
                // starts the upload over.
                if (owner.uploadProgress < 3) {
                    SearchDeviceFailedActivity.startLogUpload(owner);
                    break;
                } else {
                    SearchDeviceFailedActivity.uploadLogData(owner, owner.logData);
                    break;
                }
            default:
                SearchDeviceFailedActivity.startLogUpload(this.activity);
                break;
        }
        // This runs after every branch, so the dialog closes whichever path was taken.
        dialogInterface.dismiss();
    }

    public SearchDeviceFailedDialogListener(SearchDeviceFailedActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
