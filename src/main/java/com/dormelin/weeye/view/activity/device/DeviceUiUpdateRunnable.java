/*
 * Carries one of several main-thread UI updates as a Runnable, chosen by payload; the two Object
 * fields hold that task's arguments, and each case casts them back. Cases 0 to 2 finish a share
 * and cases 3 and 4 a download: each clears the loading indicator, re-enables its button and hands
 * the result string on. Cases 5, 6 and 10 load time records into playback fragments. Case 8
 * applies device parameters to the hunting play screen: name, cached firmware version, tp, battery
 * and temperature. Case 9 closes a test case. Payload 7 and values outside 0 to 10 match no case
 * and do nothing.
 */
package com.dormelin.weeye.view.activity.device;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.view.adapter.TimeRecordAdapter;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PlaybackFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.callback11.DeviceManager;
import app.state.StringSetStore;
import app.encoding.StringFormatter;
import app.json.SafeJsonArray;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.json.JsonArrayWrapper;
import app.core.GsonUtil;
import app.device.JsonListParser;
import app.bravorio.TestCaseManager;

public final class DeviceUiUpdateRunnable implements Runnable {
    // Selects the task this runnable performs.
    public final int payload;
    /**
     * First argument of the chosen task: a String result for 0 to 4, a fragment for 5, 6 and 10,
     * DeviceParams for 8 and a CaseEntity for 9.
     */
    public final Object type;
    /**
     * Second argument: the callback or activity to update for 0 to 4, 8 and 9, or the record list
     * for 5, 6 and 10.
     */
    public final Object target;

