package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.velrizo.smarteye.R;

import app.callback11.DeviceManager;
import app.util.ChoiceDialogListener;

/**
 * Routes choice callbacks for the BabyMrdaFragment options dialog.
 */
public final class BabyMrdaOptionListener implements ChoiceDialogListener {

    public final int action;
    public final BabyMrdaFragment fragment;

    public BabyMrdaOptionListener(BabyMrdaFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChoice(DialogInterface di, String[] texts) {
        switch (action) {
            case 0: {
                di.dismiss();
                BabyMrdaFragment owner = fragment;
                owner.updatePlayIcon(1);
                String deviceId = owner.currentMusicKey;
                // A device with MPF support plays the current track through the cloud. Otherwise,
                // SD status 0 shows the no-SD toast, and the track is played from the SD card
                // only when its key is non-empty.
                if (owner.presenter.getCameraInfo().getMpf() > 0) {
                    DeviceManager.getInstance().startPlayback(deviceId, new BabyMusicCallback(owner, 1));
                } else if (owner.sdStatus == 0) {
                    owner.showToast(R.string.toast_detect_no_sd);
                } else if (deviceId != null && !deviceId.isEmpty()) {
                    owner.currentMusicKey = deviceId;
                    DeviceManager.getInstance().playMainStream(deviceId, new BabyMusicCallback(owner, 2));
                }
                break;
            }
            case 1: {
                di.dismiss();
                fragment.toggleMusicPlay();
                break;
            }
            default: {
                di.dismiss();
                fragment.playNextMusic();
                break;
            }
        }
    }
}
