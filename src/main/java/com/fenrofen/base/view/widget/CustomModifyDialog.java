package com.fenrofen.base.view.widget;

import android.content.Context;

import com.fenrofen.base.R;

/**
 * The dialog that asks to confirm a change, built like {@link CustomDialog}.
 */
public class CustomModifyDialog extends CustomDialog {
    public CustomModifyDialog(Context context, int themeResId) {
        super(context, themeResId, 0);
    }

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected int layoutRes() {
            return R.layout.dialog_custom_modify;
        }

        @Override
        protected CustomDialog newDialog() {
            return new CustomModifyDialog(context, R.style.PPSDialog);
        }

        @Override
        public CustomModifyDialog create() {
            return (CustomModifyDialog) super.create();
        }
    }
}
