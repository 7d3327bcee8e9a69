/*
 * Reacts to a state change by walking a snapshot of all PlaybackCallback instances while holding
 * INSTANCES_LOCK. Only instances whose isInBackground flag is set log a message and visit their
 * background listeners. When the new state is false, each listener's PlaybackCallback flushes its
 * HeartbeatManager.
 */
package app.holder;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import api.signin.StateListener;

import app.heartbeat.HeartbeatManager;

public final class BackgroundStateNotifier implements StateListener {
    public static final AtomicReference instanceRef = new AtomicReference();

    @Override // api.signin.StateListener
    public final void onStateChanged(boolean z) {
        synchronized (PlaybackCallback.INSTANCES_LOCK) {
            // Iterates a copy of the values, so the loop works on a fixed snapshot of the
            // registry.
            Iterator it = new ArrayList(PlaybackCallback.instances.values()).iterator();
            while (it.hasNext()) {
                PlaybackCallback playbackCallback = (PlaybackCallback) it.next();
                if (playbackCallback.isInBackground.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it2 = ((CopyOnWriteArrayList) playbackCallback.backgroundListeners).iterator();
                    while (it2.hasNext()) {
                        PlaybackCallback listenerCallback = ((OpenHelperConfig) it2.next()).playbackCallback;
                        // A true state does nothing for a listener beyond the log line above.
                        if (!z) {
                            ((HeartbeatManager) listenerCallback.heartbeatManagerRef.get()).flushHeartbeats();
                        }
                    }
                }
            }
        }
    }
}
