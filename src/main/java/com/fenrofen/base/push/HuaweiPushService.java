package com.fenrofen.base.push;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * Forwards HMS push events to FenrofenPushManager, tagged as the HUAWEI push type.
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
        // Every received data message is handed to the click handler with its data map.
        FenrofenPushManager.getInstance().onMessageClick(this, remoteMessage.getData());
    }
}
