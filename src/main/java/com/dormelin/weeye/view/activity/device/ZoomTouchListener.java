/*
 * Animates a button made of three stacked views while it is held and starts a feed call through
 * DeviceManager when the touch ends. Pressing shrinks all three views to 60% over 3 s; release or
 * cancel restores full size in 100 ms and then calls startFeedCall, so a cancelled touch triggers
 * the call too.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenrofen.base.base.activity.BaseActivity;

import app.settings.FlagProvider;
import app.callback11.DeviceManager;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final int mode;
    public final BaseActivity activity;
    public final View thirdView;
    public final View secondView;
    public final ImageView imageView;

    public ZoomTouchListener(BaseActivity activity, View thirdView, View secondView, ImageView imageView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Mode 0, the only one the program builds (the pet food popup's feed button), feeds at
        // once on release (FlagProvider(5) takes the answer). The other mode's branch is in the
        // second copy under src/main/java-extra.
        switch (this.mode) {
            // The switch has only a default branch, so every mode value behaves the same.
            default: {
                int action = event.getAction();
                View iv = this.imageView;
                View mediumCircle = this.secondView;
                View largeCircle = this.thirdView;
                if (action == 0) {
                    // The 3000 ms shrink runs only while held; an early release starts the 100 ms
                    // restore, which replaces the running scale animation.
                    largeCircle.animate().scaleX(0.6f).scaleY(0.6f).setDuration(3000L).start();
                    mediumCircle.animate().scaleX(0.6f).scaleY(0.6f).setDuration(3000L).start();
                    iv.animate().scaleX(0.6f).scaleY(0.6f).setDuration(3000L).start();
                } else if (action == 1 || action == 3) {
                    largeCircle.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                    mediumCircle.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                    iv.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                    DeviceManager dm = DeviceManager.getInstance();
                    dm.startFeedCall(new FlagProvider(5));
                }
                // Returning true consumes the down event so the up or cancel event that starts the
                // call reaches this listener.
                return true;
            }
        }
    }
}
