package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.dormelin.weeye.view.fragment.ControlLiveClickListener2;

/**
 * Popup window that keeps the fragment, the anchor view, the gravity and the vertical offset used
 * when it is shown.
 */
public final class MenuPopupWindow extends PopupWindow {
    public ControlLiveClickListener2 fragment;
    public View anchorView;
    public int gravity;
    public int yOffset;

    public MenuPopupWindow(Context context) {
        super(context);
    }
}
