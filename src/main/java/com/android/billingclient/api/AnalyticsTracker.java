package com.android.billingclient.api;

/**
 * The app-wide analytics tracker that screens fetch when a page is shown or an option is taken
 * (ScanQRFailedActivity, DeviceSettingShareActivity, PlaybackSdFragment, ChimeRingCallback). It is
 * created once, on first use; callers only fetch it.
 */
public final class AnalyticsTracker {
    private static volatile AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }
}
