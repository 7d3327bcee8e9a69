package com.fenrofen.base.view.widget;

import android.content.Context;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * The dialog that asks to confirm a change, built like {@link CustomDialog}.
 */
public class CustomModifyDialog extends CustomDialog {
    public CustomModifyDialog(Context context, int themeResId) {
        super(context, themeResId, 0);
    }

    /**
     * The text in the dialog's entry (the message field, which starts as the old value: the room
     * page reads the new name from it); "" before the dialog is shown.
     */
    public String getInputText() {
        TextView entry = findViewById(R.id.message);
        return entry == null ? "" : entry.getText().toString().trim();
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
