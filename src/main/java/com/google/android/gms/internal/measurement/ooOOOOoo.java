/*
 * Exposes one static b3, built once at class load from o0O00oO0_2.OooO0OO, passing false.
 */
package com.google.android.gms.internal.measurement;

public final class ooOOOOoo implements oO000OOo {
    public static final b3 OooO00o;

    static {
        b3 directValue = o0O00oO0_2.OooO0OO.OooO00o("", false);
        OooO00o = directValue;
    }
}
