package app.util;

/**
 * Second copy of SettingsStore, outside the build: an `onComplete(boolean)` marked as an override
 * of no interface that the class declares, which nothing calls.
 */
public final class SettingsStore {
    public void onComplete(boolean complete) {
    }
}
