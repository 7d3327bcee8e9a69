/*
 * Click listener for a four-option popup: each click first reports a choice index to the
 * SceneEditSelectListener and then dismisses the popup, so the listener runs before the window
 * closes.
 */
package app.ui.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.fenrofen.scene.view.activity.SceneEditSelectListener;

/**
 * Kinds 0, 1, 2 and others report 0, 1, 2 and 3, so each row's kind is the choice it reports.
 */
public final class FourChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final SceneEditSelectListener listener;
    public final PopupWindow popupWindow;


    public FourChoiceClickListener(SceneEditSelectListener listener, PopupWindow popupWindow, int kind) {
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
            case 2:
                this.listener.onSelected(2);
                popupWindow.dismiss();
                break;
            default:
                // Any kind other than 0 to 2, including negative ones, reports 3, e.g. kind 7
                // reports 3.
                this.listener.onSelected(3);
                popupWindow.dismiss();
                break;
        }

    }
}
