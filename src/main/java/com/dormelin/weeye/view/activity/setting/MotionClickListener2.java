/*
 * Routes a click to one of three MotionActivity handlers chosen by the mode given at construction:
 * 0 calls onViewClicked, 1 calls onRoiClicked, and any other value calls onSoundLightClicked. The
 * clicked view is not passed on.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class MotionClickListener2 extends ViewClickListener {
    
    public final int mode;
    public final MotionActivity activity;
    
    public MotionClickListener2(MotionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.onViewClicked();
                break;
            case 1:
                activity.onRoiClicked();
                break;
            default:
                activity.onSoundLightClicked();
                break;
        }
    }
}
