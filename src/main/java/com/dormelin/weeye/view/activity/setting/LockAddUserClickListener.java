package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils3;

/**
 * Clicks on LockAddUserActivity: mode 0 is the delete icon, which clears the nickname field;
 * any other mode is the next button, which hands the nickname on to the next step of the
 * add-user flow. The admin (type 1) goes straight to the password page; other users first get
 * the visit-time page, whose non-update path then opens the password page with the same extras.
 */
public final class LockAddUserClickListener implements View.OnClickListener {

    public final LockAddUserActivity activity;

    public final int mode;

    public LockAddUserClickListener(LockAddUserActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.editText.setText("");
                return;
            default:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                Bundle extras = activity.savedArgs != null ? activity.savedArgs : new Bundle();
                extras.putString("nickname", activity.nickname);
                if (activity.userType == 1) {
                    CommonUtils3.navigateForResult("/app/activity/setting/LockUserPasswordActivity", extras, activity, 101);
                } else {
                    CommonUtils3.navigateForResult("/app/activity/setting/LockVisitTimeActivity", extras, activity, 101);
                }
                return;
        }
    }
}
