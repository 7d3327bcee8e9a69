/*
 * Builds an input dialog in one pass. The Builder stores texts and listeners; create inflates the
 * layout, fills the title, hint and buttons, and hands the EditText to the dialog so getMessage
 * can read it later. Buttons whose text was never set are hidden, and a button without a listener
 * only dismisses.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * A dialog with a title, one input field (with a hint under it) and up to two buttons, laid out
 * by dialog_custom_input; getMessage is the text typed in. Built with {@link Builder}.
 */
public class CustomInputDialog extends Dialog {
    /**
     * Set only by Builder.create, so a dialog made with the public constructor keeps it null and
     * getMessage returns an empty string.
     */
    private EditText input;

    public CustomInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The text typed in the input field. */
    public String getMessage() {
        // Because of the trim, input of only spaces reads as empty.
        return input == null ? "" : input.getText().toString().trim();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String messageTips;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** The hint shown with the input field. */
        public Builder setMessageTips(String messageTips) {
            this.messageTips = messageTips;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomInputDialog create() {
            final CustomInputDialog dialog = new CustomInputDialog(context, R.style.PPSDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_input, null);
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            dialog.input = layout.findViewById(R.id.et_input);
            TextView tips = layout.findViewById(R.id.tv_tips);
            // One text serves both as the line under the field and as the field's hint; without it
            // the line is set GONE (taking no space) and the hint stays as the layout has it.
            if (messageTips != null) {
                tips.setText(messageTips);
                dialog.input.setHint(messageTips);
            } else {
                tips.setVisibility(View.GONE);
            }
            // The which values passed on are the platform's BUTTON_POSITIVE and BUTTON_NEGATIVE,
            // so one listener can serve both buttons and tell them apart.
            bindButton(dialog, layout.findViewById(R.id.positiveButton), positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, layout.findViewById(R.id.negativeButton), negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            // The content view is set only after every view is filled, so the dialog is complete
            // when create returns; showing it is up to the caller.
            dialog.setContentView(layout);
            return dialog;
        }

        private static void bindButton(final CustomInputDialog dialog, View view, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // A button appears only when its text was set; a listener set together with null text
            // still leaves the button hidden.
            if (text == null) {
                view.setVisibility(View.GONE);
                return;
            }
            ((TextView) view).setText(text);
            // The listener is captured when create runs, so later setter calls on the builder do
            // not affect this dialog; when a listener is given, the dialog is not dismissed for
            // it, and the listener must do that itself.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
