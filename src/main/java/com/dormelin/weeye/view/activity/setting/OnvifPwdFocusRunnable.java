/*
 * Moves input to the ONVIF password field: it makes the EditText focusable, focuses it, blanks it
 * when the device params already hold a password, and opens the soft keyboard for it through the
 * activity's input method service.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenrofen.sdk.bean.DeviceParams;

public final class OnvifPwdFocusRunnable implements Runnable {
    public final EditText text;
    public final DeviceParams params;
    public final OnvifSettingActivity activity;

    public OnvifPwdFocusRunnable(OnvifSettingActivity activity, EditText text, DeviceParams params) {
        this.activity = activity;
        this.text = text;
        this.params = params;
    }

    @Override
    public final void run() {
        OnvifSettingActivity activity = this.activity;
        // getClass() is only a fail-fast null check on the activity.
        activity.getClass();
        EditText text = this.text;
        // Both focusable flags are set before requestFocus, because requestFocus does nothing on a
        // view that cannot take focus.
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
        // Clear an existing password so the user types a new one.
        if (!TextUtils.isEmpty(this.params.getOnvifPwd())) {
            text.setText("");
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(text, 2);
    }
}
