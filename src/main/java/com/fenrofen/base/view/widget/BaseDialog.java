package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog base whose subclasses must implement showMessage to display text.
 */
public abstract class BaseDialog extends Dialog {
    public abstract void showMessage(String str);

    protected BaseDialog() {
        super((Context) null);
    }
}
