/*
 * Serves as the camera settings screen's switch, item-click, trial-status, permission and sheet
 * listener, and works only through the fields and methods of the activity it holds. Switch and
 * item events look up the tapped CameraSettingAddItemBean in the activity's settingItems by
 * position, so their positions must match that list. Trial status replies store the cloud and AI
 * status on the activity. The delete path and the admin-password path both start from the sheet
 * choice in onClick.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;
import com.fenrofen.base.util.AppUtil;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.base.view.widget.ArrowClickListener;
import com.fenrofen.sdk.bean.TrialStatus;

import app.ui.adapter.OnCheckedChangeListener;
import app.ui.adapter.OnIndexClickListener;
import app.callback.device.TrialCallback;
import permission.PermissionCallback;
import app.callback11.DeviceManager;
import app.json.SafeJsonObject;

import java.util.ArrayList;

public final class CameraSettingListener implements OnCheckedChangeListener, TrialCallback, PermissionCallback, ArrowClickListener, OnIndexClickListener {
    public final CameraSettingActivity activity;

    public CameraSettingListener(CameraSettingActivity cameraSettingActivity) {
        this.activity = cameraSettingActivity;
    }

    @Override
    public void onCheckedChanged(int pos, CompoundButton buttonView, boolean isChecked) {
        CameraSettingActivity cameraSettingActivity = this.activity;
        // Only the receive-alarm row reacts, and only once receiveAlarmItem exists. Its bean is
        // updated and the list redrawn before the change is passed on, so the row shows the new
        // state when it is rebound.
        if (((CameraSettingAddItemBean) cameraSettingActivity.settingItems.get(pos)).getId().equals("SETTING_TOP_RECEIVE_ALARM_ID") && cameraSettingActivity.receiveAlarmItem != null) {
            cameraSettingActivity.receiveAlarmItem.setSwitchValue(isChecked);
            cameraSettingActivity.adapter.notifyDataSetChanged();
            cameraSettingActivity.onPushSwitchChanged(buttonView, isChecked);
        }
    }

    /**
     * The lock's delete sheet (SpeechVolumeDialog): 1 (delete this device) opens the delete
     * confirm dialog, 2 (delete all) first asks for the admin password, fetched by the admin id.
     */
    @Override
    public void onClick(int which) {
        if (which == 1) {
            showDeleteDialog();
        } else if (which == 2) {
            requestAdminInfo();
        }
    }

    public void showDeleteDialog() {
        CameraSettingActivity cameraSettingActivity = this.activity;
        // OK is routed to the activity's dialogListener5 and cancel to its dismissListener.
        CommonUtils2.createMessageDialog(cameraSettingActivity, cameraSettingActivity.getString(R.string.alert_tips), cameraSettingActivity.getString(R.string.alert_delete), cameraSettingActivity.getString(R.string.com_ok), cameraSettingActivity.dialogListener5, cameraSettingActivity.getString(R.string.com_cancel), cameraSettingActivity.dismissListener, true);
    }

    /**
     * Trial status errors are ignored, so cloudFlag and aiTrialStatus keep their earlier values.
     */
    @Override
    public void onFailure(int what, String msg) {
    }

    public void requestAdminInfo() {
        int i = CameraSettingActivity.DEFAULT_STATE;
        CameraSettingActivity cameraSettingActivity = this.activity;
        // The loading dialog is raised before the command is sent, and the reply goes to
        // CameraSettingCallback3 with type 0, built on the same activity.
        cameraSettingActivity.showLoadingDialog("", true);
        SafeJsonObject jsonObjectWrapper = new SafeJsonObject();
        // The request carries only the admin id from the presenter's lockControlInfo, under the
        // key "id".
        jsonObjectWrapper.put("id", cameraSettingActivity.cameraSettingModel.lockControlInfo.getAdminId());
        // The reply carries the admin password under "5051", as LockUserPasswordActivity reads it.
        DeviceManager.getInstance().sendDeviceCommand(jsonObjectWrapper, new CameraSettingCallback3(cameraSettingActivity, 0));
    }

    @Override
    public void onIndexClick(int index) {
        CameraSettingActivity cameraSettingActivity = this.activity;
        ArrayList arrayList = cameraSettingActivity.settingItems;
        // Rapid repeat taps are dropped, and a bean without a target class is not navigable.
        if (AppUtil.isFastClick() || ((CameraSettingAddItemBean) arrayList.get(index)).getCls() == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle2 = new Bundle();
        // The target screen receives the presenter's camera info under "cameraInfo" and is started
        // with the bean's own request code, so the returned result can be matched to the row.
        bundle2.putSerializable("cameraInfo", cameraSettingActivity.cameraSettingModel.getCameraInfo());
        intent.putExtras(bundle2);
        intent.setClass(cameraSettingActivity, ((CameraSettingAddItemBean) arrayList.get(index)).getCls());
        cameraSettingActivity.startActivityForResult(intent, ((CameraSettingAddItemBean) arrayList.get(index)).getRequestCode());
    }

    @Override
    public void onPermissionDenied() {
        this.activity.showToast(R.string.toast_need_permission);
    }

    @Override
    public void onPermissionGranted() {
        Bundle bundle = new Bundle();
        // LeaveMessageActivity opens with an empty bundle and request code 45.
        this.activity.startActivityForResultWithBundle(LeaveMessageActivity.class, bundle, 45);
    }

    @Override
    public void onTrialStatus(TrialStatus status) {
        int cloudStatus = status.getCloudStatus();
        CameraSettingActivity cameraSettingActivity = this.activity;
        // Both fields are overwritten on every reply, so the latest status wins.
        cameraSettingActivity.cloudFlag = cloudStatus;
        cameraSettingActivity.aiTrialStatus = status.getAiStatus();
    }
}
