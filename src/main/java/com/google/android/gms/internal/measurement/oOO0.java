/*
 * Runs one queued measurement task, chosen by OoooOoO, against the service proxy kept on the task
 * owner. Kind 0 loads the measurement dynamite module, stores the proxy and its version on the
 * owner and initializes it; kind 1 asks for the maximum user properties; kinds 2 and 3 forward
 * activity-created and saved-state events built from an Activity. Ooooo00 and Ooooo0o hold each
 * kind's target and payload, and OoooOoo holds the owner or the lifecycle listener.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.measurement.internal.zzfv;

import app.binder2.ObjectWrapper;
import app.loader.DynamiteUtils;
import app.loader.ModuleLoadException;

public final class oOO0 extends oOO0OO {

    public final int OoooOoO;
    public final Object Ooooo00;
    public final Object Ooooo0o;
    public final Object OoooOoo;

    public oOO0(ooooO0O0 taskOwner, Object target, Object payload, int kind) {
        super(taskOwner, true);
        this.OoooOoO = kind;
        this.Ooooo00 = target;
        this.Ooooo0o = payload;
        this.OoooOoo = taskOwner;
    }

    @Override
    public final void OooO00o() {
        switch (OoooOoO) {
            case 0:
                try {
                    Context context = (Context) Ooooo00;
                    Preconditions.checkNotNull(context);
                    String appId = zzfv.zza(context);
                    Resources resources = context.getResources();
                    // The flag resource is looked up under the package that zzfv.zza returns, or
                    // under the context's package name when that is empty; a missing resource
                    // leaves forceDisable null.
                    int identifier = resources.getIdentifier("google_analytics_force_disable_updates", "bool", TextUtils.isEmpty(appId) ? context.getPackageName() : appId);
                    Boolean forceDisable;
                    if (identifier != 0) {
                        try {
                            forceDisable = resources.getBoolean(identifier);
                        } catch (Resources.NotFoundException e) {
                            forceDisable = null;
                        }
                    } else {
                        forceDisable = null;
                    }
                    ooooO0O0 taskOwner = (ooooO0O0) OoooOoo;
                    int loadMode;
                    // Trace: forceDisable true gives loadMode 0 and the REMOTE source; null or
                    // false gives 1 and LOCAL.
                    if (forceDisable == null || !forceDisable) {
                        loadMode = 1;
                    } else {
                        loadMode = 0;
                    }
                    oO0OO0O proxy = null;
                    try {
                        proxy = oO0OO00.asInterface(DynamiteUtils.loadModule(context, loadMode != 0 ? DynamiteUtils.LOCAL : DynamiteUtils.REMOTE, "com.google.android.gms.measurement.dynamite").instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
                    } catch (ModuleLoadException e2) {
                        // On a load failure the error goes to the owner and proxy stays null, so
                        // the check below logs and returns.
                        taskOwner.OooO0O0(e2, true, false);
                    }
                    taskOwner.OooO0o = proxy;
                    if (taskOwner.OooO0o == null) {
                        Log.w("FA", "Failed to connect to measurement client.");
                        return;
                    }
                    int localVersion = DynamiteModule.getLocalVersion(context, "com.google.android.gms.measurement.dynamite");
                    int remoteVersion = DynamiteModule.zza(context, "com.google.android.gms.measurement.dynamite", false);
                    int max = Math.max(localVersion, remoteVersion);
                    // The flag passed to zzdb is true when the resource forced it or the remote
                    // version is older. For example, local 170 and remote 160 give max 170 and
                    // true.
                    if (Boolean.TRUE.equals(forceDisable)) {
                        localVersion = 1;
                    } else if (remoteVersion < localVersion) {
                        localVersion = 1;
                    } else {
                        localVersion = 0;
                    }
                    taskOwner.OooO0oO = max;
                    zzdb payload = new zzdb(161000L, taskOwner.OooO0oO, localVersion != 0, (Bundle) Ooooo0o, zzfv.zza(context));
                    // Versions 169 and above get the elapsed-time initializer, which also receives
                    // the inherited o000oOoO and OoooOOO; lower versions get initialize without
                    // OoooOOO.
                    if (taskOwner.OooO0oO >= 169L) {
                        oO0OO0O timedProxy = taskOwner.OooO0o;
                        Preconditions.checkNotNull(timedProxy);
                        timedProxy.initializeWithElapsedTime(new ObjectWrapper(context), payload, o000oOoO, OoooOOO);
                        return;
                    }
                    oO0OO0O initProxy = taskOwner.OooO0o;
                    Preconditions.checkNotNull(initProxy);
                    initProxy.initialize(new ObjectWrapper(context), payload, o000oOoO);
                    return;
                } catch (Exception e3) {
                    ((ooooO0O0) OoooOoo).OooO0O0(e3, true, false);
                    return;
                }
            case 1:
                oO0OO0O userPropertiesProxy = ((ooooO0O0) OoooOoo).OooO0o;
                Preconditions.checkNotNull(userPropertiesProxy);
                userPropertiesProxy.getMaxUserProperties((String) Ooooo00, (BundleReceiver) Ooooo0o);
                return;
            case 2:
                Bundle bundle = (Bundle) Ooooo0o;
                Bundle bundle2 = null;
                // Only the screen_service entry is copied, and only when it is a Bundle; a null
                // input is passed on as null.
                if (bundle != null) {
                    bundle2 = new Bundle();
                    if (bundle.containsKey("com.google.app_measurement.screen_service")) {
                        Object obj = bundle.get("com.google.app_measurement.screen_service");
                        if (obj instanceof Bundle) {
                            bundle2.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                        }
                    }
                }
                // Kinds 2 and 3 reach the proxy through the listener's o000oOoO, the same owner
                // handed to super.
                oO0OO0O createdProxy = ((oOO0OoO0) OoooOoo).o000oOoO.OooO0o;
                Preconditions.checkNotNull(createdProxy);
                createdProxy.onActivityCreatedByScionActivityInfo(zzdd.oo0o0Oo((Activity) Ooooo00), bundle2, OoooOOO);
                return;
            default:
                oO0OO0O savedStateProxy = ((oOO0OoO0) OoooOoo).o000oOoO.OooO0o;
                Preconditions.checkNotNull(savedStateProxy);
                savedStateProxy.onActivitySaveInstanceStateByScionActivityInfo(zzdd.oo0o0Oo((Activity) Ooooo00), (BundleReceiver) Ooooo0o, OoooOOO);
                return;
        }
    }

    /**
     * Only kind 1 acts here, by sending a null bundle to its receiver; every other kind does
     * nothing.
     */
    @Override
    public void OooO0O0() {
        switch (OoooOoO) {
            case 1:
                ((BundleReceiver) Ooooo0o).receiveBundle(null);
                return;
            default:
                return;
        }
    }


    /**
     * Builds a kind 3 task that reports the activity's saved state to the given receiver.
     */
    public oOO0(oOO0OoO0 lifecycleListener, Activity activity, BundleReceiver callback) {
        super(lifecycleListener.o000oOoO, true);
        this.OoooOoO = 3;
        this.Ooooo00 = activity;
        this.Ooooo0o = callback;
        this.OoooOoo = lifecycleListener;
    }

    /**
     * Builds a kind 2 task for activity creation with the given bundle.
     */
    public oOO0(oOO0OoO0 lifecycleListener, Bundle bundle, Activity activity) {
        super(lifecycleListener.o000oOoO, true);
        this.OoooOoO = 2;
        this.Ooooo0o = bundle;
        this.Ooooo00 = activity;
        this.OoooOoo = lifecycleListener;
    }
}
