/*
 * Handles the two buttons of a SpeechVolumeDialog owned by an o00Oo00_2. Type 0 casts the owner's
 * Ooooo00 to RoomNameDialogListener and calls it with -1. Any other type casts Ooooo0o to
 * DismissDialogListener and closes the dialog itself.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

import com.elvifen.module_add_device.view.DismissDialogListener;
import com.elvifen.module_add_device.view.RoomNameDialogListener;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final androidx.appcompat.widget.o00Oo00_2 owner;
    public final SpeechVolumeDialog dialog;

    public DialogClickListener(androidx.appcompat.widget.o00Oo00_2 owner, SpeechVolumeDialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                androidx.appcompat.widget.o00Oo00_2 dialogBuilder = this.owner;
                // The cast throws ClassCastException if Ooooo00 holds another kind of listener.
                RoomNameDialogListener dialogListener = (RoomNameDialogListener) dialogBuilder.Ooooo00;
                dialogListener.onClick(this.dialog, -1);
                break;
            }
            default: {
                androidx.appcompat.widget.o00Oo00_2 dialogBuilder = this.owner;
                DismissDialogListener dialogListener = (DismissDialogListener) dialogBuilder.Ooooo0o;
                // getClass() only forces a null check: a null Ooooo0o throws here before the
                // dialog is dismissed. The listener is never called.
                dialogListener.getClass();
                this.dialog.dismiss();
                break;
            }
        }
    }
}
