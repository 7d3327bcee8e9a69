/*
 * Turns press and release on a PTZ arrow into start and stop calls on the live control fragment of
 * a CameraPlayActivity, with direction 0 sending "left" and any other value "right". On press the
 * fragment for the activity's playMode is looked up; if it is a ControlLiveFragment and ptzPressed
 * is false, continueStartPtz is used when hasMscOrPtz holds for its camera, startPtz otherwise.
 * Release or cancel calls initPtzControlView on that fragment.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.MotionEvent;
import android.view.View;

import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;

import app.devicesetup.adapter.CommonHelper;
import app.device.CameraInfoUtils;

public final class PtzTouchListener implements View.OnTouchListener {
    public final int direction; // 0=left, 1=right
    public final CameraPlayActivity activity;

    public PtzTouchListener(CameraPlayActivity activity, int direction) {
        this.direction = direction;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (direction) {
            case 0: {
                int action = event.getAction();
                CameraPlayActivity ctx = activity;
                // Action 0 is MotionEvent.ACTION_DOWN, and 1 and 3 are ACTION_UP and
                // ACTION_CANCEL, so a cancelled gesture stops like a release.
                if (action == 0) {
                    // The fragment is fetched again on every event, so press and release reach
                    // different fragments if playMode changes in between.
                    BasePlayFragment controlFragment = ctx.deviceController.tabAdapter.getPlayFragment(ctx.playMode);
                    if (controlFragment instanceof ControlLiveFragment) {
                        ControlLiveFragment f = (ControlLiveFragment) controlFragment;
                        StringBuilder sbRetval = new StringBuilder("ptzLeftDown->");
                        // Only the left branch passes the ptzPressed state to appendBoolAndSend
                        // before acting.
                        CommonHelper.appendBoolAndSend(sbRetval, f.ptzPressed, "initPtzControlView");
                        // A press while ptzPressed is already true starts nothing new.
                        if (!f.ptzPressed) {
                            if (CameraInfoUtils.hasMscOrPtz(f.playController.cameraInfo)) {
                                f.continueStartPtz("left");
                            } else {
                                f.startPtz("left");
                            }
                        }
                    }
                } else if (action == 1 || action == 3) {
                    BasePlayFragment controlFragment = ctx.deviceController.tabAdapter.getPlayFragment(ctx.playMode);
                    if (controlFragment instanceof ControlLiveFragment) {
                        ((ControlLiveFragment) controlFragment).initPtzControlView();
                    }
                }
                // Returning true consumes the down event, so the later up or cancel event that
                // stops movement reaches this listener.
                return true;
            }
            // Any direction other than 0 is treated as right.
            default: {
                int action = event.getAction();
                CameraPlayActivity ctx = activity;
                if (action == 0) {
                    BasePlayFragment controlFragment = ctx.deviceController.tabAdapter.getPlayFragment(ctx.playMode);
                    if (controlFragment instanceof ControlLiveFragment) {
                        ControlLiveFragment f = (ControlLiveFragment) controlFragment;
                        if (!f.ptzPressed) {
                            if (CameraInfoUtils.hasMscOrPtz(f.playController.cameraInfo)) {
                                f.continueStartPtz("right");
                            } else {
                                f.startPtz("right");
                            }
                        }
                    }
                } else if (action == 1 || action == 3) {
                    BasePlayFragment controlFragment = ctx.deviceController.tabAdapter.getPlayFragment(ctx.playMode);
                    if (controlFragment instanceof ControlLiveFragment) {
                        ((ControlLiveFragment) controlFragment).initPtzControlView();
                    }
                }
                return true;
            }
        }
    }
}
