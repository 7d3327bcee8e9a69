/*
 * Acts as an ExecutorProvider factory whose create method pulls dependencies from the container
 * passed in and builds one of two components. The int fixed at construction chooses which one. The
 * stored ArrowClickListener is used by both branches: it is handed to the registrar, or used as
 * the key for the executor lookup.
 */
package com.google.firebase.messaging;

import android.content.Context;

import androidx.camera.camera2.internal.o000O00O_2;

import java.util.concurrent.Executor;

import callback.ArrowClickListener;
import app.callback6.ExecutorProvider;

import app.heartbeat.DismissListener;
import app.heartbeat.HeartbeatManager;
import holder.HolderProvider;
import notification.DeviceSelectAdapter;

public final class o0OoOo0 implements ExecutorProvider {
    public final int o000oOoO;
    public final ArrowClickListener OoooOOO;

    public o0OoOo0(ArrowClickListener component, int i) {
        this.o000oOoO = i;
        this.OoooOOO = component;
    }

    @Override
    public final Object create(o000O00O_2 mqttInfoHolder) {
        // 0 selects the registrar factory, any other value builds a HeartbeatManager
        switch (this.o000oOoO) {
            case 0:
                // Passes the stored listener and container through unchanged; the result is
                // whatever the registrar returns.
                return FirebaseMessagingRegistrar.OooO00o(this.OoooOOO, mqttInfoHolder);
            default:
                Class cls = DeviceSelectAdapter.class;
                ArrowClickListener arrowClickListener = this.OoooOOO;
                // Context and the id come from the container by class. The stored listener then
                // keys the Executor lookup, so the container must hold a binding for it.
                return new HeartbeatManager((Context) mqttInfoHolder.OooO00o(Context.class), ((HolderProvider) mqttInfoHolder.OooO00o(HolderProvider.class)).getId(), mqttInfoHolder.OooO0oO(ArrowClickListener.forClass(DismissListener.class)), mqttInfoHolder.OooOO0(cls), (Executor) mqttInfoHolder.OooO0oo(arrowClickListener));
        }
    }
}
