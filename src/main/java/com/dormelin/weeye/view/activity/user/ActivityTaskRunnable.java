/*
 * Runs one of three small UI tasks chosen by caseIndex. Index 0 reposts a new runnable with index
 * 1 to AccountMoreActivity's UI thread, and index 1 refreshes that screen's window switch. Any
 * other index focuses EditNicknameActivity's nickname field and asks for the soft keyboard.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.inputmethod.InputMethodManager;

import com.fenrofen.base.base.activity.BaseActivity;

public final class ActivityTaskRunnable implements Runnable {

    public final int caseIndex;
    public final BaseActivity activity;

    public ActivityTaskRunnable(BaseActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        BaseActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                AccountMoreActivity activity2 = (AccountMoreActivity) activity;
                int defaultIndex = AccountMoreActivity.defaultIndex;
                // Case 0 may run on any thread; posting case 1 through runOnUiThread makes
                // refreshWindowSwitch run on the UI thread.
                activity2.runOnUiThread(new ActivityTaskRunnable(activity2, 1));
                break;
            case 1:
                AccountMoreActivity activity3 = (AccountMoreActivity) activity;
                int defaultIndexCamera = AccountMoreActivity.defaultIndex;
                activity3.refreshWindowSwitch();
                break;
            default:
                EditNicknameActivity activity4 = (EditNicknameActivity) activity;
                // Both focusable flags are set before requestFocus, which cannot give focus to a
                // view that is not focusable.
                activity4.edtNickname.setFocusable(true);
                activity4.edtNickname.setFocusableInTouchMode(true);
                activity4.edtNickname.requestFocus();
                ((InputMethodManager) activity4.getSystemService("input_method"))
                        .showSoftInput(activity4.edtNickname, 1);
                break;
        }
    }
}
