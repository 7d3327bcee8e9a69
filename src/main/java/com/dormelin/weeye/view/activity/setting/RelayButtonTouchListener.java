/*
 * Gives a RelayManageActivity button a pressed look while it is touched, with the mode fixed at
 * construction choosing the button. Mode 0 is the bind text view, 1 the unbind text view, and any
 * other value the unlock text view. On touch down the button takes a gradient background with
 * white text; on touch up it takes a gray rectangle with its normal text colour.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;

public final class RelayButtonTouchListener implements View.OnTouchListener {
    public final int mode;
    public final RelayManageActivity activity;

    public RelayButtonTouchListener(RelayManageActivity relayManageActivity, int i) {
        mode = i;
        this.activity = relayManageActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                int i = RelayManageActivity.defaultFlag4;
                activity.getClass();
                int action = motionEvent.getAction();
                // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; any other action, such
                // as a move, leaves the look as it is.
                if (action == 0) {
                    activity.tvBind.setBackground(activity.getResources().getDrawable(R.drawable.btn_gradient_blue_n));
                    activity.tvBind.setTextColor(activity.getResources().getColor(R.color.white));
                } else if (action == 1) {
                    activity.tvBind.setBackground(activity.getResources().getDrawable(R.drawable.btn_ractange_gray));
                    activity.tvBind.setTextColor(activity.getResources().getColor(R.color.color_main));
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs after the style change.
                return false;
            case 1:
                int i2 = RelayManageActivity.defaultFlag4;
                activity.getClass();
                int action2 = motionEvent.getAction();
                if (action2 == 0) {
                    activity.tvUnbind.setBackground(activity.getResources().getDrawable(R.drawable.btn_gradient_red));
                    activity.tvUnbind.setTextColor(activity.getResources().getColor(R.color.white));
                } else if (action2 == 1) {
                    activity.tvUnbind.setBackground(activity.getResources().getDrawable(R.drawable.btn_ractange_gray));
                    // The unbind button rests with red text and presses to a red gradient, whereas
                    // bind and unlock rest with the main colour and press to a blue gradient.
                    activity.tvUnbind.setTextColor(activity.getResources().getColor(R.color.red));
                }
                return false;
            default:
                int i3 = RelayManageActivity.defaultFlag4;
                activity.getClass();
                int action3 = motionEvent.getAction();
                if (action3 == 0) {
                    activity.tvUnlock.setBackground(activity.getResources().getDrawable(R.drawable.btn_gradient_blue_n));
                    activity.tvUnlock.setTextColor(activity.getResources().getColor(R.color.white));
                } else if (action3 == 1) {
                    activity.tvUnlock.setBackground(activity.getResources().getDrawable(R.drawable.btn_ractange_gray));
                    activity.tvUnlock.setTextColor(activity.getResources().getColor(R.color.color_main));
                }
                return false;
        }
    }
}
