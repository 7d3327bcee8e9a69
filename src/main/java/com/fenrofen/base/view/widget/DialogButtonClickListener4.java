/*
 * Routes a click on a MessageDialog button to its CustomDialogBuilder. Type 0 calls
 * positiveListener with the dialog and -1, and every other type calls negativeListener with -2.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

public final class DialogButtonClickListener4 implements View.OnClickListener {
    public final int type;
    public final CustomDialogBuilder dialogListener;
    public final MessageDialog dialog;

    public DialogButtonClickListener4(CustomDialogBuilder dialogListener, MessageDialog dialog, int type) {
        this.type = type;
        this.dialogListener = dialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The codes match DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, so one listener can
        // tell the buttons apart. Neither listener is null-checked here.
        switch (this.type) {
            case 0: {
                CustomDialogBuilder customDialogBuilder = this.dialogListener;
                customDialogBuilder.positiveListener.onClick(this.dialog, -1);
                break;
            }
            default: {
                CustomDialogBuilder customDialogBuilder = this.dialogListener;
                customDialogBuilder.negativeListener.onClick(this.dialog, -2);
                break;
            }
        }
    }
}
