/*
 * Exposes a standalone LifecycleRegistry as its own lifecycle so other code can observe it, and
 * lets callers move that registry to CREATED.
 */
package app.dialog3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleHolder implements LifecycleOwner {

    public final LifecycleRegistry lifecycleRegistry;


    public LifecycleHolder() {
        lifecycleRegistry= new LifecycleRegistry(this);
    }


    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void setCreatedState() {
        try {
            LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
            // The state is set only when it differs. Any exception the registry throws is
            // swallowed, so callers never see it.
            if (lifecycleRegistry.getCurrentState() != Lifecycle.State.CREATED) {
                lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            }
        } catch (Exception ignored) {
        }
    }
}
