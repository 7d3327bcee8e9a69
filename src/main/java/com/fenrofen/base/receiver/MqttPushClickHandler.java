/*
 * Turns a tapped push message into the Intent to launch. A null message leads to the splash
 * screen. msgid 232 or 233 leads to the cloud order screen, with servicePackageType 0 or 1
 * respectively. Other messages switch on msgType: "0" opens the device message screen for a
 * logged-in user and the login screen otherwise, and any other type opens the splash screen.
 */
package com.fenrofen.base.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.base.entity.app_bean.MqttPushMessage;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceMessageStatus;

public class MqttPushClickHandler {

    public static Intent handle(Context context, MqttPushMessage message){
        if (message == null) {
            return ARouterUtil.getIntent(context, "/app/splash/activity", null);
        }
        String msgid = message.getMsgid();
        if ("232".equals(msgid) || "233".equals(msgid)) {
            Intent intent = null;
            // completion fills in the postcard's destination class, so a plain Intent can be built
            // and returned instead of navigating directly.
            Postcard postcard = ARouter.getInstance().build("/app/setting/cloud/order");
            LogisticsCenter.completion(postcard);
            Class<?> destination = postcard.getDestination();// 跳转的目标activity的类对象
            intent = new Intent(context, destination);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            if ("232".equals(msgid)) {
                bundle.putInt("servicePackageType", 0);
            } else if ("233".equals(msgid)) {
                bundle.putInt("servicePackageType", 1);
            }
            intent.putExtras(bundle);

            return intent;
        } else {
            Intent intent = null;
            String msgType = message.getMsgType();
            Bundle bundle = new Bundle();
            // Switching on a String throws NullPointerException if msgType is null.
            switch (msgType) {
                case "0": {
                    if (FenrofenUser.getInstance().isLogin()) {
                        DeviceMessageStatus msgInfo = new DeviceMessageStatus();
                        msgInfo.setDeviceName(message.getDeviceName());
                        // A non-numeric device ID makes parseLong throw. A non-numeric evt falls
                        // back to -1 instead.
                        msgInfo.setDeviceID(Long.parseLong(message.getDeviceID()));
                        msgInfo.setDeviceUUID(message.getUuid());
                        try {
                            int evt = Integer.parseInt(message.getEvt());
                            msgInfo.setEvt(evt);
                        } catch (NumberFormatException ignored) {
                            msgInfo.setEvt(-1);
                        }
                        // The channel is parsed only when present, and it is stored both in
                        // msgInfo and under CHANNEL_ID.
                        if (!TextUtils.isEmpty(message.getChannel())) {
                            msgInfo.setChannel(Integer.parseInt(message.getChannel()));
                            bundle.putInt("CHANNEL_ID", Integer.parseInt(message.getChannel()));
                        }
                        bundle.putSerializable("msgInfo", msgInfo);
                        bundle.putString("DEVICE_NAME", message.getDeviceName());
                        bundle.putString("DEVICE_ID", message.getDeviceID());
                        bundle.putString("DEVICE_UUID", message.getUuid());
                        bundle.putString("EVT", message.getEvt());
                        intent = ARouterUtil.getIntent(context, "/app/message/device", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
                    } else {
                        // A logged-out user goes to login with an empty bundle, so the device
                        // details are not carried over.
                        intent = ARouterUtil.getIntent(context, "/app/login/activity",  Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
                    }
                    break;
                }
                default: {
                    intent = ARouterUtil.getIntent(context, "/app/splash/activity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
                    break;
                }
            }
            return intent;
        }

    }
}
