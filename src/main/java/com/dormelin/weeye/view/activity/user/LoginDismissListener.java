/*
 * Tells LoginActivity its account popup has closed, by calling showAccountPopup(false) whenever
 * the PopupWindow is dismissed, however the dismissal came about.
 */
package com.dormelin.weeye.view.activity.user;

import android.widget.PopupWindow;

/**
 * Popup dismiss listener for LoginActivity
 */
public final class LoginDismissListener implements PopupWindow.OnDismissListener {

    public final LoginActivity activity;

    public LoginDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.showAccountPopup(false);
    }
}
