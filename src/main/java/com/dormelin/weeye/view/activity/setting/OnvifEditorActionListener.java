/*
 * Submits an ONVIF settings field when the keyboard's editor action fires. Whatever the action id
 * or key event, it calls the activity's submitPassword with the EditText it was built with, not
 * with the TextView it receives.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Editor action listener for an ONVIF settings input.
 */
public final class OnvifEditorActionListener implements TextView.OnEditorActionListener {
    private final OnvifSettingActivity activity;
    private final EditText editText;

    public OnvifEditorActionListener(OnvifSettingActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        activity.submitPassword(editText);
        // Returning false leaves the action unconsumed, so the system still carries out its
        // default handling for it.
        return false;
    }
}
