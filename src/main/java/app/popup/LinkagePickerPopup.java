package app.popup;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.dialog2.BottomDialog;
import app.listener.ConfirmClickListener;

/**
 * Bottom dialog whose items list drives the page count read by PageIndicatorListener.
 */
public final class LinkagePickerPopup extends BottomDialog {

    public List items;
    public ConfirmClickListener adapter;

    public LinkagePickerPopup(Context context, View view, boolean bl) {
        super(context, view, bl);
    }
}
