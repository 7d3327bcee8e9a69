package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * A toast-like message shown as a small dialog without buttons, laid out by dialog_toast; the
 * caller dismisses it.
 */
public class ToastDialog extends Dialog {
    private final TextView messageView;

    public ToastDialog(Context context) {
        super(context, R.style.PPSDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
        messageView = layout.findViewById(R.id.message);
        setContentView(layout);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
