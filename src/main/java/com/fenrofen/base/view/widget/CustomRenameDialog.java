/*
 * Plugs a rename layout and a CustomRenameDialog, themed PPSDialog, into the layoutRes and
 * newDialog hooks of CustomDialog.Builder, so the base builder's steps produce this variant.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;

import com.fenrofen.base.R;

/**
 * The dialog that asks to confirm a new name, built like {@link CustomDialog}.
 */
public class CustomRenameDialog extends CustomDialog {
    public CustomRenameDialog(Context context, int themeResId) {
        super(context, themeResId, 0);
    }

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected int layoutRes() {
            return R.layout.dialog_custom_rename;
        }

        @Override
        protected CustomDialog newDialog() {
            return new CustomRenameDialog(context, R.style.PPSDialog);
        }

        @Override
        public CustomRenameDialog create() {
            // The cast only narrows the return type; it holds as long as the base create returns
            // the dialog that newDialog made.
            return (CustomRenameDialog) super.create();
        }
    }
}
