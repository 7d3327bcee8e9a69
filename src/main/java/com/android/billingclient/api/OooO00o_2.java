package com.android.billingclient.api;

/**
 * A merged holder of one value, o000oOoO: the purchase token of acknowledge params, or the buried
 * log's supported capabilities on the app-wide instance that OooO00o() returns (created once).
 */
public class OooO00o_2 {
    private static volatile OooO00o_2 instance;

    public Object o000oOoO;

    public static OooO00o_2 OooO00o() {
        if (instance == null) {
            synchronized (OooO00o_2.class) {
                if (instance == null) {
                    instance = new OooO00o_2();
                }
            }
        }
        return instance;
    }
}
