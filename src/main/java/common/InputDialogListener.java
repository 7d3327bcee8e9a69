package common;

import android.content.DialogInterface;

/**
 * Confirm of a dialog with two input fields (an account and its password, for example): the
 * inputs arrive in field order, the first at index 0, the second at index 1.
 */
public interface InputDialogListener {
    void onInput(DialogInterface dialog, String[] numAndComment);
}
