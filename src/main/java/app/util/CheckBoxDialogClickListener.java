/*
 * Forwards a dialog button click to a ChoiceDialogListener, passing "1" or "0" from the checkbox's
 * checked state, or an empty string when there is no checkbox. The constructor used fixes the
 * mode: the one taking the checkbox first sets mode 1, and the one taking the callback first sets
 * mode 0.
 */
package app.util;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CheckBox checkBox;
    public final ChoiceDialogListener callback;
    public final  int mode;

    public CheckBoxDialogClickListener(CheckBox checkBox, ChoiceDialogListener callback, Dialog dialog) {
        mode = 1;
        this.checkBox = checkBox;
        this.callback = callback;
        this.dialog = dialog;
    }

    public CheckBoxDialogClickListener(ChoiceDialogListener callback, CheckBox checkBox,  Dialog dialog) {
        mode = 0;
        this.callback = callback;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        // Mode 0 dismisses the dialog itself when there is no callback. The default branch, used
        // by mode 1, calls the callback without a null check, so it needs a non-null callback.
        switch (mode){
            case 0:
                if (callback != null) {
                    if (checkBox != null) {
                        callback.onChoice(dialog, checkBox.isChecked() ? "1" : "0");
                    } else {
                        callback.onChoice(dialog, "");
                    }
                } else {
                    dialog.dismiss();
                }
                break;
            default:
                if (checkBox != null) {
                    callback.onChoice(dialog, checkBox.isChecked() ? "1" : "0");
                } else {
                    callback.onChoice(dialog, "");
                }
        }
    }
}
