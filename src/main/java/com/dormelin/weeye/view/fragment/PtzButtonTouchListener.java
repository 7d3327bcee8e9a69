/*
 * Touch handler for the pet feeder's pan buttons: mode 0 drives the left button and every other
 * mode the right one. ACTION_DOWN (0) swaps in the pressed image and starts moving. ACTION_UP (1)
 * or ACTION_CANCEL (3) restores the normal image and calls stopPtz. Other actions, such as moves,
 * change nothing. The left button always calls moveLeft on press. The right button starts only
 * while isPtzBusy is false, and it chooses startPtzControl or startMotorControl from the camera's
 * capabilities. Stop is called on release even when no start happened.
 */
package com.dormelin.weeye.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;

import app.device.CameraInfoUtils;

public final class PtzButtonTouchListener implements View.OnTouchListener {

    public final int mode;
    public final PetFoodFragment fragment;

    public PtzButtonTouchListener(PetFoodFragment petFoodFragment, int mode) {
        this.mode = mode;
        this.fragment = petFoodFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode)
        {
            case 0:
            {
                PetFoodFragment leftFragment = this.fragment;
                int action = motionEvent.getAction();
                if (action != 0)
                {
                    // Cancel is handled like release, so a gesture taken over by a parent still
                    // stops the movement.
                    if (action == 1 || action == 3)
                    {
                        leftFragment.ptzLeftView.setImageDrawable(leftFragment.getResources().getDrawable(R.drawable.ic_pet_ptz_left2));
                        leftFragment.stopPtz();
                    }
                }
                else
                {
                    leftFragment.ptzLeftView.setImageDrawable(leftFragment.getResources().getDrawable(R.drawable.ic_pet_ptz_left_down));
                    leftFragment.moveLeft();
                }
                // Every event is consumed; returning false on ACTION_DOWN would keep the later up
                // and cancel events from reaching this listener.
                return true;
            }
            default:
            {
                int action = motionEvent.getAction();
                PetFoodFragment rightFragment = this.fragment;
                if (action != 0)
                {
                    if (action == 1 || action == 3)
                    {
                        rightFragment.ptzRightView.setImageDrawable(rightFragment.getResources().getDrawable(R.drawable.ic_pet_ptz_right2));
                        rightFragment.stopPtz();
                    }
                }
                else
                {
                    rightFragment.ptzRightView.setImageDrawable(rightFragment.getResources().getDrawable(R.drawable.ic_pet_ptz_right_down));
                    // A busy PTZ keeps the right button's pressed image but sends no command.
                    // Cameras with MSC or PTZ use the PTZ call, and all others use the motor call,
                    // both with the direction "right".
                    if (!rightFragment.isPtzBusy)
                        if (CameraInfoUtils.hasMscOrPtz(rightFragment.presenter.getCameraInfo()))
                            rightFragment.startPtzControl("right");
                        else
                            rightFragment.startMotorControl("right");
                }
                return true;
            }
        }
    }
}
