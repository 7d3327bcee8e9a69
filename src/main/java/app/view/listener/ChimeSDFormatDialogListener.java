/*
 * Confirms an SD card format from a dialog button: the dialog is dismissed, the activity's loading
 * indicator is shown and presenter.formatSdCard is called.
 */
package app.view.listener;

import android.content.DialogInterface;

import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity;

public final class ChimeSDFormatDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ChimeSDFormatActivity activity;

    public ChimeSDFormatDialogListener(ChimeSDFormatActivity chimeSDFormatActivity, int action) {
        this.action = action;
        this.activity = chimeSDFormatActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        ChimeSDFormatActivity activity = this.activity;
        // Both action values run the same three steps in the same order, so the action number does
        // not change the outcome.
        switch (action) {
            case 0:
                int i2 = activity.DEFAULT_VALUE;
                activity.getClass();
                dialogInterface.dismiss();
                activity.showLoading(true);
                activity.presenter.formatSdCard();
                return;
            default:
                int i3 = activity.DEFAULT_VALUE;
                activity.getClass();
                dialogInterface.dismiss();
                activity.showLoading(true);
                activity.presenter.formatSdCard();
                return;
        }
    }
}
