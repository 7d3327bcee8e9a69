/*
 * Forwards a button click on a MessageDialog to one of two DialogInterface.OnClickListener objects
 * held in the given listener.
 */
package com.fenrofen.base.view.widget;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.o00Oo00_2;

public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final int which; // 0 = 确认, 其他 = 取消
    public final o00Oo00_2 listener;
    public final MessageDialog dialog;

    public DialogButtonClickListener2(o00Oo00_2 listener, MessageDialog dialog, int which) {
        this.which = which;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // A which value of 0 calls the Ooooo00 field with BUTTON_POSITIVE (-1), and any other
        // value calls Ooooo0o with BUTTON_NEGATIVE (-2). Each field must hold a
        // DialogInterface.OnClickListener or the cast throws.
        switch (which) {
            case 0:
                ((DialogInterface.OnClickListener) listener.Ooooo00).onClick(dialog, -1);
                break;
            default:
                ((DialogInterface.OnClickListener) listener.Ooooo0o).onClick(dialog, -2);
                break;
        }
    }
}
