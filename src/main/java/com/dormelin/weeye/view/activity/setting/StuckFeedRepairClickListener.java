/*
 * Handles clicks on the stuck-feed repair screen. Index 0 asks for confirmation in a message
 * dialog whose OK button goes to StuckFeedRepairDialogListener, and that listener starts the
 * repair. Any other index opens GuidePetManualRepairActivity. Both paths ignore clicks that
 * isFastClick reports as too rapid.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.app.Dialog;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils3;

public final class StuckFeedRepairClickListener implements View.OnClickListener {
    public final int index;
    public final StuckFeedRepairActivity activity;

    public StuckFeedRepairClickListener(StuckFeedRepairActivity stuckFeedRepairActivity, int i) {
        this.index = i;
        this.activity = stuckFeedRepairActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int defaultCode = StuckFeedRepairActivity.DEFAULT_CODE;
                StuckFeedRepairActivity stuckFeedRepairActivity = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    // The confirm dialog is created once and reused
                    if (stuckFeedRepairActivity.confirmDialog == null) {
                        // OK is handled by StuckFeedRepairDialogListener with index 0, and Cancel
                        // by DismissDialogClickListener.
                        stuckFeedRepairActivity.confirmDialog = CommonUtils2.createMessageDialog(stuckFeedRepairActivity, stuckFeedRepairActivity.getString(R.string.alert_tips), stuckFeedRepairActivity.getString(R.string.device_stuck_food_repair_confirm_message), stuckFeedRepairActivity.getString(R.string.com_ok), new StuckFeedRepairDialogListener(stuckFeedRepairActivity, 0), stuckFeedRepairActivity.getString(R.string.com_cancel), new DismissDialogClickListener(22), false);
                    }
                    Dialog dialog = stuckFeedRepairActivity.confirmDialog;
                    // The dialog is shown only when it is not already visible, so a second tap
                    // cannot open it twice. The inner null check covers a dialog that was never
                    // created.
                    if (dialog == null || !dialog.isShowing()) {
                        Dialog currentDialog = stuckFeedRepairActivity.confirmDialog;
                        if (currentDialog != null) {
                            currentDialog.show();
                        }
                    }
                }
                return;
            default:
                defaultCode = StuckFeedRepairActivity.DEFAULT_CODE;
                stuckFeedRepairActivity = this.activity;
                if (!CommonUtils3.isFastClick()) {
                    // startActivityTo receives only the target class, so the manual repair guide
                    // opens with no extras.
                    stuckFeedRepairActivity.startActivityTo(GuidePetManualRepairActivity.class);
                    return;
                }
                return;
        }
    }
}
