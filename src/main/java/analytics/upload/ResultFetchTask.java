/*
 * Runnable that looks up a test flag for the current app instance id and hands the value back
 * through a shared AtomicReference. Kind 0 reads a boolean flag and any other kind reads an int
 * flag. The reference also serves as a monitor: a caller can wait on it, and run signals it once
 * the value is set.
 */
package analytics.upload;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultFetchTask implements Runnable {
    public final int kind;
    public final AtomicReference result;
    public final AnalyticsService owner;

    /**
     * Both branches are identical and reject a null service.
     */
    public ResultFetchTask(AnalyticsService service, AtomicReference result, int mode) {
        this.kind = mode;
        switch (mode) {
            case 1:
                this.result = result;
                Objects.requireNonNull(service);
                this.owner = service;
                break;
            default:
                this.result = result;
                Objects.requireNonNull(service);
                this.owner = service;
                break;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        AtomicReference atomicReference;
        switch (this.kind) {
            case 0:
                synchronized (this.result) {
                    try {
                        MeasurementCore core = (MeasurementCore) this.owner.measurementCore;
                        atomicReference = this.result;
                        atomicReference.set(core.configStore.getBooleanFlag(core.getDeepLinkStorage().getAppInstanceIdValue(), Flags.testBooleanFlag));
                    } finally {
                        // Notify sits in finally so a thread waiting on the reference wakes even
                        // when the lookup throws, though notify wakes only one waiter.
                        this.result.notify();
                    }
                }
                return;
            default:
                synchronized (this.result) {
                    try {
                        MeasurementCore core2 = (MeasurementCore) this.owner.measurementCore;
                        atomicReference = this.result;
                        atomicReference.set(core2.configStore.getIntFlag(core2.getDeepLinkStorage().getAppInstanceIdValue(), Flags.testIntFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }
}
