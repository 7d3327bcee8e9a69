package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.sdk.bean.TrialStatus;

import app.ui.adapter.OnIndexClickListener;
import app.callback.device.TrialCallback;
import app.callback11.DeviceManager;
import app.util.CommonUtils2;
import app.json.SafeJsonObject;

/**
 * Composite listener for CameraSettingNewActivity event callbacks.
 */
public final class CameraSettingCallbacks implements
        TrialCallback,
        com.fenrofen.base.view.widget.ArrowClickListener,
        OnIndexClickListener,
        permission.PermissionCallback {

    public final CameraSettingNewActivity activity;

    public CameraSettingCallbacks(CameraSettingNewActivity activity) {
        this.activity = activity;
    }

    /**
     * The lock's delete sheet (SpeechVolumeDialog): 1 (delete this device) opens the delete
     * confirm dialog, 2 (delete all) first asks for the admin password, fetched by the admin id.
     */
    @Override
    public void onClick(int which) {
        if (which == 1) {
            onDeleteClick();
        } else if (which == 2) {
            onDeleteConfirmed();
        }
    }

    public void onDeleteClick() {
        CameraSettingNewActivity a = activity;
        // The OK button uses shortcutListener and cancel uses dialogListener; the final true makes
        // the dialog cancelable.
        CommonUtils2.createMessageDialog(a, a.getString(R.string.alert_tips),
                a.getString(R.string.alert_delete),
                a.getString(R.string.com_ok), a.shortcutListener,
                a.getString(R.string.com_cancel), a.dialogListener, true);
    }

    @Override
    public void onFailure(int code, String message) {}

    public void onDeleteConfirmed() {
        CameraSettingNewActivity a = activity;
        a.showProgressDialog("", true);
        SafeJsonObject params = new SafeJsonObject();
        // The admin password query is keyed by the admin ID from the presenter, so adminInfo must be
        // loaded first.
        params.put("id", a.presenter.lockControlInfo.getAdminId());
        // The reply carries the admin password under "5051", as LockUserPasswordActivity reads it.
        DeviceManager.getInstance().sendDeviceCommand(params, new CameraSettingCallback2(a, 1));
    }

    @Override
    public void onIndexClick(int position) {
        // position indexes topItems, so it must be within that list's range.
        CameraSettingNewActivity.onSettingItemClicked(activity, (CameraSettingAddItemBean) activity.topItems.get(position));
    }

    @Override
    public void onPermissionDenied() {
        activity.showToast(R.string.toast_need_permission);
    }

    @Override
    public void onPermissionGranted() {
        Bundle bundle = new Bundle();
        CameraSettingNewActivity a = activity;
        // Devices with an ivr value above 0 open LeaveMessageActivity2, all others
        // LeaveMessageActivity; both use request code 45.
        if (a.presenter.getCameraInfo().getIvr() > 0) {
            a.startActivityForResultWithBundle(LeaveMessageActivity2.class, bundle, 45);
        } else {
            a.startActivityForResultWithBundle(LeaveMessageActivity.class, bundle, 45);
        }
    }

    @Override
    public void onTrialStatus(TrialStatus status) {
        // Only the cached status values are updated; the UI is not refreshed here.
        activity.cloudStatus = status.getCloudStatus();
        activity.aiTrialStatus = status.getAiStatus();
    }
}
