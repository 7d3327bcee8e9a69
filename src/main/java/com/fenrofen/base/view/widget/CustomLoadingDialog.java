/*
 * Builds a waiting dialog whose only filled content is an optional message: create inflates
 * dialog_custom_loading into a PPSDialog-themed dialog and sets or hides the message.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * A waiting dialog: a message, laid out by dialog_custom_loading.
 */
public class CustomLoadingDialog extends Dialog {
    public CustomLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public CustomLoadingDialog create() {
            CustomLoadingDialog dialog = new CustomLoadingDialog(context, R.style.PPSDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_loading, null);
            TextView messageView = layout.findViewById(R.id.message);
            // Without a message the text view is set GONE, so no blank space is kept for it.
            if (message != null) {
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            // The dialog comes back unshown; the caller must call show.
            return dialog;
        }
    }
}
