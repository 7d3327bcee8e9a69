// Stand-in for the vivo push SDK's PushClient. Without vivo's push service (any phone that is not
// vivo's) push is not supported: starting fails and each request reports the not-supported state.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

public class PushClient {
    /** The state reported when the phone has no vivo push service. */
    public static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;

    private final Context context;
    private String alias;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    /** Whether this phone has vivo's push service: not here. */
    public boolean isSupport() {
        return false;
    }

    public void initialize() throws VivoPushException {
        throw new VivoPushException("vivo push service not available on " + context.getPackageName());
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        this.alias = alias;
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }
}