    /**
     * Puts fragment in type and obj in target. The second constructor takes its arguments in the
     * opposite order, with target first.
     */
    public DeviceUiUpdateRunnable(BasePlayFragment fragment, Object obj, int i) {
        this.payload = i;
        this.type = fragment;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.payload) {
            case 0: {
                SharePlayActivity callback = (SharePlayActivity) this.target;
                // The loading indicator is dismissed and the share button re-enabled before the
                // share step, so the button is usable again whatever that step does.
                callback.activity.dismissLoading();
                callback.activity.tvShare.setEnabled(true);
                callback.activity.shareVideoFile((String) this.type, callback.imageUrl);
                return;
            }
            case 1: {
                SharePlayActivity callback = (SharePlayActivity) this.target;
                callback.activity.dismissLoading();
                callback.activity.tvShare.setEnabled(true);
                callback.activity.showSharePopup((String) this.type, callback.imageUrl);
                return;
            }
            case 2: {
                SharePlayActivity callback = (SharePlayActivity) this.target;
                callback.activity.dismissLoading();
                callback.activity.tvShare.setEnabled(true);
                callback.activity.shareVideoFromCache((String) this.type, callback.imageUrl);
                return;
            }
            case 3: {
                // Reached from DownloadResultCallback.onSuccess, where key 0 posts case 3 and any
                // other key posts case 4. The value and extra passed on here are read back from
                // that callback.
                DownloadResultCallback callback = (DownloadResultCallback) this.target;
                callback.target.dismissLoading();
                callback.target.tvDownload.setEnabled(true);
                callback.target.saveVideoToGallery((String) this.type, callback.value, callback.extra);
                return;
            }
            case 4: {
                DownloadResultCallback callback = (DownloadResultCallback) this.target;
                callback.target.dismissLoading();
                callback.target.tvDownload.setEnabled(true);
                callback.target.decodeVideoAsync((String) this.type, callback.value, callback.extra);
                return;
            }
            // The list is handed to the fragment as it is; this runnable does not copy it.
            case 5:
                ((ControlPlaybackSdFragment) this.type).setVideoTimeSlots((List) this.target);
                return;
            case 6:
                ((ControlPlayBackCloudFragmentNew) this.type).setVideoTimeSlots((List) this.target);
                return;
            case 8: {
                DeviceParams params = (DeviceParams) this.type;
                HuntingPlayActivity activity = ((HuntingPlayCallback) this.target).activity;
                // Without cameraInfo nothing in this case runs, including the battery and
                // temperature display.
                if (activity.deviceController.cameraInfo != null) {
                    String deviceName = params.getDeviceName();
                    // An empty or null name leaves the stored name and the title unchanged.
                    if (!TextUtils.isEmpty(deviceName)) {
                        CommonUtils2.updateDeviceNameBySn(activity.deviceController.cameraInfo.getSnNum(), deviceName);
                        activity.setTitle2(deviceName);
                    }
                    String firmwareVersion = params.getFirmwareVersion();
                    if (!TextUtils.isEmpty(firmwareVersion)) {
                        StringBuilder builder = new StringBuilder("CACHE_FIRMWARE_VERSION_");
                        // The firmware version is cached under a key that starts with
                        // "CACHE_FIRMWARE_VERSION_", with the device serial appended by
                        // StringFormatter.saveSerial.
                        StringFormatter.saveSerial(activity.deviceController.cameraInfo, builder, firmwareVersion);
                    }
                    BaseDeviceInfo info = activity.deviceController.cameraInfo;
                    int charging = 1;
                    // Show the firmware update prompt only once per device.
                    if (info != null && CommonUtils2.getLocalFirmwareUpdate(info.getSnNum()) != null
                            && !PreferenceStore.getBoolean("CACHE_HUNT_UPDATE_DIALOG_IS_SHOW_" + activity.deviceController.cameraInfo.getSnNum())) {
                        // The flag is written before the dialog is built, so later updates skip
                        // the prompt whatever the user chooses in it.
                        PreferenceStore.putBoolean("CACHE_HUNT_UPDATE_DIALOG_IS_SHOW_" + activity.deviceController.cameraInfo.getSnNum(), true);
                        CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips),
                                activity.getString(R.string.alert_device_version_low),
                                activity.getString(R.string.device_update), activity.itemClickListener,
                                activity.getString(R.string.com_cancel), activity.cancelListener, true);
                    }
                    // tp is written into the cached camera entry whose serial matches the current
                    // device.
                    String tp = params.getTp();
                    StringBuilder keyBuilder = new StringBuilder();
                    CommonHelper.appendUserId(keyBuilder);
                    String cameraListKey = keyBuilder.append(PreferenceStore.DEVICE_LIST_KEY).toString();
                    // The cached camera list is read with a user-prefixed key but written back
                    // with getUserID() + DEVICE_LIST_KEY. If CommonHelper.appendUserId adds a different
                    // prefix, the two keys do not match.
                    String cameraListJson = PreferenceStore.storage.decodeString(cameraListKey);
                    if (cameraListJson != null) {
                        try {
                            ArrayList list = JsonListParser.parseCameraInfoList2(new SafeJsonArray(cameraListJson, 0));
                            BaseDeviceInfo currentInfo = activity.deviceController.cameraInfo;
                            if (currentInfo != null) {
                                for (int index = 0; index < list.size(); index++) {
                                    // Only the first matching entry is updated, and the list is
                                    // saved once, right after that change. When no entry matches,
                                    // nothing is written.
                                    if (((CameraInfo) list.get(index)).getSnNum().equals(currentInfo.getSnNum())) {
                                        ((CameraInfo) list.get(index)).setTp(tp);
                                        PreferenceStore.putString(DeviceManager.getCurrentUser().getUserID() + PreferenceStore.DEVICE_LIST_KEY, GsonUtil.toJson(list));
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    int chargeStatus = params.getChargeStatus();
                    int batteryPercent = params.getBatteryPercent();
                    // Only chargeStatus 1 counts as charging. Any other value, such as 0 or 2,
                    // selects the plain icons and the low-battery checks.
                    if (chargeStatus != 1) {
                        charging = 0;
                    }
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(batteryPercent, activity.batteryPercentView, "%");
                    if (charging != 0) {
                        // Thresholds: 44% shows the 40 icon and 45% the 60 icon. 10 to 19 shows
                        // the 20 icon, and 90% or more shows the 100 icon.
                        if (batteryPercent < 10) {
                            activity.electricityView.setImageResource(R.drawable.battery_ico_charging_10);
                        } else if (batteryPercent < 20) {
                            activity.electricityView.setImageResource(R.drawable.battery_ico_charging_20);
                        } else if (batteryPercent < 45) {
                            activity.electricityView.setImageResource(R.drawable.battery_ico_charging_40);
                        } else if (batteryPercent < 70) {
                            activity.electricityView.setImageResource(R.drawable.battery_ico_charging_60);
                        } else if (batteryPercent < 90) {
                            activity.electricityView.setImageResource(R.drawable.battery_ico_charging_80);
                        } else {
                            activity.electricityView.setImageResource(R.drawable.battery_ico_charging_100);
                        }
                    } else if (batteryPercent < 10) {
                        activity.electricityView.setImageResource(R.drawable.battery_ico_10);
                    } else if (batteryPercent < 20) {
                        activity.electricityView.setImageResource(R.drawable.battery_ico_20);
                    } else if (batteryPercent < 45) {
                        activity.electricityView.setImageResource(R.drawable.battery_ico_40);
                    } else if (batteryPercent < 70) {
                        activity.electricityView.setImageResource(R.drawable.battery_ico_60);
                    } else if (batteryPercent < 90) {
                        activity.electricityView.setImageResource(R.drawable.battery_ico_80);
                    } else {
                        activity.electricityView.setImageResource(R.drawable.battery_ico_100);
                    }
                    if (charging == 0) {
                        // Warn once per level when the battery drops below 20% and again below 10%.
                        if (batteryPercent < 10) {
                            String deviceID = activity.deviceController.cameraInfo.getDeviceID();
                            if (!StringSetStore.contains(2, deviceID)) {
                                activity.showLowPowerReminder(10);
                                StringSetStore.add(2, deviceID);
                                StringSetStore.add(0, deviceID);
                            }
                        } else if (batteryPercent < 20) {
                            String deviceID = activity.deviceController.cameraInfo.getDeviceID();
                            if (!StringSetStore.contains(0, deviceID)) {
                                activity.showLowPowerReminder(20);
                                StringSetStore.add(0, deviceID);
                            }
                        }
                        // The warning view follows the current reading, whether or not a reminder
                        // was shown this time.
                        if (batteryPercent < 20) {
                            activity.lowBatteryWarningView.setVisibility(0);
                        } else {
                            activity.lowBatteryWarningView.setVisibility(8);
                        }
                    } else {
                        activity.lowBatteryWarningView.setVisibility(8);
                    }
                    // The battery icon and percentage are shown on every update that has
                    // cameraInfo, charging or not.
                    activity.electricityView.setVisibility(0);
                    activity.batteryPercentView.setVisibility(0);
                    float temperature = params.getTemperature();
                    // A temperature of exactly 0 is treated as no reading and hides the view.
                    if (temperature == 0.0F) {
                        activity.tempView.setVisibility(8);
                    } else {
                        activity.tempView.setVisibility(0);
                        FileLogger.logDebug(activity.className, "" + temperature);
                        // The value is in thousandths of a degree Celsius. For example, 25500
                        // gives 25.5, and 25.5 * 1.8 + 32 = 77.9, so the view shows
                        // "25.5°C/77.9°F".
                        float celsius = temperature / 1000.0F;
                        String celsiusText = celsius + "\u00b0C";
                        String fahrenheitText = (float) (celsius * 1.8 + 32.0) + "\u00b0F";
                        activity.tempView.setText(celsiusText + "/" + fahrenheitText);
                    }
                }
                return;
            }
            case 9: {
                CaseEntity entity = (CaseEntity) this.type;
                // The entity saved is the one passed in type, with its result set just before
                // saving.
                PairVideoPlayBackActivity activity = (PairVideoPlayBackActivity) this.target;
                // The result is recorded only when test_case_times is below 1, but the activity
                // finishes either way.
                if (activity.test_case_times < 1) {
                    CommonUtils2.showToast("\u6d4b\u8bd5\u7ed3\u675f", true);
                    entity.setTestResult("\u901a\u8fc7");
                    TestCaseManager.Companion.getInstance().saveCase(entity);
                }
                activity.finish();
                return;
            }
            case 10: {
                PlaybackFragment playbackFragment = (PlaybackFragment) this.type;
                ArrayList arrayList = (ArrayList) this.target;
                TimeRecordAdapter recordAdapter = playbackFragment.recordAdapter;
                if (recordAdapter != null) {
                    // The adapter list is replaced, not merged. When the adapter is null, only
                    // updateTypeIcon runs.
                    recordAdapter.records.clear();
                    playbackFragment.recordAdapter.records.addAll(arrayList);
                    if (playbackFragment.tv_no_data != null) {
                        // An empty list shows tv_no_data and a non-empty one hides it. A null
                        // tv_no_data skips both.
                        if (arrayList.isEmpty()) {
                            playbackFragment.tv_no_data.setVisibility(0);
                        } else {
                            playbackFragment.tv_no_data.setVisibility(8);
                        }
                    }
                    playbackFragment.recordAdapter.notifyDataSetChanged();
                }
                playbackFragment.updateTypeIcon();
                return;
            }
        }
    }

    /**
     * Used when the arguments are a callback or activity plus a Serializable argument: obj goes to
     * target and serializable to type.
     */
    public DeviceUiUpdateRunnable(Object obj, Serializable serializable, int i) {
        this.payload = i;
        this.target = obj;
        this.type = serializable;
    }
}
