package com.dormelin.weeye.view.activity.device;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The doorbell call screen's (IxneLixCallActivity) receiver of the system's close-dialogs
 * broadcast. Kind 0: when the home key (or the recent apps key) sends the call screen away, it
 * finishes, and its onDestroy hands a live call to the floating window.
 */
public final class CallHomeKeyReceiver extends BroadcastReceiver {
    public final int kind;

    public CallHomeKeyReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra("reason");
        // The receiver is registered by the activity, so the context it receives in is the
        // activity itself.
        if (("homekey".equals(reason) || "recentapps".equals(reason)) && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
