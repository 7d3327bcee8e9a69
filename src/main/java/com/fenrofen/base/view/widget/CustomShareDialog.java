/*
 * Adds a link line and a hint line to the base message dialog. The builder stores both, points the
 * base at dialog_custom_share and a CustomShareDialog, and fills the two text views in its
 * bindExtra hook. setTitle and setMessage are redeclared only to return this Builder type, so a
 * chain can go on to setUrl and setMessageTips.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * The dialog that shares a link: the message dialog of {@link CustomDialog} with the link and a
 * hint under the message.
 */
public class CustomShareDialog extends CustomDialog {
    public CustomShareDialog(Context context, int themeResId) {
        super(context, themeResId, 0);
    }

    public static class Builder extends CustomDialog.Builder {
        private String url;
        private String messageTips;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setTitle(String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            super.setMessage(message);
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMessageTips(String messageTips) {
            this.messageTips = messageTips;
            return this;
        }

        @Override
        protected int layoutRes() {
            return R.layout.dialog_custom_share;
        }

        @Override
        protected CustomDialog newDialog() {
            return new CustomShareDialog(context, R.style.PPSDialog);
        }

        @Override
        protected void bindExtra(CustomDialog dialog, View layout) {
            showText(layout.findViewById(R.id.tv_url), url);
            showText(layout.findViewById(R.id.tv_tips), messageTips);
        }

        private static void showText(View view, String text) {
            // A view missing from the layout (findViewById gives null) or one that is not a
            // TextView fails instanceof and is left alone; a null text hides the view instead of
            // showing it empty.
            if (view instanceof TextView) {
                if (text != null) {
                    ((TextView) view).setText(text);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public CustomShareDialog create() {
            // The cast holds only while the base create returns the dialog newDialog made.
            return (CustomShareDialog) super.create();
        }
    }
}
