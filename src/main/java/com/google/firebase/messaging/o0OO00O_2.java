/*
 * Supplies, when called, a new oo0o0Oo_2 wired to the messaging instance, metadata, client
 * settings, context, executor and a shared o0Oo0oo_2 store. The store is process-wide but held
 * only through the static weak reference o0Oo0oo_2.OooO0O0. Once no caller keeps it strongly
 * reachable, it may be collected, and the next call rebuilds it from preferences.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import shared.OpenHelperConfig;
import app.player.ClientSettings;

public final class o0OO00O_2 implements Callable {
    public final Context o000oOoO;
    public final ScheduledThreadPoolExecutor OoooOOO;
    public final FirebaseMessaging OoooOOo;
    public final Metadata OoooOo0;
    public final ClientSettings OoooOoO;

    public o0OO00O_2(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, Metadata iidHelper, ClientSettings applicationInfoManager) {
        this.o000oOoO = context;
        this.OoooOOO = scheduledThreadPoolExecutor;
        this.OoooOOo = firebaseMessaging;
        this.OoooOo0 = iidHelper;
        this.OoooOoO = applicationInfoManager;
    }

    @Override
    public final Object call() {
        Context context = this.o000oOoO;
        ScheduledThreadPoolExecutor executor = this.OoooOOO;
        FirebaseMessaging messaging = this.OoooOOo;
        Metadata helper = this.OoooOo0;
        ClientSettings settings = this.OoooOoO;
        o0Oo0oo_2 store;
        // Reuse the shared store while it is still referenced, otherwise build it from the app id preferences
        synchronized (o0Oo0oo_2.class) {
            Reference reference = o0Oo0oo_2.OooO0O0;
            if (reference != null) {
                store = (o0Oo0oo_2) reference.get();
            } else {
                store = null;
            }
            // A null here covers both a never-set reference and one whose store was already
            // garbage collected.
            if (store == null) {
                // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new o0Oo0oo_2();
                // Assigned under the instance lock because o0Oo0oo_2.OooO00o() is synchronized on
                // the same instance and reads this field.
                synchronized (store) {
                    store.OooO00o = OpenHelperConfig.createFromPreferences(sharedPreferences, executor);
                }
                // Published only after the field is set, so a reused store always has its
                // configuration.
                o0Oo0oo_2.OooO0O0 = new WeakReference<>(store);
            }
        }
        return new oo0o0Oo_2(messaging, helper, store, settings, context, executor);
    }
}
