/*
 * Handles two buttons of SelectDeviceActivity for cameras in a frequent alarm list, kept in two
 * preference keys. Mode 0 passes every listed camera to setAlarmStatus, empties both keys, posts a
 * refresh event and closes the screen. Other modes handle only the selected camera. The camera has
 * its alarm status set and is removed from the activity's id and camera lists, then becomes
 * DeviceManager's current camera and has its alarm settings screen opened. The shrunken lists are
 * then saved, or, if none remain, the keys are emptied and the screen closes. A fast-click check
 * guards both paths.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.fenrofen.sdk.bean.AlarmFrequentlyBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.DeviceSelectAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import app.device.PreferenceStore;
import app.util.CommonUtils3;
import app.EventBus;
import app.BooleanHolderA;
import app.core.GsonUtil;

/**
 * Click listener in SelectDeviceActivity.
 * mode 0: clear the frequent alarm data for all listed devices and finish.
 * other:  clear it for the selected device, open its alarm settings and update the stored lists.
 */
public final class SelectDeviceClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectDeviceActivity activity;

    public SelectDeviceClickListener(SelectDeviceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    // Mode 0 clears the stored device list and
                    // SN_ALARM_FREQUENTLY_CAMERA_DATA, then posts true so listeners
                    // refresh.
                    PreferenceStore.putString("SN_ALARM_FREQUENTLY_CAMERA_DATA", "");
                    PreferenceStore.putString("SN_ALARM_FREQUENTLY_DATA", "");
                    // The whole cameraList goes to setAlarmStatus in one call, before finish ends
                    // the activity.
                    DeviceManager.getInstance().setAlarmStatus(activity.cameraList, new DeviceSettingCallback(6));
                    EventBus.getInstance().post(new BooleanHolderA(true));
                    activity.finish();
                    break;
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    // Wrapping the selected camera in a one-element list reuses the same
                    // setAlarmStatus call that mode 0 makes for all devices.
                    List<CameraInfo> singleList = new ArrayList();
                    singleList.add(activity.selectedCamera);
                    DeviceManager.getInstance().setAlarmStatus(singleList, new DeviceSettingCallback(6));
                    // Removing through the iterator lets entries be dropped during the loop and
                    // removes every match, so duplicate ids all disappear.
                    Iterator<String> deviceListIt = activity.deviceList.iterator();
                    while (deviceListIt.hasNext()) {
                        if (deviceListIt.next().equals(activity.selectedCamera.getDeviceID())) {
                            deviceListIt.remove();
                        }
                    }
                    // Cameras are matched by device id rather than by object identity, so another
                    // CameraInfo instance for the same device is removed too.
                    Iterator<CameraInfo> cameraListIt = activity.cameraList.iterator();
                    while (cameraListIt.hasNext()) {
                        if (cameraListIt.next().getDeviceID().equals(activity.selectedCamera.getDeviceID())) {
                            cameraListIt.remove();
                        }
                    }
                    // The selected camera becomes DeviceManager's current camera, with a new
                    // FenrofenDeviceController built for it, before the settings screen starts.
                    DeviceManager.getInstance().cameraInfo = activity.selectedCamera;
                    DeviceManager.getInstance().setDeviceController(new FenrofenDeviceController(DeviceManager.getInstance().cameraInfo));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", activity.selectedCamera);
                    bundle.putString("type", "Home");
                    intent.putExtras(bundle);
                    // Cameras for which hasMd is true open MotionActivity, and the rest open
                    // PirActivity. Both use request code 65 and receive the camera plus type
                    // "Home" in the extras.
                    if (CameraInfoUtils.hasMd(activity.selectedCamera)) {
                        intent.setClass(activity, MotionActivity.class);
                        activity.startActivityForResult(intent, 65);
                    } else {
                        intent.setClass(activity, PirActivity.class);
                        activity.startActivityForResult(intent, 65);
                    }
                    DeviceSelectAdapter deviceAdapter = activity.deviceAdapter;
                    // Clearing selectedId and disabling subscribeButton resets the selection,
                    // because the selected camera has just left the list being shown.
                    deviceAdapter.selectedId = "";
                    deviceAdapter.setNewData(activity.cameraList);
                    activity.subscribeButton.setEnabled(false);
                    // If cameras remain, both keys are rewritten as JSON: the CameraInfo list, and
                    // an AlarmFrequentlyBean holding the remaining ids. With three cameras, the
                    // two left after removal are stored.
                    if (activity.cameraList.size() > 0) {
                        PreferenceStore.putString("SN_ALARM_FREQUENTLY_CAMERA_DATA", GsonUtil.toJson(activity.cameraList));
                        AlarmFrequentlyBean frequentlyBean = new AlarmFrequentlyBean();
                        frequentlyBean.setDeviceList(activity.deviceList);
                        PreferenceStore.putString("SN_ALARM_FREQUENTLY_DATA", GsonUtil.toJson(frequentlyBean));
                        break;
                    } else {
                        // Once the last camera is removed, this path ends like mode 0: both keys
                        // are emptied, true is posted and the activity finishes.
                        PreferenceStore.putString("SN_ALARM_FREQUENTLY_CAMERA_DATA", "");
                        PreferenceStore.putString("SN_ALARM_FREQUENTLY_DATA", "");
                        EventBus.getInstance().post(new BooleanHolderA(true));
                        activity.finish();
                        break;
                    }
                }
                break;
        }
    }
}
