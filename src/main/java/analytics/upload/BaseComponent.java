/*
 * Abstract component that bumps its core's modeView count when constructed and guards a one-time
 * initialize step; subclasses supply onInitialize, and checkInitialized throws until that step has
 * marked the component ready.
 */
package analytics.upload;

import component.FilterCondition;

public abstract class BaseComponent extends FilterCondition {
    public boolean initialized;

    public BaseComponent(MeasurementCore core) {
        super(core);
        core.modeView++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // A true result returns early, leaving initialized false and pendingTasks unchanged; only
        // a false result counts a pending task and marks it ready.
        boolean result = onInitialize();
        if (result) {
            return;
        }

        ((MeasurementCore)core).pendingTasks.incrementAndGet();
        initialized = true;
    }
}
