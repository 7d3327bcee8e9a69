/*
 * Starts a login from the keyboard's editor action.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor action listener for LoginActivity
 */
public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every action id and key event, which may be null, leads to doLogin; returning false
        // reports the action as not consumed, so the editor's default handling still runs.
        activity.doLogin();
        return false;
    }
}
