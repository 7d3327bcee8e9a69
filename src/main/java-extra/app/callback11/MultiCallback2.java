package app.callback11;

import analytics.upload.AnalyticsService;
import analytics.upload.AppLogger;
import analytics.upload.MeasurementCore;
import analytics.upload.NetworkManager;
import analytics.upload.ResetManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.app.ActivityManager;
import analytics.upload.Flags;

/**
 * Second copy (outside the build): MultiCallback2's analytics session start and checks, steps of the Play
 * measurement SDK copy (analytics/upload's ResetManager and MeasurementCore) that no file of the
 * app calls; also the StatusCallback supertype (never imported, and none of its members is
 * implemented), which no file hands it over as; moved unchanged from
 * src/main/java/app/callback11/MultiCallback2.java.
 */
public final class MultiCallback2 implements StatusCallback {
    public final int callbackType;
    public final Object target;

    public MultiCallback2(Object obj, int i) {
        this.callbackType = i;
        this.target = obj;
    }

    /**
     * Starts an analytics session only if measurement is enabled; the session ID is the start time
     * in seconds, for example j = 1500 ms gives _sid = 1.
     */
    public void startSession(long j, long j2) {
        ResetManager resetManager = (ResetManager) this.target;
        resetManager.assertWorkerThread();
        MeasurementCore measurementCore = (MeasurementCore) resetManager.core;
        if (measurementCore.isMeasurementEnabled()) {
            NetworkManager networkManager = measurementCore.storage;
            MeasurementCore.requireAppComponent(networkManager);
            networkManager.lastPauseTime.setValue(j);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AppLogger appLogger = measurementCore.logger;
            MeasurementCore.requireInitializedComponent(appLogger);
            appLogger.verboseLogger.log(elapsedRealtime, "Session started, time");
            long j3 = j / 1000;
            Long valueOf = Long.valueOf(j3);
            AnalyticsService analyticsService = measurementCore.deferredHelper;
            MeasurementCore.requireInitialized(analyticsService);
            analyticsService.logEvent(j, valueOf, "auto", "_sid");
            MeasurementCore.requireAppComponent(networkManager);
            networkManager.sessionId.setValue(j3);
            // The pending-session flag is cleared before the _s event, so checkSession will not
            // start the same session twice.
            networkManager.startNewSession.setValue(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", j3);
            MeasurementCore.requireInitialized(analyticsService);
            analyticsService.logEventWithBundle(j, j2, bundle, "auto", "_s");
            String str = networkManager.currentState.getInstallReferrer();
            // The _ssr event is logged only when an install referrer exists.
            if (TextUtils.isEmpty(str)) {
                return;
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", str);
            MeasurementCore.requireInitialized(analyticsService);
            analyticsService.logEventWithBundle(j, j2, bundle2, "auto", "_ssr");
        }
    }

    /**
     * Marks a new session when the session timeout has passed and resets the session stitching token;
     * lastPauseTime is updated before the flag is checked.
     */
    public void checkSession(long j, long j2) {
        ResetManager resetManager = (ResetManager) this.target;
        resetManager.assertWorkerThread();
        resetManager.ensureHandler();
        MeasurementCore measurementCore = (MeasurementCore) resetManager.core;
        NetworkManager networkManager = measurementCore.storage;
        MeasurementCore.requireAppComponent(networkManager);
        if (networkManager.isSessionTimedOut(j)) {
            MeasurementCore.requireAppComponent(networkManager);
            networkManager.startNewSession.setValue(true);
            measurementCore.getDeepLinkStorage().resetSessionStitchingToken();
        }
        MeasurementCore.requireAppComponent(networkManager);
        networkManager.lastPauseTime.setValue(j);
        if (networkManager.startNewSession.getValue()) {
            startSession(j, j2);
        }
    }

    /**
     * Only starts a session when one is due and the process importance is 100 (foreground); the
     * elapsed-time argument stays 0 unless the robust time flag is on.
     */
    public void checkForeground() {
        ResetManager resetManager = (ResetManager) this.target;
        resetManager.assertWorkerThread();
        MeasurementCore measurementCore = (MeasurementCore) resetManager.core;
        NetworkManager networkManager = measurementCore.storage;
        MeasurementCore.requireAppComponent(networkManager);
        if (networkManager.isSessionTimedOut(System.currentTimeMillis())) {
            NetworkManager networkManager2 = measurementCore.storage;
            MeasurementCore.requireAppComponent(networkManager2);
            networkManager2.startNewSession.setValue(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                AppLogger appLogger = measurementCore.logger;
                MeasurementCore.requireInitializedComponent(appLogger);
                appLogger.verboseLogger.log("Detected application was in foreground");
                long currentTimeMillis = System.currentTimeMillis();
                long j = 0;
                if (measurementCore.configStore.getBooleanFlag(null, Flags.robustTimeSource2)) {
                    j = SystemClock.elapsedRealtime();
                }
                startSession(currentTimeMillis, j);
            }
        }
    }
}
