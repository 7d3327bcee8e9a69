/*
 * Watches broadcasts and asks the shared IoT controller to reconnect once the device has an
 * active, connected network again. The first broadcast each receiver instance gets is logged and
 * then skipped. Later connectivity broadcasts call reconnect only when isConnected confirms an
 * active network through ConnectivityManager.
 */
package com.fenrofen.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.utils.Logger;

/**
 *@description：网络变化监听广播
 */
public class FenrofenReceiver extends BroadcastReceiver {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Cleared on the first onReceive call, so this instance ignores only that first delivery,
     * whatever its action.
     */
    private boolean isFirst = true;
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.i(TAG, "--->onReceive--change: " + intent.getAction());
        if (isFirst){
            isFirst = false;
            return;
        }
        // A connectivity change calls reconnect only when an active network is connected.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && isConnected(context)) {
            Logger.i(TAG, "--->onReceive--changeAndConnected");
            FenrofenIotController.getInstance().reconnect();
        }
    }


    /**
     * Returns true only when the connectivity service exists, an active network is present, that
     * network reports connected and its state is CONNECTED. A null at any step yields false.
     */
    private boolean isConnected(Context context){
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    result = true;
                }
            }
        }
        return result;
    }

}
