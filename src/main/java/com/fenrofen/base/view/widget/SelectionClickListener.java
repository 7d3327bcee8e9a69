/*
 * Forwards a MessageDialog button click to a listener that owner holds. Index 0 calls
 * owner.Ooooo00 with BUTTON_POSITIVE. Any other index calls owner.Ooooo0o, used as a
 * DialogDismissClickListener, with BUTTON_NEGATIVE.
 */
package com.fenrofen.base.view.widget;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.o00Oo00_2;

import com.elvifen.module_add_device.view.DialogDismissClickListener;

public final class SelectionClickListener implements View.OnClickListener {
    public final int index;
    public final o00Oo00_2 owner;
    public final MessageDialog dialog;

    public SelectionClickListener(o00Oo00_2 owner, MessageDialog dialog, int index) {
        this.index = index;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Every index other than 0 counts as negative. The owner fields are read when the
            // click happens, not when the listener is built.
            default: {
                ((DialogDismissClickListener) owner.Ooooo0o).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                break;
            }
            case 0: {
                ((DialogInterface.OnClickListener) owner.Ooooo00).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                break;
            }
        }
    }
}
