/*
 * Contract for a registration whose ListenerHolder can be read, replaced or cleared.
 */
package location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

public interface ListenerRegistration {
    void updateListener(ListenerHolder listenerHolder);

    ListenerHolder getListenerHolder();

    void clear();
}
