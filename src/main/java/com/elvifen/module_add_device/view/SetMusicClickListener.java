package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

import app.util.ChoiceDialogListener;

/**
 * The scan page's free-4G-traffic tip (ScanCodeResultCallback, caps.fme 1): closing it turns the
 * code analysis back on, as the page's other dialogs do when they close (ScanAnimationListener).
 */
public final class SetMusicClickListener implements ChoiceDialogListener {
    public final ScanAddDeviceActivity activity;

    public SetMusicClickListener(ScanAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(DialogInterface dialog, String... codes) {
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.scanController.setAnalyzeImage(true);
    }
}
