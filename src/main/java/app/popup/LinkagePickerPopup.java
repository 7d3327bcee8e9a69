package app.popup;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.dialog2.BottomDialog;

/**
 * Bottom dialog whose items list drives the page count read by PageIndicatorListener.
 */
public final class LinkagePickerPopup extends BottomDialog {

    public List items;
    // The confirm listener the opener hands in (ConfirmClickListener kind 19 for the angle guide).
    public Object confirmListener;

    public LinkagePickerPopup(Context context, View view, boolean bl) {
        super(context, view, bl);
    }
}
