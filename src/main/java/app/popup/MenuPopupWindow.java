package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.dormelin.weeye.view.fragment.ControlLiveClickListener2;

/**
 * Popup window that keeps the fragment, the anchor view and the gravity used when it is shown.
 */
public final class MenuPopupWindow extends PopupWindow {
    public ControlLiveClickListener2 fragment;
    public View anchorView;
    public int gravity;

    public MenuPopupWindow(Context context) {
        super(context);
    }
}
