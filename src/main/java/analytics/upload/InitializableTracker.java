/*
 * Adds a one-shot initialize step to a tracker, which counts itself in the core's modeView on
 * construction. A second initialize throws; when doInitialize returns false, the core's
 * pendingTasks is incremented and the tracker is marked initialized, which checkInitialized
 * requires.
 */
package analytics.upload;

public abstract class InitializableTracker extends AdBaseTracker {
    public boolean initialized;

    public InitializableTracker(MeasurementCore core) {
        super(core);
        ((MeasurementCore) this.appContext).modeView++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!doInitialize()) {
            ((MeasurementCore) this.appContext).pendingTasks.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean doInitialize();
}
