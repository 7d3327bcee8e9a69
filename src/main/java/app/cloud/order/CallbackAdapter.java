package app.cloud.order;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.fenrofen.device.hunting.view.HuntCameraSettingNewActivity;
import com.fenrofen.device.hunting.view.RecordMgrActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import com.velrizo.smarteye.R;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.ResultCallback;
import app.callback11.DeviceManager;
import app.core.GsonUtil;
import app.device.CloudTracker;
import app.device.FileLogger;
import app.encoding.StringFormatter;
import app.player.ClientSettings;
import app.util.CommonUtils2;

/**
 * The hunting screens' answers to device-parameter reads and writes; kind selects the target:
 * 1 HuntVersionActivity's state (its params read), 2 HuntCameraSettingNewActivity (its params
 * read on resume), 5 the choose-one dialog ("246" write), 6 RecordMgrActivity (record length
 * "250" write).
 */
public final class CallbackAdapter implements DeviceParamsCallback, ResultCallback {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        switch (kind) {
            case 1: {
                ClientSettings state = (ClientSettings) target;
                Handler handler = (Handler) state.handler;
                // The screen's handler reads the params back from the state: 2001 shows them and
                // goes on to the upgrade check, 2002 closes the loading with a failure toast.
                if (deviceParams != null) {
                    state.deviceParams = deviceParams;
                    FileLogger.logWarn("PrtpDeviceController", GsonUtil.toJson(deviceParams));
                    handler.sendEmptyMessage(2001);
                } else {
                    handler.sendEmptyMessage(2002);
                }
                return;
            }
            case 2: {
                HuntCameraSettingNewActivity setting = (HuntCameraSettingNewActivity) target;
                // As on the older settings screen: params arriving before the content view exists
                // are dropped, since the refresh is posted to that view; the same object is
                // shared with the device manager so the screens opened from here read it.
                if (deviceParams != null && setting.batteryIcon != null) {
                    setting.deviceParams = deviceParams;
                    DeviceManager.getInstance().deviceParams = setting.deviceParams;
                    FileLogger.logDebug("PrtpDeviceController", GsonUtil.toJson(setting.deviceParams));
                    setting.batteryIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshSetting(setting);
                        }
                    });
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onSuccess() {
        switch (kind) {
            case 5:
                // The choose-one dialog's answer is the one its "248" write uses.
                new app.callback8.CallbackAdapter(target, 6).onSuccess();
                return;
            default:
                // Kind 6, like the time-lapse length ("239"), acknowledges success with no action.
                return;
        }
    }

    @Override
    public void onError2(int code, String message) {
        switch (kind) {
            case 1:
                ((Handler) ((ClientSettings) target).handler).sendEmptyMessage(2002);
                return;
            case 2:
                ((HuntCameraSettingNewActivity) target).showToastMessage(message);
                return;
            case 5:
                new app.callback8.CallbackAdapter(target, 6).onError2(code, message);
                return;
            default:
                ((RecordMgrActivity) target).showToastMessage(message);
                return;
        }
    }

    /**
     * The battery icon follows the stored params (hidden without them); a firmware version is
     * cached per serial, and a pending local update shows the red dot and, once per serial, the
     * low-version prompt.
     */
    private static void refreshSetting(HuntCameraSettingNewActivity setting) {
        setting.batteryIcon.setVisibility(View.GONE);
        DeviceParams deviceParams = setting.deviceParams;
        if (deviceParams == null) {
            return;
        }
        int batteryPercent = deviceParams.getBatteryPercent();
        // Only charge status 1 counts as charging and selects the charging icon set.
        boolean charging = deviceParams.getChargeStatus() == 1;
        setting.batteryIcon.setVisibility(View.VISIBLE);
        if (charging) {
            if (batteryPercent < 10) {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_charging_10);
            } else if (batteryPercent < 20) {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_charging_20);
            } else if (batteryPercent < 45) {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_charging_40);
            } else if (batteryPercent < 70) {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_charging_60);
            } else if (batteryPercent < 90) {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_charging_80);
            } else {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_charging_100);
            }
        } else {
            if (batteryPercent < 10) {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_10);
            } else if (batteryPercent < 20) {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_20);
            } else if (batteryPercent < 45) {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_40);
            } else if (batteryPercent < 70) {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_60);
            } else if (batteryPercent < 90) {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_80);
            } else {
                setting.batteryIcon.setImageResource(R.drawable.battery_ico_100);
            }
        }
        String firmwareVersion = deviceParams.getFirmwareVersion();
        if (!TextUtils.isEmpty(firmwareVersion)) {
            StringFormatter.saveSerial(setting.cameraInfo, new StringBuilder("CACHE_FIRMWARE_VERSION_"), firmwareVersion);
        }
        if (CommonUtils2.getLocalFirmwareUpdate(setting.cameraInfo.getSnNum()) != null) {
            setting.findViewById(R.id.iv_update_red_dot).setVisibility(View.VISIBLE);
            String shownKey = "CACHE_HUNT_UPDATE_DIALOG_IS_SHOW_" + setting.cameraInfo.getSnNum();
            if (!CloudTracker.getBoolean(shownKey)) {
                CloudTracker.putBoolean(shownKey, true);
                CommonUtils2.createMessageDialog(setting, setting.getString(R.string.alert_tips),
                        setting.getString(R.string.alert_device_version_low),
                        setting.getString(R.string.device_update), setting.dialogListener,
                        setting.getString(R.string.com_cancel), setting.dismissDialogListener, true);
            }
        } else {
            setting.findViewById(R.id.iv_update_red_dot).setVisibility(View.GONE);
        }
    }
}
