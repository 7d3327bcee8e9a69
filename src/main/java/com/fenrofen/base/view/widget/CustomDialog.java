/*
 * Shows a title, a message, an optional tip line and up to two buttons in one inflated layout.
 * Builder collects the texts and listeners. create then calls the hooks subclasses override, in
 * order: newDialog for the Dialog, layoutRes for the layout, and bindExtra for extra views after
 * the standard ones. It then sets the layout as the dialog's content. A button with no text is
 * hidden; one with text but no listener only dismisses the dialog.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * The app's message dialog: a title, a message and up to two buttons, laid out by
 * dialog_common. Built with {@link Builder}.
 */
public class CustomDialog extends Dialog {
    /**
     * Set by the constructor; CustomApplyDialog and CustomBabyDialog both pass 0.
     */
    public final int mode;

    public CustomDialog(Context context, int themeResId, int mode) {
        super(context, themeResId);
        this.mode = mode;
    }

    /**
     * Builds the dialog; the dialogs of the same look with their own layout extend it, giving
     * their layout, their dialog class and what else their layout shows.
     */
    public static class Builder {
        protected final Context context;
        protected String title;
        protected CharSequence message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private boolean showNeverTip;
        /**
         * Applied only when a message is set; by default the text is centred.
         */
        private int contentViewGravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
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

        /** Shows the "don't remind me again" line under the message. */
        public Builder setShowNeverTip(boolean showNeverTip) {
            this.showNeverTip = showNeverTip;
            return this;
        }

        /** Gravity of the message text. */
        public Builder setContentViewGravity(int gravity) {
            this.contentViewGravity = gravity;
            return this;
        }

        /** The layout of the dialog: title, message, tip line and the two buttons. */
        protected int layoutRes() {
            return R.layout.dialog_common;
        }

        /**
         * Subclasses return their own dialog class, so their create can cast the result to it.
         */
        protected CustomDialog newDialog() {
            return new CustomDialog(context, R.style.PPSDialog, 0);
        }

        /** Fills what the layout shows besides the title, message and buttons. */
        protected void bindExtra(CustomDialog dialog, View layout) {
        }

        public CustomDialog create() {
            final CustomDialog dialog = newDialog();
            // Inflated with no parent; the dialog holds the layout only from setContentView below.
            View layout = LayoutInflater.from(context).inflate(layoutRes(), null);
            // The title view is used without a null check, so every layout from layoutRes must
            // contain R.id.title.
            TextView titleView = layout.findViewById(R.id.title);
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            // Unlike the title, the message and tip views may be missing from a layout.
            TextView messageView = layout.findViewById(R.id.message);
            if (messageView != null) {
                if (message != null) {
                    messageView.setText(message);
                    messageView.setGravity(contentViewGravity);
                } else {
                    messageView.setVisibility(View.GONE);
                }
            }
            View tipView = layout.findViewById(R.id.message_tip);
            if (tipView != null) {
                tipView.setVisibility(showNeverTip ? View.VISIBLE : View.GONE);
            }
            // findViewById may return null here; bindButton returns for anything that is not a
            // TextView, null included.
            bindButton(dialog, layout.findViewById(R.id.positiveButton), positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, layout.findViewById(R.id.negativeButton), negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            // bindExtra runs after the standard views are filled and before setContentView, so a
            // subclass can still change any of them.
            bindExtra(dialog, layout);
            dialog.setContentView(layout);
            return dialog;
        }

        private static void bindButton(final CustomDialog dialog, View view, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            if (!(view instanceof TextView)) {
                return;
            }
            // A button given no text is hidden, so a builder that never calls setNegativeButton
            // shows a single button.
            if (text == null) {
                view.setVisibility(View.GONE);
                return;
            }
            ((TextView) view).setText(text);
            // With a listener, closing is left to it, and the dialog stays open unless the
            // listener dismisses it. Without one, a tap only dismisses.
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
