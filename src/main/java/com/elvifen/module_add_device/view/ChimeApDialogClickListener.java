/*
 * Button handler for a dialog shown by the chime AP activity, with the branch fixed by the mode
 * given at construction. Both branches dismiss the dialog first; mode 0 then moves the activity to
 * its next state.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

public final class ChimeApDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ChimeApConnectActivity activity;

    public ChimeApDialogClickListener(ChimeApConnectActivity chimeApConnectActivity, int i) {
        this.mode = i;
        this.activity = chimeApConnectActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed button index is ignored, so every button of a dialog using this listener
        // takes the same branch.
        int mode = this.mode;
        ChimeApConnectActivity chimeApConnectActivity = this.activity;
        switch (mode) {
            case 0: {
                int requestCode = ChimeApConnectActivity.REQUEST_WIFI_SETTINGS;
                chimeApConnectActivity.getClass();
                dialogInterface.dismiss();
                chimeApConnectActivity.showNextState();
                return;
            }
            // Any mode other than 0 restarts the AP connection through the activity's presenter.
            default: {
                int requestCode = ChimeApConnectActivity.REQUEST_WIFI_SETTINGS;
                chimeApConnectActivity.getClass();
                dialogInterface.dismiss();
                chimeApConnectActivity.presenter.startApConnect();
                return;
            }
        }
    }
}
