/*
 * Handles touch events on the pan-tilt buttons of the hunting preview tools. The left and right
 * buttons start movement on press, stop it on release or cancel, and swap their icons to match.
 * Other types pass every event to the fragment's talk handler. The fragment must be hosted by
 * SingleVideoPlayActivity, because the activity is cast to it.
 */
package com.dormelin.weeye.view.fragment;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;

public final class PtzTouchListener implements View.OnTouchListener {
    public final int type;
    public final HuntPreviewToolFragmentNew fragment;

    public PtzTouchListener(HuntPreviewToolFragmentNew fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // type 0 drives the left PTZ button, type 1 the right one; other types are handed to the fragment
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        HuntPreviewToolFragmentNew owner;
        Resources resources;
        switch (this.type) {
            case 0:
                owner = this.fragment;
                switch (event.getAction()) {
                    // MotionEvent action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
                    // A cancelled gesture therefore also stops movement and restores the icon, and
                    // other actions such as moves are ignored.
                    case 0:
                        ((SingleVideoPlayActivity) owner.getActivity()).onPtzLeftDown();
                        resources = owner.getResources();
                        owner.iv_ptz_left.setImageDrawable(resources.getDrawable(R.drawable.ic_pet_ptz_left_d_pressed));
                        break;
                    case 1:
                    case 3:
                        ((SingleVideoPlayActivity) owner.getActivity()).onPtzUp();
                        resources = owner.getResources();
                        owner.iv_ptz_left.setImageDrawable(resources.getDrawable(R.drawable.ic_pet_ptz_left_down));
                        break;
                }
                // Returning true consumes the gesture, so the up or cancel event that stops
                // movement is delivered to this listener.
                return true;
            case 1:
                owner = this.fragment;
                switch (event.getAction()) {
                    case 0:
                        ((SingleVideoPlayActivity) owner.getActivity()).onPtzRightDown();
                        resources = owner.getResources();
                        owner.iv_ptz_right.setImageDrawable(resources.getDrawable(R.drawable.ic_pet_ptz_right_d_pressed));
                        break;
                    case 1:
                    case 3:
                        ((SingleVideoPlayActivity) owner.getActivity()).onPtzUp();
                        resources = owner.getResources();
                        owner.iv_ptz_right.setImageDrawable(resources.getDrawable(R.drawable.ic_pet_ptz_right_down));
                        break;
                }
                return true;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                break;
        }
        // Types 2, 3, 4 and any other value fall through to the talk handler and return false, so
        // the view's own touch handling still runs.
        this.fragment.onTalkTouchUp(event);
        return false;
    }
}
