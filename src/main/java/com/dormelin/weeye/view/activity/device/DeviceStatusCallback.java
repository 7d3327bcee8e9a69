/*
 * One object serves four callback interfaces for different screens, and its activity field holds a
 * different type for each. It holds a CloudShortVideoClickListener for the password check, a
 * MyLockInfoActivity for device params, a MusicSoothingClickListener for the permission callbacks
 * and a MultiVideoActivity for device status changes. Each method casts activity to the type it
 * needs, so a callback fired on an instance built for another screen throws ClassCastException.
 * The status handler compares a snapshot of the old states with the incoming map to decide which
 * previews to restart.
 */
package com.dormelin.weeye.view.activity.device;

import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.FenrofenIotDeviceStatusListener;
import com.dormelin.utils.FenrofenMediaUtil;

import java.util.HashMap;
import java.util.Map;

import app.ResultCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback11.SettingsHelper;
import app.callback13.SuccessCallback;
import app.device.CloudTracker;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.encoding.StringFormatter;
import app.playback.PreviewController;
import app.text2.MiscUtils;
import app.util.AppUtils;
import app.util.StorageManager;

public final class DeviceStatusCallback implements SuccessCallback, FenrofenIotDeviceStatusListener, ResultCallback, DeviceParamsCallback {

    public final Object activity;

    public DeviceStatusCallback(Object activity) {
        this.activity = activity;
    }

    // Called with the entered password; checks it against the alarm image
    @Override
    public void onSuccess(String password) {
        CloudShortVideoActivity cloudActivity = ((CloudShortVideoClickListener) activity).activity;

        // Nothing happens unless the image URL carries a new encryption version and camera info
        // exists, since the password can only be checked against that image.
        if (!StorageManager.isNewEncVersion(cloudActivity.cloudModel.alarmMessage.getImageUrl1()) || cloudActivity.cloudModel.cameraInfo == null) {
            return;
        }

        String imageUrl = cloudActivity.cloudModel.alarmMessage.getImageUrl1();
        // The password is checked against the alarm's first image, using the encryption version
        // read from that URL, and a result of 0 means it matches.
        int result = FenrofenMediaUtil.commonCheckMediaPwd(0, imageUrl, StorageManager.getEncVersion(imageUrl), password);

        if (result == 0) {
            // On a match the password is saved by serial. It is also saved under the prefixed
            // serial key, but only when the default store holds nothing there, so an earlier
            // stored value is kept.
            AppUtils.saveCloudPwdSn(cloudActivity.cloudModel.cameraInfo.getSnNum(), password);
            StringBuilder prefix = new StringBuilder(CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX);
            String key = prefix.append(cloudActivity.cloudModel.cameraInfo.getSnNum()).toString();
            if (TextUtils.isEmpty(CloudTracker.defaultStore.decodeString(key))) {
                StringFormatter.saveSerial(cloudActivity.cloudModel.cameraInfo,
                        SettingsHelper.appendDeviceKey(cloudActivity.cloudModel.cameraInfo, MiscUtils.newBuilderOf(CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX), CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX),
                        password);
            }
            // The preview ratio is set up only after the password has been stored.
            cloudActivity.initPreviewRatio();
        } else {
            cloudActivity.showToast(R.string.device_setting_video_encryption_wrong_pwd);
        }
    }

