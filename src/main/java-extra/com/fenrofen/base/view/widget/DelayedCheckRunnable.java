package com.fenrofen.base.view.widget;

import java.util.Objects;

import analytics.upload.AnalyticsService;
import analytics.upload.AppLogger;
import analytics.upload.MeasurementCore;

/**
 * The part of {@code DelayedCheckRunnable} (src/main/java) that nothing constructs: kind 5, the
 * measurement service's data-collection default (a copy of the measurement SDK's internals, which
 * README keeps out), with its constructor; kept here, outside the build.
 */
public final class DelayedCheckRunnable implements Runnable {
    private final int kind;
    private final boolean checked;
    private final Object target;

    /**
     * Kind 5 needs a non-null service and fails at once on null.
     */
    public DelayedCheckRunnable(AnalyticsService analyticsService, boolean z) {
        this.kind = 5;
        this.checked = z;
        Objects.requireNonNull(analyticsService);
        target = analyticsService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            default:
                AnalyticsService analyticsService = (AnalyticsService) target;
                Object obj = analyticsService.core;
                boolean isMeasurementEnabled = ((MeasurementCore) obj).isMeasurementEnabled();
                boolean z2 = false;
                // A null stored default counts as false.
                if (((MeasurementCore) obj).dataCollectionDefault != null && ((MeasurementCore) obj).dataCollectionDefault.booleanValue()) {
                    z2 = true;
                }
                boolean z3 = checked;
                ((MeasurementCore) obj).dataCollectionDefault = Boolean.valueOf(z3);
                // Logs only when the new default matches the old one; the value is written either
                // way.
                if (z2 == z3) {
                    AppLogger appLogger = ((MeasurementCore) obj).logger;
                    MeasurementCore.requireInitializedComponent(appLogger);
                    appLogger.verboseLogger.log(z3, "Default data collection state already set to");
                }
                // Warns if measurement status did not change, or if it now differs from the new
                // default.
                if (((MeasurementCore) analyticsService.core).isMeasurementEnabled() == isMeasurementEnabled
                        || ((MeasurementCore) analyticsService.core).isMeasurementEnabled() != (((MeasurementCore) obj).dataCollectionDefault != null && ((MeasurementCore) obj).dataCollectionDefault.booleanValue())) {
                    AppLogger appLogger2 = ((MeasurementCore) analyticsService.core).logger;
                    MeasurementCore.requireInitializedComponent(appLogger2);
                    appLogger2.warnWithThrowable.logTwoValues(z3, "Default data collection is different than actual status", isMeasurementEnabled);
                }
                analyticsService.applyDataCollection();
                return;
        }
    }
}
