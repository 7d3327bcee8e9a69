/*
 * Creates one static b3 value when the class loads, from a string key and a false argument.
 */
package com.google.android.gms.internal.measurement;

public final class oOOoOOO0
implements oO00Oo0 {
    public static final b3 OooO00o;

    static {
        OooO00o = o0O00oO0_2.OooO0OO.OooO00o("measurement.collection.service.update_with_analytics_fix", false);
    }
}
