/*
 * Plugs a picture layout and a CustomPicDialog, themed PPSDialog, into the layoutRes and newDialog
 * hooks of CustomDialog.Builder, so the base builder's steps produce this variant.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;

import com.fenrofen.base.R;

/**
 * The message dialog with a picture above the title, built like {@link CustomDialog}.
 */
public class CustomPicDialog extends CustomDialog {
    public CustomPicDialog(Context context, int themeResId) {
        super(context, themeResId, 0);
    }

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected int layoutRes() {
            return R.layout.dialog_custom_pic;
        }

        @Override
        protected CustomDialog newDialog() {
            return new CustomPicDialog(context, R.style.PPSDialog);
        }

        @Override
        public CustomPicDialog create() {
            // The cast only narrows the return type; it holds as long as the base create returns
            // the dialog that newDialog made.
            return (CustomPicDialog) super.create();
        }
    }
}
