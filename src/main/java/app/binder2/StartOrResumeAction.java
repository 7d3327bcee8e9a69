/*
 * Lets one class stand for two late lifecycle steps: the kind chosen at construction fixes both
 * the listener method that run() calls and the priority FragmentDelegate uses when it trims its
 * queue.
 */
package app.binder2;

import java.util.Objects;

/**
 * Queued action that calls the delegate's onStart (kind 0) or onResume (any other kind).
 */
public final class StartOrResumeAction implements PendingAction {
    public final int kind;
    public final FragmentDelegate owner;

    public StartOrResumeAction(FragmentDelegate fragmentDelegate, int priority) {
        // The argument is stored as the kind, not as a priority; both switch branches only reject
        // a null delegate.
        this.kind = priority;
        switch (this.kind) {
            case 1:
                Objects.requireNonNull(fragmentDelegate);
                this.owner = fragmentDelegate;
                break;
            default:
                Objects.requireNonNull(fragmentDelegate);
                this.owner = fragmentDelegate;
                break;
        }
    }

    @Override
    public final int getPriority() {
        switch (this.kind) {
            case 0:
                // Start ranks 4 and resume ranks 5, so removePendingActionsFrom(5) drops a
                // trailing resume but keeps the start.
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.listener.onStart();
                return;
            default:
                this.owner.listener.onResume();
                return;
        }
    }
}
