/*
 * Builds a one-button notice. The Builder collects the title, text, button label and two
 * listeners; create inflates dialog_single_button, fills the texts and wires the button and the
 * close mark to the dialog. Either control dismisses the dialog when no listener was set for it.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * A dialog with a title, a text, one button and a close mark, laid out by
 * dialog_single_button. Built with {@link Builder}.
 */
public class CustomSingleButtonDialog extends Dialog {
    public CustomSingleButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String buttonContent;
        private DialogInterface.OnClickListener closeListener;
        private DialogInterface.OnClickListener buttonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setButtonContent(String buttonContent) {
            this.buttonContent = buttonContent;
            return this;
        }

        public Builder setOnCloseListener(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setOnButtonClickListener(DialogInterface.OnClickListener listener) {
            this.buttonListener = listener;
            return this;
        }

        public CustomSingleButtonDialog create() {
            final CustomSingleButtonDialog dialog = new CustomSingleButtonDialog(context, R.style.PPSDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_single_button, null);
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            ((TextView) layout.findViewById(R.id.message)).setText(content);
            // Unlike the hidden buttons of the input dialog, this button is always shown, even
            // when no button text was set.
            TextView button = layout.findViewById(R.id.positiveButton);
            button.setText(buttonContent);
            // The lambda reads the builder's buttonListener at click time, not when create runs,
            // so a listener set on the same builder after create still takes effect; a listener
            // that is given must dismiss the dialog itself.
            button.setOnClickListener(v -> {
                if (buttonListener != null) {
                    buttonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            // The close mark reports BUTTON_NEGATIVE, so one listener shared with the button can
            // tell the two apart; like the button, it reads closeListener only when clicked.
            layout.findViewById(R.id.iv_close).setOnClickListener(v -> {
                if (closeListener != null) {
                    closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
