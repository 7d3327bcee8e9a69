/*
 * Forwards a dialog button click to the DialogInterface.OnClickListener stored on a
 * CustomDialogBuilder, passing the MessageDialog and the standard button constant.
 */
package com.fenrofen.base.view.widget;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int buttonIndex;  // 0=positive, otherwise negative
    public final CustomDialogBuilder listenerHolder;
    public final MessageDialog dialog;

    public DialogButtonListener(CustomDialogBuilder listenerHolder, MessageDialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.listenerHolder = listenerHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (buttonIndex) {
            case 0: {
                // The stored listener must be a DialogInterface.OnClickListener; the cast fails
                // otherwise, and a null listener throws on the call.
                DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) listenerHolder.positiveListener;
                // -1 is DialogInterface.BUTTON_POSITIVE; the negative branch passes -2,
                // BUTTON_NEGATIVE.
                int which = -1;
                DialogInterface dialogInterface = dialog;
                // The dialog is not dismissed here; closing is left to the listener.
                listener.onClick(dialogInterface, which);
                break;
            }
            default: {
                DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) listenerHolder.negativeListener;
                int which = -2;
                DialogInterface dialogInterface = dialog;
                listener.onClick(dialogInterface, which);
                break;
            }
        }
    }
}
