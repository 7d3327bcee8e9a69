/*
 * On a broadcast while the user is logged in, wakes the screen and posts the "bellInfo" extra as a
 * DoorEvent on an RxBus. The bus defaults to RxBus.getInstance(), and setBus can swap it.
 */
package com.fenrofen.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.sdk.FenrofenUser;

public class ZaldaVoReceiver extends BroadcastReceiver {

    private RxBus rxBus;

    public ZaldaVoReceiver() {
        rxBus = RxBus.getInstance();
    }

    /** The bus that the doorbell calls are posted on. */
    public RxBus getBus() {
        return rxBus;
    }

    public void setBus(RxBus bus) {
        rxBus = bus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Nothing happens when the user is logged out or the intent has no extras. The screen
        // wakes even when bellInfo is empty.
        boolean login = FenrofenUser.getInstance().isLogin();
        if (!login) {
            return;
        }
        if (intent.getExtras() == null) {
            return;
        }
        wakeupScreen(context);
        String bellInfo = intent.getExtras().getString("bellInfo");
        if (!TextUtils.isEmpty(bellInfo)) {
            rxBus.post(new RxEvent.DoorEvent(bellInfo));
        }

    }

    /*主动唤醒屏幕*/
    private void wakeupScreen(Context context) {
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquisition. The lock is released at once,
        // and 10000 ms only caps how long it could be held.
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        wl.acquire(10000);
        wl.release();
    }
}
