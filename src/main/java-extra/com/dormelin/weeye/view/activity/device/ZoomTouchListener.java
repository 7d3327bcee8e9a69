package com.dormelin.weeye.view.activity.device;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenrofen.base.base.activity.BaseActivity;

import app.util.CommandMessage;
import app.callback11.DeviceManager;

/**
 * The mode of {@code ZoomTouchListener} (src/main/java) that no file of the program constructs:
 * any mode other than 0 (the only one CameraPlayActivity's pet food popup builds), which sends
 * CommandMessage(6) through a DeviceManager.dispatch that exists nowhere; kept here, outside the
 * build. Same fields and mode switch as the class in src/main/java.
 */
public final class ZoomTouchListener {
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

    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            default: {
                int action = event.getAction();
                View iv = this.imageView;
                View mediumCircle = this.secondView;
                View largeCircle = this.thirdView;
                if (action == 0) {
                    largeCircle.animate().scaleX(0.6f).scaleY(0.6f).setDuration(3000L).start();
                    mediumCircle.animate().scaleX(0.6f).scaleY(0.6f).setDuration(3000L).start();
                    iv.animate().scaleX(0.6f).scaleY(0.6f).setDuration(3000L).start();
                } else if (action == 1 || action == 3) {
                    largeCircle.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                    mediumCircle.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                    iv.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                    DeviceManager dm = DeviceManager.getInstance();
                    dm.dispatch(new CommandMessage(6));
                }
                return true;
            }
        }
    }
}
