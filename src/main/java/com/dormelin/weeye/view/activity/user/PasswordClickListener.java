/*
 * Click listener for the password screen's code buttons: clickType 0 asks the activity to request
 * a verification code, and any other value calls resendCode. Being a plain OnClickListener, it
 * passes every tap on to the activity.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

public final class PasswordClickListener implements View.OnClickListener {

    public final PasswordActivity activity;
    public final int clickType;

    public PasswordClickListener(PasswordActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {

            case 0:
                activity.requestVerificationCode();
                break;
            default:
                activity.resendCode();
                break;
        }
    }
}
