/*
 * Handles the confirm dialog on the stuck-feed repair screen: it dismisses the dialog and then
 * calls startRepair on the activity. The index given at construction only picks between two
 * branches that do the same thing, so every index behaves alike.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

public final class StuckFeedRepairDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final StuckFeedRepairActivity activity;

    public StuckFeedRepairDialogListener(StuckFeedRepairActivity stuckFeedRepairActivity, int i) {
        this.index = i;
        this.activity = stuckFeedRepairActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StuckFeedRepairActivity stuckFeedRepairActivity;
        switch (this.index) {
            case 0:
                stuckFeedRepairActivity = this.activity;
                i = StuckFeedRepairActivity.DEFAULT_CODE;
                // The dialog is dismissed before startRepair runs, so the confirmation is already
                // closed when the repair begins.
                dialogInterface.dismiss();
                stuckFeedRepairActivity.startRepair();
                return;
            default:
                stuckFeedRepairActivity = this.activity;
                i = StuckFeedRepairActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                stuckFeedRepairActivity.startRepair();
                return;
        }
    }
}
