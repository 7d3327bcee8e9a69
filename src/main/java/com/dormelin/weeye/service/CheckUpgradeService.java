/*
 * A started service that runs a CheckUpgradeTimer for the device id and upgrade version taken from
 * its intent extras. The first start command that carries an intent creates and starts the timer,
 * and onDestroy cancels it.
 */
package com.dormelin.weeye.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import app.dispatch7.CheckUpgradeTimer;

import app.device.FileLogger;

public class CheckUpgradeService extends Service {

    public CountDownTimer checkTimer;
    public static final int STATE_IDLE = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FileLogger.logWarn("CheckService", "CheckService--onCreate");
    }

    @Override
    public void onDestroy() {
        // Cancelling and clearing the timer means no more checks fire once the service is gone.
        if (checkTimer != null) {
            checkTimer.cancel();
            checkTimer = null;
        }
        super.onDestroy();
        FileLogger.logWarn("CheckService", "CheckService--onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FileLogger.logWarn("CheckService", "CheckService--onStartCommand");
        // While checkTimer is set, further start commands create no second timer; a null intent
        // also skips creation, and missing extras reach the timer as null strings.
        if (intent != null && checkTimer == null) {
            String deviceId = intent.getStringExtra("deviceId");
            String upgradeVersion = intent.getStringExtra("deviceVersion");
            FileLogger.logWarn("CheckService", "CheckService--onStartCommand--" + upgradeVersion);
            checkTimer = new CheckUpgradeTimer(this, deviceId, upgradeVersion).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }


}
