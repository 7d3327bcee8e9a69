package app.ui.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.fenrofen.scene.view.activity.SceneEditSelectListener;

/**
 * Maps the chosen option to a selection code: kind 0 reports 0, any other kind reports 1. Every
 * click dismisses the popup after notifying.
 */
public final class OwnerChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final SceneEditSelectListener listener;
    public final PopupWindow popupWindow;


    public OwnerChoiceClickListener(SceneEditSelectListener listener, PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    public final void onClick(View it) {
        switch(this.kind) {
            case 0:
                // The listener runs before dismiss, so it sees the popup still showing.
                this.listener.onSelected(0);
                popupWindow.dismiss();
                break;
            default:
                this.listener.onSelected(1);
                popupWindow.dismiss();
                break;
        }

    }
}
