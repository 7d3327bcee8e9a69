/*
 * Times how long ad units stay exposed and logs those times as events through the core's
 * deferredHelper. Start and end requests check the ad unit id on the calling thread, then queue a
 * SettingSwitchListener on the scheduler's worker, with 0 for start and 1 for end.
 * adUnitStartTimes holds each tracked unit's interval start, and lastExposureMillis holds the
 * start of the combined interval. flushExposures logs elapsed times against both, then
 * resetExposureTimes moves every start to the flush time so the next flush counts only newer
 * exposure.
 */
package analytics.upload;

import androidx.collection.ArrayMap;

import android.os.Bundle;

public final class AdExposureTracker extends AdBaseTracker {
    public long lastExposureMillis;
    public final ArrayMap activeExposures = new ArrayMap(0);
    public final ArrayMap adUnitStartTimes = new ArrayMap(0);

    public AdExposureTracker(MeasurementCore core) {
        super(core);
    }

    public final void logAdExposure(long j, ScreenInfo screen) {
        MeasurementCore core = (MeasurementCore) this.appContext;
        if (screen == null) {
            AppLogger log = core.logger;
            MeasurementCore.requireInitializedComponent(log);
            log.verboseLogger.log("Not logging ad exposure. No active activity");
        } else if (j < 1000) {
            AppLogger log2 = core.logger;
            MeasurementCore.requireInitializedComponent(log2);
            log2.verboseLogger.logWithValue(j, "Not logging ad exposure. Less than 1000 ms. exposure");
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("_xt", j);
            BundleUtils.putScreenInfo(screen, bundle, true);
            AnalyticsService service = core.deferredHelper;
            MeasurementCore.requireInitialized(service);
            service.logEvent("am", "_xa", bundle);
        }
    }

    public final void startAdUnitExposure(long j, String str) {
        MeasurementCore core = (MeasurementCore) this.appContext;
        // A null or empty id stops here with an error log, and no worker task is created for it.
        if (str == null || str.length() == 0) {
            AppLogger log = core.logger;
            MeasurementCore.requireInitializedComponent(log);
            log.errorLogger.log("Ad unit id must be a non-empty string");
            return;
        }
        TaskScheduler scheduler = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(scheduler);
        scheduler.executeOnWorker(new SettingSwitchListener(this, str, j, 0));
    }

    public final void endAdUnitExposure(long j, String str) {
        MeasurementCore core = (MeasurementCore) this.appContext;
        if (str == null || str.length() == 0) {
            AppLogger log = core.logger;
            MeasurementCore.requireInitializedComponent(log);
            log.errorLogger.log("Ad unit id must be a non-empty string");
            return;
        }
        TaskScheduler scheduler = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(scheduler);
        scheduler.executeOnWorker(new SettingSwitchListener(this, str, j, 1));
    }

    // Logs the exposure of every tracked ad unit up to the given time, then restarts their timers.
    public final void flushExposures(long j) {
        ScreenTracker screenTracker = ((MeasurementCore) this.appContext).appService;
        MeasurementCore.requireInitialized(screenTracker);
        // The screen is read once and shared by every event in this flush. If it is null each
        // event is skipped, yet the timers below are still reset.
        ScreenInfo screen = screenTracker.getScreen(false);
        ArrayMap startTimes = this.adUnitStartTimes;
        for (String str : (Iterable<String>) startTimes.keySet()) {
            // Each unit's time is j minus its stored start: a unit started at 5000 and flushed at
            // 8200 gives 3200 ms.
            logAdUnitExposure(str, j - ((Long) startTimes.get(str)).longValue(), screen);
        }
        // The combined exposure is logged only while some unit is tracked.
        if (!startTimes.isEmpty()) {
            logAdExposure(j - this.lastExposureMillis, screen);
        }
        resetExposureTimes(j);
    }

    public final void resetExposureTimes(long j) {
        ArrayMap startTimes = this.adUnitStartTimes;
        // Only existing keys get new values, so the key set being iterated keeps its size.
        for (String put : (Iterable<String>) startTimes.keySet()) {
            startTimes.put(put, Long.valueOf(j));
        }
        // With no tracked units, lastExposureMillis keeps its old value.
        if (!startTimes.isEmpty()) {
            this.lastExposureMillis = j;
        }
    }

    public final void logAdUnitExposure(String str, long j, ScreenInfo screen) {
        MeasurementCore core = (MeasurementCore) this.appContext;
        if (screen == null) {
            AppLogger log = core.logger;
            MeasurementCore.requireInitializedComponent(log);
            log.verboseLogger.log("Not logging ad unit exposure. No active activity");
        } else if (j < 1000) {
            AppLogger log2 = core.logger;
            MeasurementCore.requireInitializedComponent(log2);
            log2.verboseLogger.logWithValue(j, "Not logging ad unit exposure. Less than 1000 ms. exposure");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("_ai", str);
            bundle.putLong("_xt", j);
            BundleUtils.putScreenInfo(screen, bundle, true);
            AnalyticsService service = core.deferredHelper;
            MeasurementCore.requireInitialized(service);
            service.logEvent("am", "_xu", bundle);
        }
    }
}
