package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.widget.CompoundButton;

import com.velrizo.smarteye.R;

import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.callback11.IotCloudManager;
import app.json.SafeJsonObject;
import app.callback11.DeviceParamCallback;
import app.encoding.StringFormatter;
import app.json.JsonObjectWrapper;
import listeners.ConfirmClickListener;

/**
 * OnCheckedChangeListener for the battery manager switches.
 * Types 0 to 2 publish the switch state as a device property,
 * the default type handles the temperature protection switch.
 */
public final class BatteryManagerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Types 0, 1 and 2 map to device properties 352, 363 and 370; any other value is the
     * temperature protection switch.
     */
    public final int type;
    public final BatteryManagerTotalActivity activity;

    public BatteryManagerSwitchListener(BatteryManagerTotalActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                // Changes made while the button is disabled are ignored, so setting the state from
                // code with the button disabled sends nothing.
                if (buttonView.isEnabled()) {
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    BatteryManagerCallback callback = new BatteryManagerCallback(activity, 0);
                    UserRequestManager.getInstance();
                    String snNum = deviceManager.cameraInfo.getSnNum();
                    // The requested state is passed as 1 or 0 so the result callback knows the
                    // value that was sent.
                    DeviceParamCallback resultCallback = new DeviceParamCallback(deviceManager, isChecked ? 1 : 0, callback, 21);
                    SafeJsonObject params = StringFormatter.mapOf(isChecked ? 1 : 0, "352");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultCallback, params);
                }
                break;

            case 1:
                if (buttonView.isEnabled()) {
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    BatteryManagerCallback callback = new BatteryManagerCallback(activity, 1);
                    UserRequestManager.getInstance();
                    String snNum = deviceManager.cameraInfo.getSnNum();
                    DeviceParamCallback resultCallback = new DeviceParamCallback(deviceManager, isChecked ? 1 : 0, callback, 22);
                    SafeJsonObject params = StringFormatter.mapOf(isChecked ? 1 : 0, "363");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultCallback, params);
                }
                break;

            case 2:
                if (buttonView.isEnabled()) {
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    BatteryManagerCallback callback = new BatteryManagerCallback(activity, 2);
                    UserRequestManager.getInstance();
                    String snNum = deviceManager.cameraInfo.getSnNum();
                    DeviceParamCallback resultCallback = new DeviceParamCallback(deviceManager, isChecked ? 1 : 0, callback, 23);
                    SafeJsonObject params = StringFormatter.mapOf(isChecked ? 1 : 0, "370");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultCallback, params);
                }
                break;

            default:
                // Temperature protection: turning it off asks for confirmation first
                if (buttonView.isEnabled()) {
                    if (isChecked) {
                        // Turning protection on is applied directly, with no confirmation;
                        // isChecked is always true here, so the value is 1.
                        activity.sendCaptureInterval(isChecked ? 1 : 0);
                    } else {
                        // The confirm listener carries the unchecked state and applies it; cancel
                        // goes to SwitchCancelListener, which gets this listener.
                        CommonUtils2.showConfirmDialog(activity,
                                "",
                                activity.getString(R.string.com_low_temper_protect_tip),
                                activity.getString(R.string.com_comfirm),
                                new ConfirmClickListener(this, isChecked, 8),
                                activity.getString(R.string.com_cancel),
                                new SwitchCancelListener(this, 6));
                    }
                }
                break;
        }
    }
}
