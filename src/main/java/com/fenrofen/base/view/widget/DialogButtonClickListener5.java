/*
 * Forwards a MessageDialog button click to a listener held in ClientSettings. Index 0 calls
 * fourthHolder with BUTTON_POSITIVE, and any other index calls fifthHolder with BUTTON_NEGATIVE.
 */
package com.fenrofen.base.view.widget;

import android.content.DialogInterface;
import android.view.View;

import app.player.ClientSettings;

public final class DialogButtonClickListener5 implements View.OnClickListener {
    public final int index;
    public final ClientSettings holder;
    public final MessageDialog dialog;

    public DialogButtonClickListener5(ClientSettings holder, MessageDialog dialog, int index) {
        this.index = index;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Because this is the default branch, every index except 0 counts as negative. The
            // fields are read when the click happens, so later reassignment takes effect.
            default: {
                ((DialogInterface.OnClickListener) holder.fifthHolder).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                break;
            }
            case 0: {
                ((DialogInterface.OnClickListener) holder.fourthHolder).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                break;
            }
        }
    }
}
