/*
 * Click handler for a dialog shown by MultiVideoActivity, bound to one camera position. The action
 * code given at construction decides what happens after the dialog closes. Action 0 stores the
 * activity's timeoutSeconds in countdownMap for that position, and any other action calls
 * refreshPageIndicator on that position's PreviewController.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import app.dialog2.DismissableDialog;
import app.playback.PreviewController;
import app.util.CommonUtils3;

public final class CameraClickListener implements View.OnClickListener {
    public final DismissableDialog dialog;
    public final int position;

    public final MultiVideoActivity multiVideoActivity;
    public final int action;

    /**
     * Argument order differs from field order: i is the camera position and i2 the action code.
     */
    public CameraClickListener(MultiVideoActivity multiVideoActivity, DismissableDialog stopPreviewDialog, int i, int i2) {
        this.action = i2;
        this.multiVideoActivity = multiVideoActivity;
        this.dialog=stopPreviewDialog;
        this.position=i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MultiVideoActivity multiVideoActivity = this.multiVideoActivity;
                int i = MultiVideoActivity.DEFAULT_MODE;
                // A tap that isFastClick flags leaves the dialog open and changes nothing.
                if (!CommonUtils3.isFastClick()) {
                    this.dialog.dismiss();
                    multiVideoActivity.countdownMap.put(this.position, multiVideoActivity.timeoutSeconds);
                }
                break;
            // Every nonzero action code takes this branch.
            default:
                MultiVideoActivity multiVideoActivity2 = this.multiVideoActivity;
                int i2 = MultiVideoActivity.DEFAULT_MODE;
                if (!CommonUtils3.isFastClick()) {
                    this.dialog.dismiss();
                    ((PreviewController) multiVideoActivity2.controllers.get(this.position)).refreshPageIndicator();
                }
                break;
        }
    }
}
