/*
 * Runs the given click listener, with a null view, when the dialog closes, unless the dialog's
 * handled flag is already true, so dismissal after a handled action does nothing.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final QuabeNiaDialog dialog;
    public final View.OnClickListener listener;

    public DialogDismissListener(QuabeNiaDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.dialog.handled) {
            return;
        }
        listener.onClick(null);
    }
}
