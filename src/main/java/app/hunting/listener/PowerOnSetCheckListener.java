/*
 * Sends a power-on switch change straight to the device as a JSON parameter. Action 0 belongs to
 * the power-on password switch and writes key "254". Any other action belongs to the power-on
 * voice switch and writes key "284". Each builds a one-entry object with the new checked state and
 * passes it to setDeviceParam, with an ApiCallback that also carries that state.
 */
package app.hunting.listener;

import android.widget.CompoundButton;

import com.fenrofen.device.hunting.view.HuntPowerOnSetActivity;

import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

import app.dispatch.ApiCallback;

public final class PowerOnSetCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final HuntPowerOnSetActivity activity;

    public PowerOnSetCheckListener(HuntPowerOnSetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (action) {
            case 0:
                // A change is sent only while its switch is enabled; a change on a disabled switch
                // goes nowhere. Example: checking the enabled password switch sends {"254":true}.
                if (activity.powerOnPwdSwitch.isEnabled()) {
                    DeviceManager manager = DeviceManager.getInstance();
                    ApiCallback apiCallback = new ApiCallback(this, isChecked, 15);
                    SafeJsonObject jsonObject = new SafeJsonObject();
                    jsonObject.put("254", isChecked);
                    manager.setDeviceParam(0, jsonObject.toString(), apiCallback);
                }
                break;
            default:
                if (activity.powerOnVoiceSwitch.isEnabled()) {
                    DeviceManager manager = DeviceManager.getInstance();
                    ApiCallback apiCallback = new ApiCallback(this, isChecked, 16);
                    SafeJsonObject jsonObject = new SafeJsonObject();
                    jsonObject.put("284", isChecked);
                    manager.setDeviceParam(0, jsonObject.toString(), apiCallback);
                }
                break;
        }
    }
}
