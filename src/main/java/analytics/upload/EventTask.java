/*
 * Captures every argument of an event-logging call so it can run later as a Runnable, then replays
 * them in a single call to the owner's logEventInternal.
 */
package analytics.upload;

public final class EventTask implements Runnable {
    public final boolean isFirstParty;
    public final boolean isAuthenticated;
    public final String origin;
    public final long eventTime;
    public final long creationTime;
    public final String eventName;
    public final android.os.Bundle params;
    public final boolean isInternal;
    public final AnalyticsService owner;

    public EventTask(AnalyticsService owner, String origin, String name, long timestamp, long time, android.os.Bundle data, boolean authenticated, boolean internal, boolean firstParty) {
        this.origin = origin;
        this.eventName = name;
        this.eventTime = timestamp;
        this.creationTime = time;
        this.params = data;
        this.isAuthenticated = authenticated;
        this.isInternal = internal;
        this.isFirstParty = firstParty;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean firstParty = this.isInternal;
        boolean first = this.isFirstParty;
        // The argument order differs from the constructor's: after params come isAuthenticated,
        // isInternal, then isFirstParty, and the locals firstParty and first hold isInternal and
        // isFirstParty respectively.
        this.owner.logEventInternal(this.origin, this.eventName, this.eventTime, this.creationTime, this.params, this.isAuthenticated, firstParty, first);
    }
}
