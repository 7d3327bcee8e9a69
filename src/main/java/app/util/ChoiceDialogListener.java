/*
 * Callback that receives a dialog and any number of chosen strings.
 */
package app.util;

import android.content.DialogInterface;

public interface ChoiceDialogListener {
    void onChoice(final DialogInterface p0, final String... p1);
}
