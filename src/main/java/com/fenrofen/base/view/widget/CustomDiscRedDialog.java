/*
 * Plugs a red-dot layout and a CustomDiscRedDialog, themed PPSDialog, into the layoutRes and
 * newDialog hooks of CustomDialog.Builder, so the base builder's steps produce this variant.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;

import com.fenrofen.base.R;

/**
 * The message dialog whose title carries a red dot, built like {@link CustomDialog}.
 */
public class CustomDiscRedDialog extends CustomDialog {
    public CustomDiscRedDialog(Context context, int themeResId) {
        super(context, themeResId, 0);
    }

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected int layoutRes() {
            return R.layout.dialog_disc_red;
        }

        @Override
        protected CustomDialog newDialog() {
            return new CustomDiscRedDialog(context, R.style.PPSDialog);
        }

        @Override
        public CustomDiscRedDialog create() {
            // The cast only narrows the return type; it holds as long as the base create returns
            // the dialog that newDialog made.
            return (CustomDiscRedDialog) super.create();
        }
    }
}
