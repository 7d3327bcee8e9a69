package app.util;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of a dialog's cancel, negative or close button: dismisses the dialog. The kind
 * number tells the callers apart; every kind dismisses.
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DialogButtonClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
