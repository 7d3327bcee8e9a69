/*
 * Handles a tap on an MQTT push notification by reading the MqttPushMessage serialized under
 * "MESSAGE" in the intent extras and routing through ARouterUtil by its message type. Type "0"
 * opens the device message screen when FenrofenUser reports a login, and the login screen
 * otherwise. Type "2" and every other type open the splash screen. Each route adds
 * FLAG_ACTIVITY_NEW_TASK, which a start from a receiver's context needs, together with SINGLE_TOP.
 */
package com.fenrofen.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.MqttPushMessage;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceMessageStatus;

public class MqttPushClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("xxxmqttpushclickReceiver:");
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        MqttPushMessage resultMsg = (MqttPushMessage) bundle.getSerializable("MESSAGE");
        String msgType = resultMsg.getMsgType();
        Bundle bd = new Bundle();

        switch (msgType) {
            case "0":
                if (FenrofenUser.getInstance().isLogin()) {
                    DeviceMessageStatus deviceMessage = new DeviceMessageStatus();
                    deviceMessage.setDeviceName(resultMsg.getDeviceName());
                    // The device ID must be a decimal number, because Long.parseLong throws
                    // NumberFormatException on anything else, including null.
                    deviceMessage.setDeviceID(Long.parseLong(resultMsg.getDeviceID()));
                    deviceMessage.setDeviceUUID(resultMsg.getUuid());
                    // The channel is optional: when it is null or empty it is left unset in
                    // DeviceMessageStatus and CHANNEL_ID is absent from the bundle.
                    if (!TextUtils.isEmpty(resultMsg.getChannel())) {
                        deviceMessage.setChannel(Integer.parseInt(resultMsg.getChannel()));
                        bd.putInt("CHANNEL_ID",Integer.parseInt(resultMsg.getChannel()));
                    }
                    bd.putSerializable("msgInfo", deviceMessage);
                    bd.putString("DEVICE_NAME",resultMsg.getDeviceName());
                    bd.putString("DEVICE_ID",resultMsg.getDeviceID());
                    bd.putString("DEVICE_UUID",resultMsg.getUuid());
                    ARouterUtil.goActivity("/app/message/device",Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP , bd);
                } else {
                    // The login route gets the bundle still empty, since device details are only
                    // added for a logged-in user.
                    ARouterUtil.goActivity("/app/login/activity",Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP , bd);
                }
                break;
            case "2":
                ARouterUtil.goActivity("/app/splash/activity",Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP , bd);
                break;
            default:
                ARouterUtil.goActivity("/app/splash/activity",Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP , bd);
                break;
        }
    }
}
