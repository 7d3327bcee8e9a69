/*
 * Forwards a click on one of a custom dialog's two buttons to a listener stored in the builder.
 * Index 0 goes to the positive listener and any other index goes to the negative one.
 */
package com.fenrofen.base.view.widget;

import android.content.DialogInterface;
import android.view.View;


public final class DialogButtonClickListener implements View.OnClickListener {
    public final CustomDialogBuilder dialogParams;
    public final MessageDialog dialog;
    public final int buttonIndex;

    public DialogButtonClickListener(CustomDialogBuilder dialogParams, MessageDialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialogParams = dialogParams;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (buttonIndex) {
            case 0:
                ((DialogInterface.OnClickListener) dialogParams.positiveListener).onClick(dialog, -1);
                break;
            default:
                ((DialogInterface.OnClickListener) dialogParams.negativeListener).onClick(dialog, -2);
                break;
        }
    }
}
