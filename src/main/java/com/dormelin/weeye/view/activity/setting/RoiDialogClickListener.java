/*
 * Handles the two buttons of a dialog on the ROI screen. Type 0 closes the dialog and finishes the
 * activity without saving. Any other type closes the dialog, saves the ROI and sets finishOnToast,
 * so the activity is not finished right here.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

public final class RoiDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final RoiActivity activity;

    public RoiDialogClickListener(RoiActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                int i = RoiActivity.defaultFlag6;
                dialog.dismiss();
                activity.finish();
                return;
            }
            default: {
                int i = RoiActivity.defaultFlag6;
                dialog.dismiss();
                activity.saveRoi();
                activity.finishOnToast = true;
                return;
            }
        }
    }
}
