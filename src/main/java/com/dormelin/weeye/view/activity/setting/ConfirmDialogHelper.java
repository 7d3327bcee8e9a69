package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.widget.o00Oo00_2;

import com.fenrofen.base.view.widget.MessageDialog;

/**
 * The settings screens' dialog helper: the chosen preview UI (1 the new one, 0 the previous one,
 * as the UI switch screen stores it), and the common message dialog built without showing it.
 */
public final class ConfirmDialogHelper {

    /** The preview UI in use: 1 the new one, 0 the previous one. */
    public static int previewStyle;

    private ConfirmDialogHelper() {
    }

    /**
     * The common message dialog with its title, message and buttons; a button whose text is null
     * is left out. The caller shows it.
     */
    public static MessageDialog createAlertDialog(Context context, String title, String message, String positiveButton,
                                                  DialogInterface.OnClickListener positiveListener, String negativeButton,
                                                  DialogInterface.OnClickListener negativeListener) {
        o00Oo00_2 builder = new o00Oo00_2(3);
        builder.OoooOOO = context;
        builder.OoooOOo = title;
        builder.OoooOo0 = message;
        if (positiveButton != null) {
            builder.OoooOoO = positiveButton;
            builder.Ooooo00 = positiveListener;
        }
        if (negativeButton != null) {
            builder.OoooOoo = negativeButton;
            builder.Ooooo0o = negativeListener;
        }
        MessageDialog dialog = builder.OooO0OO();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
