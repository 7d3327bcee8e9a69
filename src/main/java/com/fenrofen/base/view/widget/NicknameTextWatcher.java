/*
 * Watches a nickname field. It shows the clear button only while the text is non-empty, and it
 * cuts input longer than 20 characters back to its first 20, warning with a toast. The check runs
 * after every edit, so pasted text is cut as well.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.o00Oo00_2;

import com.velrizo.smarteye.R;

import com.fenrofen.base.util.ToastUtils;

public final class NicknameTextWatcher implements TextWatcher {
    public final o00Oo00_2 holder;
   public final ImageView clearButton;
   public final EditText  editText;

   public NicknameTextWatcher(o00Oo00_2 holder, ImageView clearButton, EditText editText) {
        this.holder = holder;
       this.clearButton = clearButton;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            this.clearButton.setVisibility(View.GONE);
            return;
        }
        this.clearButton.setVisibility(View.VISIBLE);
        // The setText call below fires afterTextChanged again with exactly 20 characters, which
        // fails this test, so the truncation does not repeat.
        if (s.toString().length() > 20) {
            ToastUtils.showToast(((Context) this.holder.OoooOOO).getString(R.string.toast_nickname_long), true);
            String string = s.toString().substring(0, 20);
            this.editText.setText(string);
            // Places the cursor after the last kept character so typing continues at the end.
            this.editText.setSelection(20);

        }
    }
}
