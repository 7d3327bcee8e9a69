package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;

import app.callback11.DeviceManager;
import app.playback.DeviceCallback;
import app.playback.DeviceController;

/**
 * caseIndex 0 confirms the siren (PairLiveControlFragment.stopPtz's activate dialog) and turns it
 * on, as stopRecordVoice turns it off; any other value opens sound settings for the current camera.
 */
public final class PairLiveDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final PairLiveControlFragment fragment;

    public PairLiveDialogClickListener(PairLiveControlFragment pairLiveControlFragment,
                                       int i) {
        this.caseIndex = i;
        this.fragment = pairLiveControlFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseIndex) {
            case 0: {
                DeviceController presenter = this.fragment.deviceSession.player;
                // With no player the dialog just closes and the siren is not switched on.
                if (presenter != null) {
                    Object view = presenter.presenter;
                    // The loading dialog shows before the request runs, so the UI reflects the
                    // request at once.
                    if (view != null) {
                        ((PairVideoPreviewActivity) view).setLoadingDialogVisible(true);
                    }
                    DeviceManager.getInstance().setFlightSirenEnable(1, new DeviceCallback(presenter, 1));
                }
                dialogInterface.dismiss();
                return;
            }
            default: {
                // The dialog closes before the new screen starts.
                dialogInterface.dismiss();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                PairLiveControlFragment fragment = this.fragment;
                intent.setClass(fragment.requireContext(), SoundSettingActivity.class);
                // The settings screen reads the camera from the "cameraInfo" extra, taken from the
                // current camera at click time.
                bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                intent.putExtras(bundle);
                fragment.requireContext().startActivity(intent);
                return;
            }
        }
    }
}
