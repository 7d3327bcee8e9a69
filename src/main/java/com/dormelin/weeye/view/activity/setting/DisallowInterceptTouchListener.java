/*
 * On each touch, stops the touched view's parent from intercepting the gesture, then returns false
 * so the view still receives the event.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.MotionEvent;
import android.view.View;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = NightLightSettingActivity.NO_ID;
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
