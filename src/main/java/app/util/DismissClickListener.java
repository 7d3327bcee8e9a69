/*
 * Click listener that dismisses its dialog. The constructors set mode 0 or 1, but both switch
 * branches dismiss, so the mode does not change behaviour.
 */
package app.util;

import android.app.Dialog;
import android.view.View;


public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    /**
     * action is accepted but not stored.
     */
    public DismissClickListener(Object action, Dialog dialog) {
        this.mode = 0;
        this.dialog = dialog;
    }

    public DismissClickListener(Dialog dialog) {
        this.mode = 1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
