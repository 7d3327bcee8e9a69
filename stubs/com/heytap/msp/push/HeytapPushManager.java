// Stand-in for the Heytap (OPPO) push SDK's HeytapPushManager. Without OPPO's push service (as on
// any phone that is not OPPO's) push is not supported: registering reports an error, no id.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** The code reported when the phone has no Heytap push service. */
    public static final int ERROR_SERVICE_NOT_SUPPORTED = -2;

    private static Context appContext;
    private static boolean debug;

    public static void init(Context context, boolean needLog) {
        appContext = context == null ? null : context.getApplicationContext();
        debug = needLog;
    }

    /** Whether this phone has the Heytap push service: not here. */
    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(ERROR_SERVICE_NOT_SUPPORTED, null);
            callback.onError(ERROR_SERVICE_NOT_SUPPORTED, "Heytap push service not available");
        }
    }
}
