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
                owner.setRequestType(1);
                String deviceId = owner.deviceId;
                // A device with MPF support requests MPF data. Otherwise, SD status 0 shows the
                // no-SD toast, and SD data is requested only when deviceId is non-empty.
                if (owner.presenter.getCameraInfo().getMpf() > 0) {
                    DeviceManager.getInstance().requestMpfData(deviceId, new AddDevicePresenter(owner, 1));
                } else if (owner.sdStatus == 0) {
                    owner.showToast(R.string.toast_detect_no_sd);
                } else if (deviceId != null && !deviceId.isEmpty()) {
                    owner.deviceId = deviceId;
                    DeviceManager.getInstance().requestSdData(deviceId, new AddDevicePresenter(owner, 2));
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
