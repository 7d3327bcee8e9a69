/*
 * Receives vivo push registration results. When a registration ID arrives, it only logs the ID and
 * asks FenrofenPushManager to bind the logged-in user's alias, since the manager has already
 * posted the vivo type with an empty token.
 */
package com.fenrofen.base.push;

import android.content.Context;

import com.fenrofen.sdk.utils.Logger;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    public static final String TAG = PushMessageReceiverImpl.class.getSimpleName();
    @Override
    public void onReceiveRegId(Context context, String regId) {
        String responseString = "onReceiveRegId regId = " + regId;
        Logger.i(TAG,"push-vivo-onReceiveRegId: " + responseString);
        FenrofenPushManager.getInstance().bindVivoAlias();
    }
}
