/*
 * Runnable that applies a consent setting on an AnalyticsService and then passes the same
 * settings, timestamp and flag to its deferred update.
 */
package analytics.upload;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final ConsentSettings state;
    public final long timestamp;
    public final boolean flag;
    public final AnalyticsService owner;

    /**
     * Holds its arguments unchanged until run.
     */
    public DeferredTask(AnalyticsService analyticsService, ConsentSettings consentSettings, long j, boolean z, int i) {
        this.kind = i;
        this.state = consentSettings;
        this.timestamp = j;
        this.flag = z;
        this.owner = analyticsService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every kind, 0 or any other value, runs the same two calls in the same order:
        // applyConsent before updateDeferred.
        switch (this.kind) {
            case 0:
                AnalyticsService analyticsService = this.owner;
                analyticsService.applyConsent(this.state);
                analyticsService.updateDeferred(this.state, this.timestamp, this.flag);
                return;
            default:
                AnalyticsService analyticsService2 = this.owner;
                analyticsService2.applyConsent(this.state);
                analyticsService2.updateDeferred(this.state, this.timestamp, this.flag);
                return;
        }
    }
}
