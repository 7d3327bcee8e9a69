/*
 * Overlay that shows one of four arrow tips (left or right, each with a portrait and a landscape
 * image) and hides it again after three seconds. Showing a tip makes its image and arrow icon
 * visible and hides the other side and the other orientation's image. It also starts that icon's
 * blink and replaces the shared hideTimer with a new one that runs a TipTimerTask after 3000 ms.
 * The setters pass index 0 for left, 1 for right, 2 for left landscape and 3 for right landscape,
 * and Timer tasks run on the Timer's own thread, not the UI thread. Passing false hides that tip's
 * image and icon and stops the blink.
 */
package com.fenrofen.base.view.ruler;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import com.velrizo.smarteye.R;

import java.util.Timer;

import app.ruler.TipTimerTask;

public class TipView extends RelativeLayout {
    /**
     * Holds the last value passed to setShowLeftTip; each of the four flags is written only by its
     * own setter.
     */
    public boolean showLeftTip = false;
    public boolean showRightTip = false;
    public final Context context;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView leftTip;
    public final ImageView rightTip;
    public final ImageView leftTipLandscape;
    public final ImageView rightTipLandscape;
    public final ObjectAnimator leftBlinkAnimator;
    public final ObjectAnimator rightBlinkAnimator;
    /**
     * One timer serves all four tips; each show cancels the previous one, which drops its pending
     * task, so only the most recently shown tip gets a timeout.
     */
    public Timer hideTimer;
    public boolean showLeftTipLandscape = false;
    public boolean showRightTipLandscape = false;
    // Hides the tip that TipTimerTask names by its message (0x1BF left, 0x1C1 right, 0x1C0 left
    // landscape, any other right landscape), on the main thread.
    public final Handler dismissCallback;

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lambda returns true to mark each message handled.
        this.dismissCallback = new Handler(Looper.getMainLooper(), msg -> {
            switch (msg.what) {
                case 0x1BF: setShowLeftTip(false); break;
                case 0x1C1: setShowRightTip(false); break;
                case 0x1C0: setShowLeftTipLandscape(false); break;
                default: setShowRightTipLandscape(false); break;
            }
            return true;
        });
        this.context = context;
        // The inflated layout is added as the only child, and the six image views are looked up
        // inside it.
        View view = inflate(context, R.layout.tip_layout, null);
        this.addView(view);
        this.leftIcon = view.findViewById(R.id.iv_left);
        this.rightIcon = view.findViewById(R.id.iv_right);
        this.leftTip = view.findViewById(R.id.iv_tip_left);
        this.rightTip = view.findViewById(R.id.iv_tip_right);
        this.leftTipLandscape = view.findViewById(R.id.iv_tip_left_landscape);
        this.rightTipLandscape = view.findViewById(R.id.iv_tip_right_landscape);
        // Alpha goes 0, 1, 0, 1 over 3000 ms, matching the three-second timeout; with the default
        // repeat count of zero it plays once, so the restart mode matters only if a count is set.
        this.leftBlinkAnimator = ObjectAnimator.ofFloat(this.leftIcon, "Alpha", new float[]{0.0F, 1.0F, 0.0F, 1.0F});
        this.rightBlinkAnimator = ObjectAnimator.ofFloat(this.rightIcon, "Alpha", new float[]{0.0F, 1.0F, 0.0F, 1.0F});
        this.leftBlinkAnimator.setDuration(3000L);
        this.rightBlinkAnimator.setDuration(3000L);
        this.leftBlinkAnimator.setRepeatMode(ValueAnimator.RESTART);
        this.rightBlinkAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Hiding both portrait tips also hides both landscape images, so every tip starts hidden.
        this.setShowLeftTip(false);
        this.setShowRightTip(false);
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE; the landscape images are hidden whether show is true
     * or false.
     */
    public void setShowLeftTip(boolean show) {
        this.showLeftTip = show;
        this.rightTipLandscape.setVisibility(8);
        this.leftTipLandscape.setVisibility(8);
        if (this.showLeftTip) {
            this.leftTip.setVisibility(0);
            this.leftIcon.setVisibility(0);
            this.rightTip.setVisibility(8);
            this.rightIcon.setVisibility(8);
            this.leftBlinkAnimator.start();
            // Cancelling first keeps an older hide from closing this tip early: a tip shown two
            // seconds after another still stays up for its full three seconds.
            if (this.hideTimer != null) {
                this.hideTimer.cancel();
            }

            this.hideTimer = new Timer();
            this.hideTimer.schedule(new TipTimerTask(this, 0), 3000L);
        } else {
            this.leftTip.setVisibility(8);
            this.leftIcon.setVisibility(8);
            this.leftBlinkAnimator.cancel();
        }

    }

    /**
     * Landscape counterpart of setShowLeftTip; it hides the portrait images instead and schedules
     * index 2.
     */
    public void setShowLeftTipLandscape(boolean show) {
        this.showLeftTipLandscape = show;
        this.rightTip.setVisibility(8);
        this.leftTip.setVisibility(8);
        if (this.showLeftTipLandscape) {
            this.leftIcon.setVisibility(0);
            this.leftTipLandscape.setVisibility(0);
            this.rightTipLandscape.setVisibility(8);
            this.rightIcon.setVisibility(8);
            this.leftBlinkAnimator.start();
            if (this.hideTimer != null) {
                this.hideTimer.cancel();
            }

            this.hideTimer = new Timer();
            this.hideTimer.schedule(new TipTimerTask(this, 2), 3000L);
        } else {
            this.leftIcon.setVisibility(8);
            this.leftTipLandscape.setVisibility(8);
            this.leftBlinkAnimator.cancel();
        }

    }

    /**
     * Right-side counterpart of setShowLeftTip, using the right icon's blink and index 1.
     */
    public void setShowRightTip(boolean show) {
        this.showRightTip = show;
        this.rightTipLandscape.setVisibility(8);
        this.leftTipLandscape.setVisibility(8);
        if (this.showRightTip) {
            this.rightIcon.setVisibility(0);
            this.rightTip.setVisibility(0);
            this.leftTip.setVisibility(8);
            this.leftIcon.setVisibility(8);
            this.rightBlinkAnimator.start();
            if (this.hideTimer != null) {
                this.hideTimer.cancel();
            }

            this.hideTimer = new Timer();
            this.hideTimer.schedule(new TipTimerTask(this, 1), 3000L);
        } else {
            this.rightIcon.setVisibility(8);
            this.rightTip.setVisibility(8);
            this.rightBlinkAnimator.cancel();
        }

    }

    /**
     * Landscape counterpart of setShowRightTip; it hides the portrait images and schedules index
     * 3.
     */
    public void setShowRightTipLandscape(boolean show) {
        this.showRightTipLandscape = show;
        this.rightTip.setVisibility(8);
        this.leftTip.setVisibility(8);
        if (this.showRightTipLandscape) {
            this.rightIcon.setVisibility(0);
            this.rightTipLandscape.setVisibility(0);
            this.leftTipLandscape.setVisibility(8);
            this.leftIcon.setVisibility(8);
            this.rightBlinkAnimator.start();
            if (this.hideTimer != null) {
                this.hideTimer.cancel();
            }

            this.hideTimer = new Timer();
            this.hideTimer.schedule(new TipTimerTask(this, 3), 3000L);
        } else {
            this.rightIcon.setVisibility(8);
            this.rightTipLandscape.setVisibility(8);
            this.rightBlinkAnimator.cancel();
        }

    }
}
