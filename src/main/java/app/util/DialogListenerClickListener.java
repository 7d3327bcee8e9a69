/*
 * Adapts a view click to a DialogInterface.OnClickListener for the given dialog: mode 0 passes 1
 * as the which argument, and every other mode passes 0. With no listener the click does nothing,
 * and the dialog is not dismissed here.
 */
package app.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public final class DialogListenerClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogInterface.OnClickListener listener;
    public final  int mode;


    public DialogListenerClickListener(DialogInterface.OnClickListener listener, Dialog dialog, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                if (listener != null) {
                    listener.onClick(dialog, 1);
                }
                break;
            default:
                if (listener != null) {
                    listener.onClick(dialog, 0);
                }
                break;
        }
    }
}
