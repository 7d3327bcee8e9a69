/*
 * Sends a registration-button tap to RegisterActivity: type 0 sends the verification code, and any
 * other type resends it.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

public final class RegisterButtonClickListener implements View.OnClickListener {
    public final RegisterActivity activity;
    public final int type;

    public RegisterButtonClickListener(RegisterActivity act, int typ) {
        this.type = typ;
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // The type is fixed per instance, so one listener always performs the same action.
        switch (type) {
            case 0:
                activity.sendVerifyCode();
                break;
            default:
                activity.resendVerifyCode();
                break;
        }
    }
}
