/*
 * ViewPager that, once a SettingCallbackDispatcher is set, feeds every dispatched touch to the
 * preview activity's gesture detector before normal paging handles it. With no dispatcher set it
 * acts as a plain ViewPager.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.dormelin.weeye.view.activity.setting.FaceImagePreviewActivity;
import com.dormelin.weeye.view.activity.setting.SettingCallbackDispatcher;


public class MyViewPager extends ViewPager {
    public SettingCallbackDispatcher onTouchListener;

    /**
     * This overload takes a SettingCallbackDispatcher, so it does not replace View's own
     * OnTouchListener.
     */
    public void setOnTouchListener(SettingCallbackDispatcher listener) {
        onTouchListener = listener;
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // getTarget must return a FaceImagePreviewActivity, or the cast throws ClassCastException.
        // The detector's result is ignored, so paging still receives the event.
        if (onTouchListener != null) {
            // Forward every touch to the preview screen's gesture handling
            ((FaceImagePreviewActivity) onTouchListener.getTarget()).gestureDetector.onTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }
}
