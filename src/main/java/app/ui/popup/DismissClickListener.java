/*
 * Click listener that dismisses its popup window; every kind takes the same dismiss path.
 */
package app.ui.popup;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final PopupWindow popupWindow;


    public DismissClickListener(PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.popupWindow = popupWindow;
    }

    public final void onClick(View it) {
        switch(this.kind) {
            case 0:
                this.popupWindow.dismiss();
                break;
            default:
                this.popupWindow.dismiss();
                break;
        }

    }
}
