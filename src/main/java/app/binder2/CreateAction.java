/*
 * Holds the state of an onCreate call so FragmentDelegate can pass it to its listener, either now
 * or once a listener exists.
 */
package app.binder2;

import android.os.Bundle;

import java.util.Objects;

// Queued action that calls the delegate's onCreate.
public final class CreateAction implements PendingAction {
    public final Bundle savedState;
    public final FragmentDelegate owner;
    public CreateAction(FragmentDelegate owner, Bundle savedState) {
        this.savedState = savedState;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }



    @Override
    public final int getPriority() {
        // Ranks after the activity-created action (0) and before view inflation (2).
        return 1;
    }

    @Override
    public final void run() {
        owner.listener.onCreate(savedState);
    }
}
