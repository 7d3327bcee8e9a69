/*
 * Forwards a button view's click to the builder's positive or negative DialogInterface listener,
 * passing the dialog and the platform button code.
 */
package com.fenrofen.base.view.widget;

import android.content.DialogInterface;
import android.view.View;


public final class DialogButtonClickListener3 implements View.OnClickListener {
    public final CustomDialogBuilder dialogParams;
    public final MessageDialog dialog;
    public final int index;

    public DialogButtonClickListener3(CustomDialogBuilder dialogParams, MessageDialog dialog, int index) {
        this.index = index;
        this.dialogParams = dialogParams;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 sends BUTTON_POSITIVE (-1); any other index sends BUTTON_NEGATIVE (-2). A null
        // listener field throws NullPointerException here.
        switch (this.index) {
            case 0:
                ((DialogInterface.OnClickListener) dialogParams.positiveListener).onClick(dialog, -1);
                return;
            default:
                ((DialogInterface.OnClickListener) dialogParams.negativeListener).onClick(dialog, -2);
                return;
        }
    }
}
