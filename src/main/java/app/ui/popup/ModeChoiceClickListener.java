/*
 * Click listener for a three-option popup: kind 0 reports 0, kind 1 reports 1 and any other kind
 * reports 2 to the SceneEditSelectListener, and each click then dismisses the popup.
 */
package app.ui.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.fenrofen.scene.view.activity.SceneEditSelectListener;

public final class ModeChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final SceneEditSelectListener listener;
    public final PopupWindow popupWindow;


    public ModeChoiceClickListener(SceneEditSelectListener listener, PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    public final void onClick(View it) {
        switch(this.kind) {
            case 0:
                this.listener.onSelected(0);
                popupWindow.dismiss();
                break;
            case 1:
                this.listener.onSelected(1);
                popupWindow.dismiss();
                break;
            // Out-of-range kinds such as 5 or -1 also report 2.
            default:
                this.listener.onSelected(2);
                popupWindow.dismiss();
                break;
        }

    }
}
