/*
 * Forwards a dialog button click to a ChoiceDialogListener, with the mode given to the constructor
 * choosing how the callback is called.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final ChoiceDialogListener callback;
    public final Dialog dialog;
    public final  int mode;


    public DialogActionClickListener(ChoiceDialogListener callback, Dialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        // Modes 0, 2 and 3 act alike: the callback gets an empty string, or the dialog is
        // dismissed when there is no callback. Mode 1 and every value without a case pass a
        // one-element array holding an empty string with no null check, so they need a non-null
        // callback.
        switch (mode){
            case 0:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 1:
                callback.onChoice(dialog, new String[]{""});
                break;
            case 2:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 3:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
                default:
                    callback.onChoice(dialog, new String[]{""});
                    break;
        }
    }
}
