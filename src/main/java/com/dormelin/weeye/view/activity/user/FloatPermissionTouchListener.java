/*
 * Turns a finger lift on a settings control into a prompt asking for the floating-window
 * permission, with OK and cancel handlers built from DialogClickListener and DialogClickAction.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;

import app.util.CommonUtils2;

public final class FloatPermissionTouchListener implements View.OnTouchListener {
    public final SettingActivity activity;

    public FloatPermissionTouchListener(SettingActivity instance) {
        this.activity = instance;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so the prompt opens once per gesture, on release.
        if (motionEvent.getAction() == 1) {
            CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.request_float_permission), activity.getString(R.string.com_ok), new DialogClickListener(this, 5), activity.getString(R.string.com_cancel), new DialogClickAction(14), false);
            return true;
        }
        // Every event is consumed, down and move included, so the view's own onTouchEvent handling
        // never runs.
        return true;
    }
}
