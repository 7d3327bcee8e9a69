/*
 * Handles the PIR switch for two pages, selected by mode. Mode 0 casts the activity to
 * DetectionSettingActivity and any other mode casts it to PirActivity, so the activity passed in
 * must match the mode, or the cast throws even when the switch is disabled. In both cases toggles
 * of a disabled switch are ignored. Turning PIR off on a camera for which
 * CameraInfoUtils.hasAiFeature is true asks for confirmation instead of sending. Otherwise loading
 * is shown and 1 or 0 goes to setPirDetEnable on the view model or presenter. The PirActivity path
 * adds one more step: switching on for device type 20 with apm 1 first shows a dialog with the
 * battery limits from deviceParams.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.Locale;

import org.json.JSONException;

import app.callback11.DeviceManager;
import app.json.SafeJsonObject;
import app.util.CommonUtils2;
import app.util.DialogUtils;

public final class PirSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public final BaseActivity activity;

    /**
     * Used only for the AI-feature check; the PirActivity branch reads device type and apm from
     * its presenter's camera info instead.
     */
    public final CameraInfo cameraInfo;

    public PirSwitchCheckListener(int code, BaseActivity a, CameraInfo info) {
        this.mode = code;
        this.activity = a;
        this.cameraInfo = info;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        int mode = this.mode;
        CameraInfo cameraInfo = this.cameraInfo;
        BaseActivity activity = this.activity;

        switch (mode) {
            case 0:
                DetectionSettingActivity a = (DetectionSettingActivity) activity;
                if (v.isEnabled()) {
                    if (!isChecked && CameraInfoUtils.hasAiFeature(cameraInfo)) {
                        // Nothing is sent here. OK maps to DetectionDialogClickListener code 3,
                        // which turns PIR off, and Cancel maps to code 0, which turns switchPir
                        // back on.
                        CommonUtils2.createMessageDialog(a, a.getString(R.string.alert_tips),
                                a.getString(R.string.device_setting_detect_close_tip),
                                a.getString(R.string.com_ok),
                                new DetectionDialogClickListener(a, 3),
                                a.getString(R.string.com_cancel),
                                new DetectionDialogClickListener(a, 0),
                                false);
                    } else {
                        a.setLoadingVisible(true);
                        int newVal = isChecked ? 1 : 0;
                        a.viewModel.setPirDetEnable(newVal);
                    }
                }
                break;
            default:
                PirActivity a2 = (PirActivity) activity;
                if (v.isEnabled()) {
                    if (!isChecked && CameraInfoUtils.hasAiFeature(cameraInfo)) {
                        // Same off-prompt as mode 0, but its buttons go to PirDialogClickListener,
                        // with OK tagged 2 and Cancel tagged 1.
                        CommonUtils2.createMessageDialog(a2, a2.getString(R.string.alert_tips),
                                a2.getString(R.string.device_setting_detect_close_tip),
                                        a2.getString(R.string.com_ok),
                                new PirDialogClickListener(a2, 2),
                                        a2.getString(R.string.com_cancel),
                                new PirDialogClickListener(a2, 1),
                                false);
                    } else if (isChecked
                            && a2.presenter.getCameraInfo().getDevTypeID() == 20
                            && a2.presenter.getCameraInfo().getApm() == 1) {
                        // Device type 20 asks for confirmation, showing its battery limits, before enabling PIR
                        int battery_min = 0;
                        // Both limits stay 0 when the JSON is empty or lacks the key.
                        int battery_normal = 0;
                        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                        // With no deviceParams loaded this branch does nothing at all: no dialog
                        // and no send.
                        if (deviceParams != null) {
                            String lockBatteryLimit = deviceParams.getLockBatteryLimit();
                            // An empty or null limit string skips parsing, but the dialog is still
                            // shown with both limits at 0.
                            if (!TextUtils.isEmpty(lockBatteryLimit)) {
                                try {
                                    SafeJsonObject lockBatteryLimitDict = new SafeJsonObject(
                                            lockBatteryLimit, 0);
                                    if (lockBatteryLimitDict.has("battery_min")) {
                                        battery_min = lockBatteryLimitDict.optInt(
                                                "battery_min");
                                    }
                                    if (lockBatteryLimitDict.has("battery_normal")) {
                                        battery_normal = lockBatteryLimitDict.optInt(
                                                "battery_normal");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The two limits fill the tip's format arguments in that order, so
                            // {"battery_min":20,"battery_normal":40} supplies 20 then 40.
                            String info_all = String.format(Locale.CHINA,
                                    a2.getString(R.string.com_lock_pir_switch_tip),
                                    battery_min, battery_normal);
                            // The title is empty and no PIR value is sent here; whether PIR is
                            // enabled is left to the confirm and cancel listeners.
                            DialogUtils.showTwoButtonConfirmDialog(a2, "", info_all,
                                    a2.getString(R.string.com_ok),
                                    a2.getString(R.string.com_cancel),
                                    new PirActivityCallback(a2),
                                    new PirItemListener(a2));
                        }
                    } else {
                        // Reached when switching off a camera without the AI feature, or switching
                        // on any camera other than type 20 with apm 1.
                        a2.setLoadingVisible(true);
                        int newVal = isChecked ? 1 : 0;
                        a2.presenter.setPirDetEnable(newVal);
                    }
                }
                break;
        }
    }

}
