/*
 * Forwards a view click to a DialogInterface.OnClickListener, passing the wrapped dialog and a
 * code chosen by the fixed button index. Indexes 0, 2 and 4 pass 1. Indexes 1 and 3, and any other
 * index, pass 2.
 */
package app.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Set once, so each instance always sends the same code.
     */
    public final int buttonIndex;
    public final DialogInterface.OnClickListener listener;
    public final Dialog dialog;
    public DialogButtonListener(final DialogInterface.OnClickListener listener, final Dialog dialog, final int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // For example, index 3 sends onClick(dialog, 2). Index 6 goes to the default case and also
        // sends 2, even though it is even. Case 0 needs no return because it is the last case.
        switch (this.buttonIndex) {
            default: {
                this.listener.onClick(this.dialog, 2);
                return;
            }
            case 4: {
                this.listener.onClick(this.dialog, 1);
                return;
            }
            case 3: {
                this.listener.onClick(this.dialog, 2);
                return;
            }
            case 2: {
                this.listener.onClick(this.dialog, 1);
                return;
            }
            case 1: {
                this.listener.onClick(this.dialog, 2);
                return;
            }
            case 0: {
                this.listener.onClick(this.dialog, 1);
            }
        }
    }
}
