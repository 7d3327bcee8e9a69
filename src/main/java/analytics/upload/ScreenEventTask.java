/*
 * Runnable whose kind picks one of three jobs: updating the current screen on an EventContext's
 * environment, forwarding an event to AnalyticsService.logEventInternal, or logging a screen_view
 * change through a ScreenTracker. The fields are untyped, and each case casts first, second, third
 * and owner to what it expects, so a task must be built with the kind that matches its arguments.
 */
package analytics.upload;

import android.os.Bundle;

import java.util.Objects;

public final class ScreenEventTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;
    public final Object owner;

    /**
     * Stores the owner without a null check, so a null owner fails only when run dereferences it.
     */
    public ScreenEventTask(Object obj, String str, String str2, Object obj2, long j, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
        this.third = obj2;
        this.timestamp = j;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = (String) this.second;
                EventContext eventContext = (EventContext) this.owner;
                String str2 = (String) this.first;
                // With a non-null first, the screen is always replaced: a new ScreenInfo of third,
                // first and timestamp becomes current under the name in second.
                if (str2 != null) {
                    String str3 = (String) this.third;
                    ScreenInfo screenInfo = new ScreenInfo(str3, str2, this.timestamp);
                    Environment2 environment = eventContext.environment;
                    environment.getScheduler().ensureInitialized();
                    String str4 = environment.currentScreenName;
                    if (str4 != null) {
                        // comparison result is not used; the screen is replaced either way
                        str4.equals(str);
                    }
                    environment.currentScreenName = str;
                    environment.currentScreen = screenInfo;
                    return;
                }
                Environment2 environment = eventContext.environment;
                environment.getScheduler().ensureInitialized();
                String str5 = environment.currentScreenName;
                // With a null first, the current screen is cleared only when no name is set or the
                // name equals second; a current name A with second B leaves both unchanged.
                if (str5 == null || str5.equals(str)) {
                    environment.currentScreenName = str;
                    environment.currentScreen = null;
                    return;
                }
                return;
            case 1:
                AnalyticsService analyticsService = (AnalyticsService) this.owner;
                String str6 = (String) this.first;
                String str7 = (String) this.second;
                Object obj = this.third;
                analyticsService.logEventInternal(this.timestamp, obj, str6, str7);
                return;
            default:
                // The caller's bundle is modified in place: its screen_name and screen_class keys
                // are removed before it is wrapped in a screen_view bundle.
                Bundle bundle = (Bundle) this.first;
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                ScreenTracker screenTracker = (ScreenTracker) this.owner;
                MeasurementCore measurementCore = (MeasurementCore) screenTracker.appContext;
                BundleUtils utils = measurementCore.utils;
                MeasurementCore.requireAppComponent(utils);
                Bundle createBundle = utils.createBundle("screen_view", bundle, null, false);
                screenTracker.logScreenChange((ScreenInfo) this.second, (ScreenInfo) this.third, this.timestamp, true, createBundle);
                return;
        }
    }

    public ScreenEventTask(ScreenTracker screenTracker, Bundle bundle, ScreenInfo screenInfo, ScreenInfo screenInfo2, long j) {
        // This constructor always sets kind 2, which run handles in its default case.
        this.kind = 2;
        this.first = bundle;
        this.second = screenInfo;
        this.third = screenInfo2;
        this.timestamp = j;
        Objects.requireNonNull(screenTracker);
        this.owner = screenTracker;
    }
}
