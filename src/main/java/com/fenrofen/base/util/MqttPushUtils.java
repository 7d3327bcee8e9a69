/*
 * Turns an MQTT push message into navigation. An alert message ("0") opens the device message page
 * with the device details in a bundle if the user is logged in, or the login page if not, and
 * every other type opens the splash page. All routes go through ARouterUtil with new-task and
 * single-top flags.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.MqttPushMessage;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceMessageStatus;

public class MqttPushUtils {

    /**
     * 报警信息 0
     */
    public static final String ALERT_MESSAGE = "0";

    /**
     * 根据推送消息类型跳转到对应页面
     */
    public static void getIntentAction(Context context, MqttPushMessage mqttPushMessage) {
        String msgType = mqttPushMessage.getMsgType();
        Bundle bundle = new Bundle();

        // msgType must be non-null, since switching on a null String throws NullPointerException.
        switch (msgType) {
            case ALERT_MESSAGE:
                if (FenrofenUser.getInstance().isLogin()) {
                    DeviceMessageStatus deviceMessageStatus = new DeviceMessageStatus();
                    deviceMessageStatus.setDeviceName(mqttPushMessage.getDeviceName());
                    // The device ID must be numeric: unlike evt below, a parse failure here is not
                    // caught and stops the navigation.
                    deviceMessageStatus.setDeviceID(Long.parseLong(mqttPushMessage.getDeviceID()));
                    deviceMessageStatus.setDeviceUUID(mqttPushMessage.getUuid());
                    try {
                        deviceMessageStatus.setEvt(Integer.parseInt(mqttPushMessage.getEvt()));
                    } catch (NumberFormatException e) {
                        // A non-numeric evt is stored as -1 in the status object, while the
                        // bundle's "EVT" entry keeps the raw string.
                        deviceMessageStatus.setEvt(-1);
                    }
                    bundle.putSerializable("msgInfo", deviceMessageStatus);

                    String channel = mqttPushMessage.getChannel();
                    if (!TextUtils.isEmpty(channel)) {
                        // channel is parsed twice, and an empty or null channel leaves both the
                        // status channel and CHANNEL_ID unset.
                        deviceMessageStatus.setChannel(Integer.parseInt(channel));
                        bundle.putInt("CHANNEL_ID", Integer.parseInt(channel));
                    }

                    bundle.putString("DEVICE_NAME", mqttPushMessage.getDeviceName());
                    bundle.putString("DEVICE_ID", mqttPushMessage.getDeviceID());
                    bundle.putString("DEVICE_UUID", mqttPushMessage.getUuid());
                    bundle.putString("EVT", mqttPushMessage.getEvt());

                    ARouterUtil.goActivity("/app/message/device", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
                }else {
                    ARouterUtil.goActivity("/app/login/activity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
                }
                break;
            default:
                ARouterUtil.goActivity("/app/splash/activity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
                break;
        }
    }
}
