/*
 * Holds the Activity and DistributionClickListener passed to the constructor. The CallbackExecutor
 * argument is not stored, and OooO0OO stays null until other code assigns it.
 */
package androidx.window.layout.adapter.sidecar;

import distribution.DistributionClickListener;

import executor.CallbackExecutor;

import android.app.Activity;

import tables.ObservedTables;

public final class OooOo00 {
    public final Activity OooO00o;
    public ObservedTables OooO0OO;
    public final DistributionClickListener OooO0O0;

    public OooOo00(Activity activity, CallbackExecutor callbackExecutor, DistributionClickListener distributionClickListener) {
        this.OooO00o = activity;
        this.OooO0O0 = distributionClickListener;
    }
}
