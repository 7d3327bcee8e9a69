/*
 * At class load, the flag is set to 33554432 on API 31 or newer, and to zero below that.
 */
package com.google.android.gms.internal.measurement;

import android.os.Build;

public abstract class PlatformFlags {
    public static final int platformFlags;

    static {
        platformFlags = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}
