/*
 * Forwards a dialog button click to a listener that CustomDialogBuilder holds. Index 0 calls
 * positiveListener with BUTTON_POSITIVE, and any other index calls negativeListener with
 * BUTTON_NEGATIVE.
 */
package com.fenrofen.base.view.widget;

import android.content.DialogInterface;
import android.view.View;

public final class DialogBindingClickListener implements View.OnClickListener {
    public final int index;
    public final CustomDialogBuilder holder;
    public final MessageDialog dialog;

    public DialogBindingClickListener(CustomDialogBuilder holder, MessageDialog dialog, int index) {
        this.index = index;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Both listener fields are read from holder at click time. Any index other than 0,
            // such as 1 or -1, takes the negative path.
            default: {
                ((DialogInterface.OnClickListener) holder.negativeListener).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                break;
            }
            case 0: {
                ((DialogInterface.OnClickListener) holder.positiveListener).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                break;
            }
        }
    }
}
