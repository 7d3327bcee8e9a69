package com.dormelin;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Holds the application context for the device SDK (set once by the application) and tells
 * whether the app is a debuggable build.
 */
public class DeviceSdkContext {
    private static final DeviceSdkContext INSTANCE = new DeviceSdkContext();

    private Context context;

    private DeviceSdkContext() {
    }

    public static DeviceSdkContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /**
     * True for a debuggable build; false while no context is set.
     */
    public boolean isDebug() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
