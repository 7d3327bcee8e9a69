/*
 * Handles two lock events for the device screen. As a consumer it mirrors lock status pushes onto
 * the switch and its label. As a page listener it sends the selected page position to the cloud as
 * dormancy config 5000.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.base.entity.app_bean.LockMqttMessageBean;
import com.fenrofen.base.view.widget.OnPageSelectedListener;
import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.encoding.StringFormatter;
import app.util.function.ValueConsumer;
import app.json.SafeJsonObject;

public final class LockSwitchCallback implements ValueConsumer, OnPageSelectedListener {

    public final ZaldaVoActivity activity;

    public LockSwitchCallback(ZaldaVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        LockMqttMessageBean bean = (LockMqttMessageBean) o;
        ZaldaVoActivity zaldaVoActivity = activity;

        int messageType = bean.getMessageType();
        // Only message types 1 and 2 carry a switch result; any other type is ignored and leaves
        // the UI unchanged.
        if (messageType != 1 && messageType != 2) {
            return;
        }

        zaldaVoActivity.btn_lock_switch.setSwitchResult(messageType);
        zaldaVoActivity.tv_lock_switch.setText(zaldaVoActivity.lockStatusText(messageType));
    }

    @Override
    public void onPageSelected(int position) {
        SafeJsonObject device = com.google.android.gms.common.internal.OooOo00.OooOOO0("5000",
                StringFormatter.mapOfTwo(position, "mode", 0, "type"));

        DeviceManager.getInstance();
        // Requires the presenter's deviceInfo to be set; its SN number and the JSON built above
        // are sent with it.
        CameraInfo info = activity.arguments.deviceInfo;
        // The reply goes to LockSwitchCallback2, which is built with the same position and 0.
        LockSwitchCallback2 callback = new LockSwitchCallback2(activity, position, 0);
        UserRequestManager.getInstance();
        String snNum = info.getSnNum();
        IotCloudManager.getInstance().setDormancyConfig(info, snNum, "5000", device, callback);
    }
}
