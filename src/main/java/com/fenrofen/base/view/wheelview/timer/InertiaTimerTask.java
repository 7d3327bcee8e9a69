/*
 * Runs one fling on a WheelView as a repeating TimerTask. Each run shifts the view's scroll offset
 * by a step taken from the current velocity, keeps non-looping wheels inside their ends, and slows
 * the velocity by 20. Once the velocity is small, the task cancels itself through the view. It
 * posts message 1000 to the view's handler after each step and message 2000 once at the end.
 */
package com.fenrofen.base.view.wheelview.timer;

import com.fenrofen.base.view.wheelview.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {
    private float mCurrentVelocityY;
    private final float mFirstVelocityY;
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float f) {
        this.mWheelView = wheelView;
        this.mFirstVelocityY = f;
        // Marker value that tells run the starting velocity has not yet been applied.
        this.mCurrentVelocityY = 2.14748365E9f;
    }

    @Override
    public final void run() {
        if (this.mCurrentVelocityY == 2.14748365E9f) {
            // This applies only on the first run: the fling velocity is clamped to ±2000, so -3500
            // starts at -2000.
            if (Math.abs(this.mFirstVelocityY) <= 2000.0f) {
                this.mCurrentVelocityY = this.mFirstVelocityY;
            } else if (this.mFirstVelocityY > 0.0f) {
                this.mCurrentVelocityY = 2000.0f;
            } else {
                this.mCurrentVelocityY = -2000.0f;
            }
        }
        if (Math.abs(this.mCurrentVelocityY) < 0.0f || Math.abs(this.mCurrentVelocityY) > 20.0f) {
            // The step is a hundredth of the velocity, truncated: 2000 moves 20 px and 150 moves 1
            // px. A positive velocity lowers totalScrollY.
            int i = (int) (this.mCurrentVelocityY / 100.0f);
            WheelView wheelView = this.mWheelView;
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() - (float) i);
            if (!this.mWheelView.isLoop()) {
                float wheelItemHeight = (float) this.mWheelView.getItemHeight();
                float f = ((float) (-this.mWheelView.getInitPosition())) * wheelItemHeight;
                float itemsCount = (wheelItemHeight * ((float) ((this.mWheelView.getItemsCount() - 1) - this.mWheelView.getInitPosition())));
                // Within a quarter item of either end, that end is replaced by the offset before
                // this step. With itemHeight 80 and initPosition 2, the upper end is -160, and
                // this fires once the offset minus 20 falls below it.
                if (((double) this.mWheelView.getTotalScrollY()) - (((double) wheelItemHeight) * 0.25d) < ((double) f)) {
                    f = (float) (this.mWheelView.getTotalScrollY() + i);
                } else if (((double) this.mWheelView.getTotalScrollY()) + (((double) wheelItemHeight) * 0.25d) > ((double) itemsCount)) {
                    itemsCount = (float) (this.mWheelView.getTotalScrollY() + i);
                }
                // Pinning at an end sets a small velocity of ±40, which the decay below brings to
                // 20 within two runs, ending the fling.
                if (((float) this.mWheelView.getTotalScrollY()) <= f) {
                    this.mCurrentVelocityY = 40.0f;
                    this.mWheelView.setTotalScrollY((int) f);
                } else if (((float) this.mWheelView.getTotalScrollY()) >= itemsCount) {
                    this.mWheelView.setTotalScrollY((int) itemsCount);
                    this.mCurrentVelocityY = -40.0f;
                }
            }
            // The velocity decays by 20 toward zero. Starting from 2000, it takes 99 moving runs
            // before the magnitude reaches 20.
            if (this.mCurrentVelocityY < 0.0f) {
                this.mCurrentVelocityY += 20.0f;
            } else {
                this.mCurrentVelocityY -= 20.0f;
            }
            this.mWheelView.getHandler().sendEmptyMessage(1000);
            return;
        }
        this.mWheelView.cancelFuture();
        this.mWheelView.getHandler().sendEmptyMessage(2000);
    }
}
