/*
 * Restarts the app's background work when a broadcast arrives, provided the user is logged in and
 * keep-alive is enabled. It then starts FrontService, initializes push and connects to the MQTT
 * server. The intent's action is not checked, so any broadcast delivered here triggers the same
 * work.
 */
package com.dormelin.weeye.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.push.FenrofenPushManager;
import com.fenrofen.base.util.KeepUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.dormelin.weeye.service.FrontService;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 判断是否启动
        if (FenrofenUser.getInstance().isLogin() && KeepUtils.isKeepAlive()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8 and later require a foreground start here, and FrontService calls
                // startForeground in its onCreate.
                context.startForegroundService(new Intent(context, FrontService.class));
            } else {
                context.startService(new Intent(context, FrontService.class));
            }
            FenrofenPushManager.getInstance().initPush(FenrofenApplication.getInstance());
            FenrofenUser.getInstance().connectMqttServer(FenrofenApplication.getInstance());
        }
    }
}
