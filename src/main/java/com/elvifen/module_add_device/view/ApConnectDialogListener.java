/*
 * Dialog button handler for ApConnectActivity whose action is picked by an index fixed at
 * construction. Index 0 closes the dialog and puts the activity into its retry state. Any other
 * index closes it and calls the presenter's setApConnect.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

public final class ApConnectDialogListener implements DialogInterface.OnClickListener {


    public final int index;
    public final ApConnectActivity activity;

    public ApConnectDialogListener(ApConnectActivity apConnectActivity, int i) {
        this.index = i;
        this.activity = apConnectActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.index;
        ApConnectActivity apConnectActivity = this.activity;
        // The button argument i is ignored, so the same listener acts alike for whichever dialog
        // button it is attached to.
        switch (i2) {
            case 0:
                int i3 = ApConnectActivity.DEFAULT_FLAG;
                dialog.dismiss();
                apConnectActivity.showRetryState();
                return;
            default:
                int i4 = ApConnectActivity.DEFAULT_FLAG;
                dialog.dismiss();
                apConnectActivity.presenter.setApConnect();
                return;
        }
    }
}
