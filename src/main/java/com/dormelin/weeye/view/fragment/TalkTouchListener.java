/*
 * Serves the voice-talk buttons of four fragments from one class, with kind choosing the handler
 * and the cast applied to the fragment. The passed fragment must match its kind, or the first
 * touch fails the cast. Kinds 0 and 2 apply the same three steps to different fragments. Kind 1
 * tracks whether the button is held, and any other kind handles the pairing preview. Every handler
 * returns false, so the touch is not consumed and the view's own handling still runs.
 */
package com.dormelin.weeye.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.zaldavo.DeviceInfoHolder;
import app.zaldavo.PlaybackCallback;
import app.playback.DeviceController;

import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;

/* Ends voice talk when the touch is released or cancelled. */
public final class TalkTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Fragment fragment;

    private boolean onBabyMonitorTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so a cancelled gesture ends talk just as a
        // release does.
        if (action == 1 || action == 3) {
            ((BabyMonitorPreviewToolFragment) this.fragment).setVoiceTalkView(true, false);
            ((BabyMonitorPreviewToolFragment) this.fragment).host.onSoundToggled(false);
            ((BabyMonitorPreviewToolFragment) this.fragment).toolData.stopPreviewMode();
        }
        return false;
    }

    private boolean onBasicControlsTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is ACTION_DOWN and sets the held state. Up or cancel clears it, and other
        // actions such as move leave it as it is.
        if (action != 0) {
            if (action == 1) {
                ((BasicControlsFragment) this.fragment).setInitialized(false);
            } else if (action == 3) {
                ((BasicControlsFragment) this.fragment).setInitialized(false);
            }
        } else {
            ((BasicControlsFragment) this.fragment).setInitialized(true);
        }
        return false;
    }

    private boolean onCameraLiveTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == 1 || action == 3) {
            ((CameraLiveToolFragment) this.fragment).setVoiceTalkView(true, false);
            ((CameraLiveToolFragment) this.fragment).host.onSoundToggled(false);
            ((CameraLiveToolFragment) this.fragment).toolData.stopPreviewMode();
        }
        return false;
    }

    private boolean onPairPreviewTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // This variant signals the player with state 1 instead of calling stopPreviewMode, and skips this
        // when no player exists.
        if (action == 1 || action == 3) {
            ((PairPreviewToolFragment) this.fragment).setVoiceTalkView(true, false);
            ((PairVideoPreviewActivity) ((PlaybackCallback) ((PairPreviewToolFragment) this.fragment).callback)).setLoadingDialogVisible(false);
            DeviceController player = ((DeviceInfoHolder) ((PairPreviewToolFragment) this.fragment).presenter).player;
            if (player != null) {
                player.onStateChanged(1);
            }
        }
        return false;
    }

    /**
     * Kind comes before the fragment, the reverse of the other listeners in this package.
     */
    public TalkTouchListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                return onBabyMonitorTouch(v, event);
            case 1:
                return onBasicControlsTouch(v, event);
            case 2:
                return onCameraLiveTouch(v, event);
            default:
                return onPairPreviewTouch(v, event);
        }
    }
}
