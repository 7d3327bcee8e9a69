/*
 * Runnable that does one of two jobs on an AnalyticsService's measurement core, chosen by the
 * integer kind given at construction. Kind 0 stores durationMillis as the session timeout and logs
 * it. Any other kind runs a full reset of analytics state: it clears the event builder and its
 * flush timer, clears stored identifiers and counters, then restarts the session through the
 * consent manager. Each step reaches components through owner.measurementCore cast to
 * MeasurementCore, and checks each component for initialization before using it.
 */
package analytics.upload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsTask implements Runnable {
    public final int kind;
    public final AnalyticsService owner;
    public final long durationMillis;

    /**
     * Both branches store the same values, but only kinds other than 1 reject a null service up
     * front, so a kind-1 task built with null fails later, when run dereferences owner.
     */
    public AnalyticsTask(AnalyticsService service, long duration, int mode) {
        this.kind = mode;
        switch (mode) {
            case 1:
                this.durationMillis = duration;
                this.owner = service;
                break;
            default:
                this.durationMillis = duration;
                Objects.requireNonNull(service);
                this.owner = service;
                break;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Storage is checked before the write and the logger only afterwards, so the timeout
            // is already saved if the logger check throws.
            case 0:
                MeasurementCore analyticsCore = (MeasurementCore) this.owner.measurementCore;
                MeasurementCore.requireAppComponent(analyticsCore.storage);
                analyticsCore.storage.sessionTimeout.setValue(this.durationMillis);
                AppLogger logger = analyticsCore.logger;
                MeasurementCore.requireInitializedComponent(logger);
                logger.debugLogger.logWithDuration(this.durationMillis, "Session timeout duration set");
                return;
            default:
                AnalyticsService analytics = this.owner;
                analytics.ensureInitialized();
                analytics.ensureConfigured();
                MeasurementCore core = (MeasurementCore) analytics.measurementCore;
                AppLogger applicationLogger = core.logger;
                MeasurementCore.requireInitializedComponent(applicationLogger);
                applicationLogger.debugLogger.info("Resetting analytics data (FE)");
                ResetManager uploadManager = core.eventBuilder;
                MeasurementCore.requireInitialized(uploadManager);
                uploadManager.clearState();
                ClockTracker clock = uploadManager.flushTask;
                clock.timer.reset();
                ((MeasurementCore) clock.owner.measurementCore).actionHost.getClass();
                // Start and last-elapsed times take the same monotonic reading, so the tracker's
                // interval begins at the reset moment with no gap between the two fields.
                clock.lastElapsed = (clock.startTime = SystemClock.elapsedRealtime());
                core.getDeepLinkStorage().resetSessionStitchingToken();
                // This is read once here and reused both for applyConfig and as the service's
                // measurementDisabled flag at the end.
                boolean disabled = !core.isMeasurementEnabled();
                NetworkManager preferenceStore = core.storage;
                MeasurementCore.requireAppComponent(preferenceStore);
                NetworkManager networkMonitor = preferenceStore;
                networkMonitor.timer.setDuration(this.durationMillis);
                MeasurementCore core2 = (MeasurementCore) networkMonitor.core;
                NetworkManager preferences = core2.storage;
                MeasurementCore.requireAppComponent(preferences);
                // The id is overwritten only when a non-empty value is present.
                if (!TextUtils.isEmpty(preferences.appInstanceId.getValue())) {
                    networkMonitor.appInstanceId.setValue(null);
                }
                networkMonitor.counter.setValue(0L);
                networkMonitor.sessionNumber.setValue(0L);
                // Config is reapplied with the disabled flag only while configStore reports not
                // enabled.
                if (!core2.configStore.isEnabled()) {
                    networkMonitor.applyConfig(disabled);
                }
                networkMonitor.measurementOverride.setValue(null);
                networkMonitor.lastCheckElapsedMillis.setValue(0L);
                networkMonitor.dataCollectionDefault.setValue(null);
                ConsentManager eventStore = core.getEventStore();
                eventStore.ensureInitialized();
                eventStore.ensureConfigured();
                // The consent result is taken before prepareSession and the collector flush, then
                // passed to a kind-5 JsTask given to runTask.
                zzr result = eventStore.getConsent(false);
                eventStore.prepareSession();
                ((MeasurementCore) eventStore.owner).getSessionCollector().flush();
                eventStore.runTask(new JsTask(5, eventStore, result));
                MeasurementCore.requireInitialized(uploadManager);
                uploadManager.storage.checkInitialized();
                analytics.measurementDisabled = disabled;
                core.getEventStore().fetch(new AtomicReference());
                return;
        }
    }
}
