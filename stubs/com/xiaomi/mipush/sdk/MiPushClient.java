// Stand-in for the Xiaomi push SDK's MiPushClient. Without MIUI's push service (any phone that is
// not Xiaomi's) MIUI push is not used and registering gets no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static String appId;

    /** Whether MIUI's push service should be used: not on this phone. */
    public static boolean shouldUseMIUIPush(Context context) {
        return false;
    }

    public static void registerPush(Context context, String id, String key) {
        appId = id;
    }

    public static void unregisterPush(Context context) {
        appId = null;
    }
}
