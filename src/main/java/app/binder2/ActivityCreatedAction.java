/*
 * Captures the arguments of an activity-created callback so FragmentDelegate.queueAction can run
 * it at once or hold it until the delegate has a listener; run() then passes them unchanged to the
 * listener's onActivityCreated.
 */
package app.binder2;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

/**
 * 转发 onActivityCreated 回调
 *
 */
public final class ActivityCreatedAction implements PendingAction {
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle persistentState;
    public final FragmentDelegate owner;
    public ActivityCreatedAction(FragmentDelegate fragmentDelegate, Activity activity, Bundle savedState,
                                 Bundle persistentState) {
        this.activity = activity;
        this.savedState = savedState;
        this.persistentState = persistentState;
        Objects.requireNonNull(fragmentDelegate);
        this.owner = fragmentDelegate;
    }

    @Override
    public final int getPriority() {
        // This is the lowest priority of the queued actions, so removePendingActionsFrom with any
        // positive priority keeps it.
        return 0;
    }

    @Override
    public final void run() {
        owner.listener.onActivityCreated(activity, savedState, persistentState);
    }
}
