/*
 * Dismisses an ActionDialog on click and, for kinds other than 0, then reports a choice to the
 * dialog's callback, which must be a PopupOptionListener.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

/**
 * Click listeners for ActionDialog: dismiss, optionally followed by the dialog's
 * PopupOptionListener callback.
 */
public final class ActionDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 only dismisses, 1 reports option 0, and any other value
     * reports option 1.
     */
    public final int kind;
    public final ActionDialog dialog;

    public ActionDialogClickListener(ActionDialog actionDialog, int kind) {
        this.kind = kind;
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1: {
                ActionDialog actionDialog = this.dialog;
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closing.
                actionDialog.dismiss();
                ((PopupOptionListener) actionDialog.callback).onOptionSelected(0);
                return;
            }
            default: {
                ActionDialog actionDialog = this.dialog;
                actionDialog.dismiss();
                ((PopupOptionListener) actionDialog.callback).onOptionSelected(1);
                return;
            }
        }
    }
}
