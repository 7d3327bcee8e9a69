/*
 * Handles a button click in a dialog raised by LiveFragment, with the action chosen by the type
 * given at construction; every action reads the fragment's presenter. Type 0 tells videoMode's
 * player listener that motion changed, then calls setFlightSirenEnable(1, ...) with a
 * ControllerCallback bound to that controller. Type 1 signals playerView the same way, then
 * requests a feature flag for the camera's serial number through a DpValueCallback. Every other
 * type opens SoundSettingActivity. Each branch dismisses the dialog.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;

import app.callback11.DeviceManager;
import app.playback.ControllerCallback;
import app.playback.PlaybackController2;
import app.zaldavo.DpValueCallback;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

public final class LiveDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the onClick branch: 0, 1, or any other value for the sound settings screen.
     */
    public final int type;

    public final LiveFragment fragment;

    public LiveDialogClickListener(LiveFragment liveFragment, int i) {
        this.type = i;
        this.fragment = liveFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        if (i2 == 0) {
            // If videoMode is null nothing is sent, but the dialog is still dismissed after the
            // check.
            PlaybackController2 playbackController2 = this.fragment.presenter.videoMode;
            if (playbackController2 != null) {
                PlayerListener playerListener = playbackController2.playerListener;
                if (playerListener != null) {
                    playerListener.onMotionChanged(true);
                }
                DeviceManager.getInstance().setFlightSirenEnable(1, new ControllerCallback(playbackController2, 1));
            }
            dialogInterface.dismiss();
        } else if (i2 == 1) {
            // playerView is used without a null check, so it must be set before this dialog
            // can be confirmed.
            this.fragment.presenter.playerView.onMotionChanged(true);
            PlayVideoControlMode playVideoControlMode = this.fragment.presenter;
            // The serial number comes from the presenter's own cameraInfo, so that field must be
            // set or this line throws.
            DeviceManager.requestFeatureFlag(playVideoControlMode.cameraInfo.getSnNum(), new DpValueCallback(playVideoControlMode, 0));
            dialogInterface.dismiss();
        } else {
            // This branch dismisses before starting the activity; the other two dismiss after
            // their request is sent.
            dialogInterface.dismiss();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(this.fragment.presenter.context, SoundSettingActivity.class);
            // The extra is DeviceManager's current cameraInfo, not the presenter's cameraInfo used
            // by type 1.
            bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
            intent.putExtras(bundle);
            this.fragment.presenter.context.startActivity(intent);
        }
    }
}
