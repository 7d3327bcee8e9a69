package app.pet.feed;

/**
 * The session part of the crash-report settings: how many custom exception events one session
 * keeps, and how many complete sessions are kept.
 */
public final class SettingsSource {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public SettingsSource(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
