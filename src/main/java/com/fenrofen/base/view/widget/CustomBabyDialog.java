/*
 * Gives the shared CustomDialog builder the baby-camera layout and dialog class; the builder does
 * all the binding. That layout needs R.id.title, which create uses without a null check.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;

import com.fenrofen.base.R;

/**
 * The message dialog of the baby camera screens, built like {@link CustomDialog}.
 */
public class CustomBabyDialog extends CustomDialog {
    public CustomBabyDialog(Context context, int themeResId) {
        super(context, themeResId, 0);
    }

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected int layoutRes() {
            return R.layout.dialog_custom_baby;
        }

        @Override
        protected CustomDialog newDialog() {
            return new CustomBabyDialog(context, R.style.PPSDialog);
        }

        @Override
        public CustomBabyDialog create() {
            // The cast holds because newDialog here returns a CustomBabyDialog.
            return (CustomBabyDialog) super.create();
        }
    }
}
