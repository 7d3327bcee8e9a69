package com.fenrofen.base.view.widget;

import android.app.Service;
import android.content.Intent;

import analytics.upload.MeasurementCore;
import analytics.upload.AppLogger;
import com.google.android.gms.measurement.internal.zzkf;
import app.callback11.CallbackRouter;

/**
 * Second copy of BaseActivity2, outside the build: type 2, the measurement service's wakeful
 * intent completion (a copy of the Play measurement SDK's internals), with its constructor, which
 * no file constructs.
 */
public final class BaseActivity2 implements Runnable {

    private final int type;
    private final Object primary;
    private final Object secondary;
    private final Object tertiary;
    private final int count;

    // Type 2: AppMeasurementService wakeful intent completion
    public BaseActivity2(CallbackRouter router, int startId, AppLogger logger, Intent intent) {
        this.type = 2;
        // Field order here differs from the other constructors; run reads them in this same
        // layout.
        this.secondary = router;
        this.count = startId;
        this.tertiary = logger;
        this.primary = intent;
    }

    @Override
    public void run() {
        switch (this.type) {
            default: {
                CallbackRouter _this = (CallbackRouter)this.secondary;
                int startId = this.count;
                AppLogger appLogger = (AppLogger)this.tertiary;
                Intent paramIntentOfFinalize = (Intent)this.primary;
                Service service = (Service)_this.target;

                zzkf source = (zzkf)service;
                // Only the last start request completes the wakeful intent, so earlier requests
                // leave it held.
                if (source.zzc(startId)) {
                    appLogger.verboseLogger.logWithArg(startId, "Local AppMeasurementService processed last upload request. StartId");
                    AppLogger logger = MeasurementCore.getInstance(service, null, null, null).logger;
                    MeasurementCore.requireInitializedComponent(logger);
                    logger.verboseLogger.logMessage("Completed wakeful intent.");
                    source.zza(paramIntentOfFinalize);
                }
                return;
            }
        }
    }
}
