package location.internal;

import com.google.android.gms.internal.measurement.r3;

public interface ListenerRegistration {
    /**
     * Replaces the listener holder of an existing registration when the same key is registered
     * again.
     */
    void updateListener(r3 listenerHolder);

    r3 getListenerHolder();

    void clear();
}
