/*
 * Exposes one static b3, created once at class load by o0O00oO0_2.OooO0OO, passing false.
 */
package com.google.android.gms.internal.measurement;

public final class ooo0Oo0 implements o0oo0000_2 {
    public static final b3 OooO00o;

    static {
        b3 directValue = o0O00oO0_2.OooO0OO.OooO00o("", false);
        OooO00o = directValue;
    }
}