    // Called when device params are received
    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        MyLockInfoActivity lockActivity = (MyLockInfoActivity) activity;
        // The whole params object is kept on the screen, and its battery percent drives the icon.
        lockActivity.deviceParams = deviceParams;
        lockActivity.updateElectricityIcon(deviceParams.getBatteryPercent());
    }

    // Toast when a needed permission is missing
    @Override
    public void onError() {
        MusicSoothingClickListener listener = (MusicSoothingClickListener) activity;
        listener.activity.showToast(R.string.toast_need_permission);
    }

    @Override
    public void onError2(int code, String message) {
    }

    // Shows the record layout and attaches the center image's press listeners
    @Override
    public void onSuccess() {
        MusicSoothingActivity musicActivity = ((MusicSoothingClickListener) activity).activity;
        musicActivity.recordLayout.setVisibility(View.VISIBLE);

        ActivityLongClickListener longClickListener = new ActivityLongClickListener(musicActivity, 2);
        musicActivity.centerImage.setOnLongClickListener(longClickListener);

        ActivityTouchListener touchListener = new ActivityTouchListener(musicActivity, 2);
        musicActivity.centerImage.setOnTouchListener(touchListener);
    }

    // Called when device status changes
    @Override
    public void onFenrofenIotDeviceStatusListener(Map map) {
        // The snapshot must be taken before statusMap is changed in place, because later steps
        // compare each device's old state with its new one.
        Map<String, Integer> before = new HashMap<>();
        MultiVideoActivity activity = (MultiVideoActivity) this.activity;
        Map<String, Integer> statusMap = activity.registeredDevices;

        // Backup old states
        for (String key : statusMap.keySet()) {
            before.put(key, statusMap.get(key));
        }

        if (map == null) {
            // No status received: reset every entry to 0
            for (String key : statusMap.keySet()) {
                statusMap.put(key, 0);
            }
            return;
        }

        FileLogger.logWarn("registerMeariDeviceStatusListenerM2", map.toString());

        // Update current states
        for (String key : statusMap.keySet()) {
            if (map.containsKey(key)) {
                statusMap.put(key, (int) map.get(key));
            }
        }

        // Handle full screen mode
        if (activity.videoAdapter.isEnlarged) {
            PreviewController controller = (PreviewController) activity.controllers.get(activity.currentIndex);
            if (controller.overlayLayout == null || controller.isReadOnly ||
                    controller.isPreviewing || controller.cameraInfo.getIotType() != 3) {
                return;
            }

            String sn = controller.cameraInfo.getSnNum();
            // The map is keyed by the normalized serial, so the same normalization is used to read
            // both the old and the new state.
            if (!map.containsKey(SdkUtils.normalizeSerial(sn))) {
                return;
            }

            int oldState = before.get(SdkUtils.normalizeSerial(sn));
            int newState = (int) map.get(SdkUtils.normalizeSerial(sn));

            // Restart only on a real change to state 1 or 3, except from 3 to 1
            if (oldState < 0 || newState == oldState) {
                return;
            }
            if (oldState == 3 && newState == 1) {
                return;
            }

            if (newState == 1 || newState == 3) {
                // The restart is posted to the UI thread with PlayTaskRunnable mode 0, while the
                // grid path uses mode 1.
                activity.runOnUiThread(new PlayTaskRunnable(controller, 0));
            }
            return;
        }

        // Handle grid mode
        int startIndex = ((activity.currentIndex / activity.pageSize) * activity.pageSize);
        int endIndex = ((activity.currentIndex / activity.pageSize) * activity.pageSize) + activity.pageSize - 1;

        for (int i = startIndex; i <= endIndex; i++) {
            // A last page may be partial; with 6 controllers on that page, only indexes 4 and 5
            // are checked.
            if (i >= activity.controllers.size()) {
                break;
            }

            PreviewController controller = (PreviewController) activity.controllers.get(i);
            // The grid applies the same conditions as the enlarged case except the IoT type check,
            // so a device of any type may restart here.
            if (controller.overlayLayout == null || controller.isReadOnly || controller.isPreviewing) {
                continue;
            }

            String sn = controller.cameraInfo.getSnNum();
            if (!map.containsKey(SdkUtils.normalizeSerial(sn))) {
                continue;
            }

            int oldState = before.get(SdkUtils.normalizeSerial(sn));
            int newState = (int) map.get(SdkUtils.normalizeSerial(sn));

            if (oldState < 0 || newState == oldState) {
                continue;
            }
            if (oldState == 3 && newState == 1) {
                continue;
            }

            if (newState == 1 || newState == 3) {
                activity.runOnUiThread(new PlayTaskRunnable(controller, 1));
            }
        }
    }
}
