/*
 * Maps a row kind to a CloudVideoActionListener action: 0 closes silently, 1 shares (0), 2
 * downloads (1), and any other kind deletes (2).
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

/** Click listeners for CloudVideoMoreDialog (dismiss + CloudVideoActionListener.onActionSelected). */
public final class CloudVideoMoreDialogClickListener implements View.OnClickListener {
    /**
     * Row identifier fixed at construction; CloudVideoMoreDialog passes 0 to 3.
     */
    public final int kind;
    public final CloudVideoMoreDialog dialog;

    public CloudVideoMoreDialogClickListener(CloudVideoMoreDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1: {
                CloudVideoMoreDialog d = this.dialog;
                // The dialog is dismissed first, so the callback runs with this dialog already
                // closed.
                d.dismiss();
                d.callback.onActionSelected(0);
                return;
            }
            case 2: {
                CloudVideoMoreDialog d = this.dialog;
                d.dismiss();
                d.callback.onActionSelected(1);
                return;
            }
            default: {
                CloudVideoMoreDialog d = this.dialog;
                d.dismiss();
                d.callback.onActionSelected(2);
                return;
            }
        }
    }
}
