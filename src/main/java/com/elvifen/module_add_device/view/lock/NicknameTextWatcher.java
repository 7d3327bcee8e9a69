/*
 * Keeps the alias field of the fingerprint and palm-vein naming and editing screens in step with
 * their text box, and allows the next button only when there is text. Only afterTextChanged acts:
 * it copies the text into the activity's alias, then disables next when the text is empty and
 * enables it otherwise. Modes 0 and 2, the alias screens, also cap the name at 15 characters.
 * Modes 1 and 3, the edit screens, show or hide the delete icon instead. Any mode outside 0 to 2
 * is treated as the palm-vein edit screen.
 */
package com.elvifen.module_add_device.view.lock;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import com.fenrofen.base.util.ToastUtils;

public final class NicknameTextWatcher implements TextWatcher {
    // Selects which activity's nickname field this watcher serves
    public final int mode;
    public final BaseActivity activity;

    public NicknameTextWatcher(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    private final void beforeFingerprintAliasChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeFingerprintEditChanged(int start, int count, int after, CharSequence text) {}

    private final void beforePalmVeinAliasChanged(int start, int count, int after, CharSequence text) {}

    private final void beforePalmVeinEditChanged(int start, int count, int after, CharSequence text) {}

    private final void onFingerprintAliasChanged(int start, int before, int count, CharSequence text) {}

    private final void onFingerprintEditChanged(int start, int before, int count, CharSequence text) {}

    private final void onPalmVeinAliasChanged(int start, int before, int count, CharSequence text) {}

    private final void onPalmVeinEditChanged(int start, int before, int count, CharSequence text) {}

    /**
     * Nothing is done before or during a change; the work waits for afterTextChanged, which sees
     * the final text.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                FingerprintAliasActivity activity = (FingerprintAliasActivity) this.activity;
                // The alias is stored before the length check, so an over-long value is held only
                // until the truncation below rewrites the text.
                activity.alias = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    activity.tv_next.setEnabled(false);
                } else {
                    activity.tv_next.setEnabled(true);
                    // Example: typing a 16th character gives "abcdefghijklmnop", which shows the
                    // toast and is cut to "abcdefghijklmno" with the cursor at 15. The setText
                    // call runs this watcher again with 15 characters, which passes the check and
                    // stores the cut alias, so the repetition stops.
                    if (activity.alias.length() > 15) {
                        ToastUtils.getInstance().sendToastMessage(0, activity.getString(R.string.device_nickname_length_limit));
                        String str = activity.alias.substring(0, 15);
                        activity.editText.setText(str);
                        activity.editText.setSelection(str.length());
                    }
                }
                break;
            case 1:
                FingerprintEditActivity activity2 = (FingerprintEditActivity) this.activity;
                activity2.alias = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    // The delete icon is shown only while there is text to clear.
                    activity2.img_delete.setVisibility(View.GONE);
                    activity2.tv_next.setEnabled(false);
                } else {
                    activity2.img_delete.setVisibility(View.VISIBLE);
                    activity2.tv_next.setEnabled(true);
                }
                break;
            case 2:
                PalmVeinAliasActivity activity3 = (PalmVeinAliasActivity) this.activity;
                activity3.alias = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    activity3.tv_next.setEnabled(false);
                } else {
                    activity3.tv_next.setEnabled(true);
                    // This is the same 15-character cap as mode 0, here for the palm-vein alias.
                    if (activity3.alias.length() > 15) {
                        ToastUtils.getInstance().sendToastMessage(0, activity3.getString(R.string.device_nickname_length_limit));
                        String str2 = activity3.alias.substring(0, 15);
                        activity3.editText.setText(str2);
                        activity3.editText.setSelection(str2.length());
                    }
                }
                break;
            default:
                PalmVeinEditActivity activity4 = (PalmVeinEditActivity) this.activity;
                activity4.alias = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    activity4.img_delete.setVisibility(View.GONE);
                    activity4.tv_next.setEnabled(false);
                } else {
                    activity4.img_delete.setVisibility(View.VISIBLE);
                    activity4.tv_next.setEnabled(true);
                }
                break;
        }
    }
}
