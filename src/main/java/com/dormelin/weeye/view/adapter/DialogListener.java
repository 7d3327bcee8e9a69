package com.dormelin.weeye.view.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for the two buttons of the version update dialog. Which constructor is used
 * decides the button: the (dialog, listener, isForce) form is the ensure button, kind 2 the
 * cancel button (as in VersionUpdateTipDialog).
 */
public final class DialogListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final View.OnClickListener listener;
    public final boolean isForce;

    public DialogListener(Dialog dialog, View.OnClickListener listener, boolean isForce) {
        this(0, dialog, listener, isForce);
    }

    public DialogListener(int kind, Dialog dialog, View.OnClickListener listener, boolean isForce) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
        this.isForce = isForce;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 2) {
            // In forced mode the second button ends the app's own process instead of closing
            // the dialog, and the listener is never called.
            if (isForce) {
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.cancel();
            }
            return;
        }
        if (listener != null) {
            listener.onClick(v);
        }
        // In forced mode the dialog stays open after the ensure action.
        if (!isForce) {
            dialog.cancel();
        }
    }
}
