// Stand-in for the Huawei push SDK's HmsMessageService: the service that Huawei Mobile Services
// hands new push tokens and messages to. Without HMS (any phone that is not Huawei's) nothing
// calls it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
