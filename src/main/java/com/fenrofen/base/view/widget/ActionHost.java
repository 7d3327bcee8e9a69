package com.fenrofen.base.view.widget;

import android.view.View;

import app.device.callbacks.DialogDismissListener;
import app.hunting.listener.HuntSystemSetDialogClickListener;

/**
 * Click handler for the two buttons of a MessageDialog; type 0 forwards to the positive listener,
 * any other value to the negative one.
 */
public final class ActionHost implements View.OnClickListener {

    public final int type;
    public final CustomDialogBuilder binding;
    public final MessageDialog dialog;

    public ActionHost(CustomDialogBuilder binding, MessageDialog dialog, int type) {
        this.type = type;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0: {
                ((HuntSystemSetDialogClickListener)binding.positiveListener).onClick(dialog, -1);
                return;
            }
            default: {
                ((DialogDismissListener)binding.negativeListener).onClick(dialog, -2);
            }
        }

    }
}
