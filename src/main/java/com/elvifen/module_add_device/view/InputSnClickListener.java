/*
 * Handles the two buttons of the serial-number entry screen: type 0 clears the input, and any
 * other type submits the entered number. In customer mode, the cloud config decides between a
 * customer-choose request and opening feedback with the number. Outside customer mode, the screen
 * shows loading and requests the device status, with the result sent to
 * ActivityCallbackDispatcher2 with argument 3.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import com.fenrofen.cloudconfig.CloudConfigLoader;

import dispatch.RequestCallbackDispatcher;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

public final class InputSnClickListener
        implements View.OnClickListener {

    public final int          type;
    public final InputSnActivity activity;

    public InputSnClickListener(InputSnActivity activity, int type) {
        this.type     = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputSnActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.snInput.setText("");
                break;
            default:
                // The number is read once, and every branch below uses this same string.
                String sn_str = activity.snInput.getText().toString();
                if (activity.extras.getBoolean("isCustomer")) {
                    if (CloudConfigLoader.isCustomerServiceSupported(activity)) {
                        activity.setLoadingVisible(true);
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        RequestCallbackDispatcher resultCallback = new RequestCallbackDispatcher(9, activity, sn_str, false);
                        // the manager instance is obtained before the static request call
                        UserRequestManager.getInstance();
                        UserRequestManager.requestCustomerChoose(deviceManager, sn_str, "", false, resultCallback);
                    } else {
                        InputSnActivity.openFeedbackWithSn(sn_str);
                    }
                } else {
                    activity.setLoadingVisible(true);
                    DeviceManager.getInstance().getDeviceStatus(sn_str, new ActivityCallbackDispatcher2(activity, 3));
                }
                break;
        }
    }
}
