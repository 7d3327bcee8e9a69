/*
 * A Dialog subclass that only passes the context and theme style to Dialog. The public view, list
 * and fragment fields are never assigned in this class, so they stay null until a caller sets
 * them.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dormelin.weeye.view.fragment.CallbackDispatcher;

import java.util.List;

public final class ApplyDialog extends Dialog {

    public ConstraintLayout contentLayout;
    public ImageView closeIcon;
    public List memberList;
    public CallbackDispatcher parentFragment;
    public ConstraintLayout rootLayout;
    public TextView titleText;
    public ImageView statusIcon;

    public ApplyDialog(Context context, int style) {
        super(context, style);
    }
}
