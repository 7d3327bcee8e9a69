/*
 * On any broadcast it receives, this releases every PlaybackCallback in the shared registry and
 * then unregisters itself. After that, further broadcasts reach it only if it is registered again.
 */
package app.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AllAppsBroadcastReceiver extends BroadcastReceiver {
    public static final AtomicReference instanceRef = new AtomicReference();
    public final Context appContext;

    public AllAppsBroadcastReceiver(Context context) {
        this.appContext = context;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Holding INSTANCES_LOCK keeps the instances map from changing while it is iterated
        // directly, without a copy.
        synchronized (PlaybackCallback.INSTANCES_LOCK) {
            Iterator it = ((Collection) PlaybackCallback.instances.values()).iterator();
            while (it.hasNext()) {
                ((PlaybackCallback) it.next()).release();
            }
        }
        // Unregisters through the stored context rather than the one passed to onReceive.
        this.appContext.unregisterReceiver(this);
    }
}
