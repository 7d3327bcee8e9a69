/*
 * Handles a click in one of CameraSettingNewActivity's dialogs. In every mode the dialog is
 * dismissed and loading is shown before any request goes out. Modes 0 and 1 both send the clicked
 * index to DeviceManager as a timezone update, with the result routed to the presenter through
 * PresenterCallback mode 1. Any other mode hands the confirmation to the presenter.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.callback11.DeviceManager;
import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import app.adddevice.PresenterCallback;

public final class CameraSettingDialogClickListener implements DialogInterface.OnClickListener {
    public final CameraSettingNewActivity mActivity;
    public final int mMode;

    public CameraSettingDialogClickListener(CameraSettingNewActivity cameraSettingNewActivity, int i) {
        this.mMode = i;
        this.mActivity = cameraSettingNewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mMode;
        CameraSettingNewActivity cameraSettingNewActivity2 = this.mActivity;
        switch (i2) {
            case 0:
                int i3 = CameraSettingNewActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                cameraSettingNewActivity2.setLoadingVisible(true);
                CameraSettingPresenter presenter = cameraSettingNewActivity2.presenter;
                // The index passed on is the onClick "which" argument. For a list item it is the
                // row's position, so picking the third row sends 2. For a dialog button it is a
                // negative constant.
                DeviceManager.getInstance().updateTimezone(presenter.cameraInfo, i, new PresenterCallback(presenter, 1));
                return;
            case 1:
                int i4 = CameraSettingNewActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                cameraSettingNewActivity2.setLoadingVisible(true);
                CameraSettingPresenter presenter2 = cameraSettingNewActivity2.presenter;
                DeviceManager.getInstance().updateTimezone(presenter2.cameraInfo, i, new PresenterCallback(presenter2, 1));
                return;
            default:
                int i5 = CameraSettingNewActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                cameraSettingNewActivity2.setLoadingVisible(true);
                // Unlike modes 0 and 1, no value from the click is passed on; the presenter
                // decides what the confirmation does.
                cameraSettingNewActivity2.presenter.handleDialogConfirm();
                return;
        }
    }
}
