/*
 * Forwards a dialog button click to a ChoiceDialogListener in one of three ways picked by the
 * constructor's mode: an empty string, a one-element array holding an empty string, or the dialog
 * alone. Modes that check for a null callback dismiss the dialog when it is missing, except 20 and
 * 27, which then do nothing and leave the dialog open. The mode is final, so one instance always
 * behaves the same way.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;
    public final ChoiceDialogListener callback;


    public DialogButtonClickListener2(ChoiceDialogListener callback, Dialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        // Modes 0, 1, 6, 8, 9, 10, 12 to 15, 17 to 19, 24, 25, 28 and any value without a case all
        // share one behaviour: an empty string goes to the callback, or the dialog is dismissed
        // when there is none.
        switch (mode){
            case 0:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 1:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 2:
                // Modes 2, 5, 7, 11, 16, 21, 22, 23 and 26 pass a one-element array holding an
                // empty string and do not test the callback, so these modes need a non-null
                // callback.
                callback.onChoice(dialog, new String[]{""});
                break;
            case 3:
                if (callback != null) {
                    // Modes 3 and 4 are the only ones that call onChoice with the dialog alone;
                    // without a callback they dismiss the dialog.
                    callback.onChoice(dialog);
                } else {
                    dialog.dismiss();
                }
                break;
            case 4:
                if (callback != null) {
                    callback.onChoice(dialog);
                } else {
                    dialog.dismiss();
                }
                break;
            case 5:
                callback.onChoice(dialog, new String[]{""});
                break;
            case 6:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 7:
                callback.onChoice(dialog, new String[]{""});
                break;
            case 8:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 9:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 10:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 11:
                callback.onChoice(dialog, new String[]{""});
                break;
            case 12:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 13:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 14:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 15:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 16:
                callback.onChoice(dialog, new String[]{""});
                break;
            case 17:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 18:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 19:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 20:
                // Mode 20 checks for a callback but has no else branch, so with none the click
                // does nothing and the dialog stays shown.
                if (callback != null) {
                    callback.onChoice(dialog, new String[]{""});
                }
                break;
            case 21:
                callback.onChoice(dialog, new String[]{""});
                break;
            case 22:
                callback.onChoice(dialog, new String[]{""});
                break;
            case 23:
                callback.onChoice(dialog, new String[]{""});
                break;
            case 24:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 25:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            case 26:
                callback.onChoice(dialog, new String[]{""});
                break;
            case 27:
                // Same array call and the same silent no-callback case as mode 20.
                if (callback!= null){
                    callback.onChoice(dialog, new String[]{""});
                }
                break;
            case 28:
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
            default:
                // Covers every mode above 28 and any negative value, with the same
                // empty-string-or-dismiss rule as mode 0.
                if (callback != null) {
                    callback.onChoice(dialog, "");
                } else {
                    dialog.dismiss();
                }
                break;
        }
    }
}
