/*
 * Confirms a music choice for one camera on the home screen. Both modes close the dialog and reach
 * the view model through owner.target, which must be a HomeDeviceFragment or the cast throws. Mode
 * 0 starts playback of the track's URL on the camera, and any other mode asks the view model to
 * publish play with the track's ID.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenMusic;

import app.callback11.DeviceManager;
import app.util.ChoiceDialogListener;

public final class HomeMusicDialogListener implements ChoiceDialogListener {
    public final int mode;
    public final ActionCallback owner;
    public final FenrofenMusic music;
    public final CameraInfo camera;

    public HomeMusicDialogListener(ActionCallback owner, FenrofenMusic music, CameraInfo camera, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.music = music;
        this.camera = camera;
    }

    @Override
    public final void onChoice(DialogInterface dialog, String[] selectedItems) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                DeviceHomeViewModel viewModel = ((HomeDeviceFragment) owner.target).viewModel;
                String vod = music.getMusicUrl();
                viewModel.getClass();
                // With an empty or null URL nothing plays, and the dialog has already closed.
                if (!TextUtils.isEmpty(vod)) {
                    DeviceManager.getInstance().startPlaybackWithInfo(vod, camera, new DeviceMusicCallback(viewModel, camera, 3));
                }
                break;
            }
            default: {
                owner.getClass();
                dialog.dismiss();
                DeviceHomeViewModel viewModel2 = ((HomeDeviceFragment) owner.target).viewModel;
                String musicID = music.getMusicID();
                viewModel2.publishPlay(camera, musicID);
                break;
            }
        }
    }
}
