package com.fenrofen.base.push;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import com.fenrofen.base.util.PreferenceUtils;

/**
 * Forwards HMS push tokens to FenrofenPushManager, tagged as the HUAWEI push type.
 */
public class HuaweiPushService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        FenrofenPushManager.getInstance().uploadToken(this, token, FenrofenPushManager.PushType.HUAWEI);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Receipt is not a tap: as in the FCM service, only the alarm flag is recorded here. A tapped
        // notification reaches the click handler through SplashActivity's "message" parameter.
        PreferenceUtils.getInstance().init(this).setHasAlarmMsg(true);
    }
}
