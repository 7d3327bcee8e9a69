package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Dialog base with a tip line: showMessage displays text in tipView, which the builder of the
 * dialog's content sets.
 */
public class BaseDialog extends Dialog {
    public TextView tipView;

    public void showMessage(String str) {
        if (tipView != null) {
            tipView.setText(str);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    protected BaseDialog() {
        super((Context) null);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
