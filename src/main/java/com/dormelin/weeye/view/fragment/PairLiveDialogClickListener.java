package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;

import app.callback11.DeviceManager;
import pair.PairLivePresenter;
import pair.RecordStartCallback;

/**
 * caseIndex 0 starts recording; any other value opens sound settings for the current camera.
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
                PairLivePresenter presenter = this.fragment.liveHelper.presenter;
                // With no presenter the dialog just closes and no recording starts.
                if (presenter != null) {
                    Object view = presenter.view;
                    // The record button updates before the start action runs, so the UI reflects
                    // the request at once.
                    if (view != null) {
                        ((PairVideoPreviewActivity) view).updateRecordState(true);
                    }
                    DeviceManager.getInstance().runAction(1, new RecordStartCallback(presenter));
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
