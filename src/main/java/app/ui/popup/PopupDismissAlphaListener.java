/*
 * Runs when a popup closes: restores the activity window's alpha to fully opaque, then runs the
 * optional callback.
 */
package app.ui.popup;

import android.app.Activity;
import android.view.Window;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupDismissAlphaListener implements PopupWindow.OnDismissListener {
    public final Activity activity;
    public final Function0 callback;


    public PopupDismissAlphaListener(Activity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void onDismiss() {
        Window window = this.activity.getWindow();
        window.getAttributes().alpha = 1.0F;
        // The modified attributes are passed back through setAttributes so the window applies the
        // new alpha.
        window.setAttributes(window.getAttributes());
        Function0 function = this.callback;
        // A null callback is skipped, and the callback's result is ignored.
        if (function != null) {
            Unit unit = (Unit)function.invoke();
        }

    }
}
