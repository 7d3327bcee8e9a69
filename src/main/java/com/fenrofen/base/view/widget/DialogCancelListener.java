/*
 * Handles two dialog buttons through fields of an o000O00O_2 holder: index 0 closes the
 * MessageDialog, and any other index reports a negative click to the holder's DialogClickListener.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

import androidx.camera.camera2.internal.o000O00O_2;

import com.dormelin.weeye.view.fragment.DialogClickListener;
import com.dormelin.weeye.view.fragment.DialogDismissListener;

public final class DialogCancelListener implements View.OnClickListener {
    public final int buttonIndex;  // 0=dismiss, otherwise negative click
    public final o000O00O_2 holder;
    public final MessageDialog dialog;

    public DialogCancelListener(o000O00O_2 holder, MessageDialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (buttonIndex) {
            case 0: {
                DialogDismissListener dismissListener = (DialogDismissListener) holder.OoooOoo;
                // This only touches the dismiss listener, so a null OoooOoo throws
                // NullPointerException before dismiss runs.
                dismissListener.getClass();
                dialog.dismiss();
                break;
            }
            default: {
                DialogClickListener clickListener = (DialogClickListener) holder.Ooooo00;
                // -2 is DialogInterface.BUTTON_NEGATIVE; the dialog stays open unless the listener
                // closes it.
                int which = -2;
                clickListener.onClick(dialog, which);
                break;
            }
        }
    }
}
