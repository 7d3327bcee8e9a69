package com.fenrofen.base.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the screen it was registered by when the app-exit broadcast it listens for arrives.
 */
public class ExitAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
