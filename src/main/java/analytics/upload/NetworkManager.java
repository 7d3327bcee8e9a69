/*
 * Groups persisted measurement settings around one SharedPreferences instance. The constructor
 * builds a typed wrapper per key; the BooleanPref and SessionTimer wrappers read their key only on
 * first use through getPreferences, which requires the worker thread and a non-null
 * primaryPreferences. Other methods decode stored values: URI source timestamps into a
 * SparseArray, consent settings through ConsentSettings.fromStorage, and a session timeout check
 * from the last pause time and the timeout length. A second preferences file, named after the
 * package, is opened on demand and cached in defaultPreferences.
 */
package analytics.upload;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.messaging.o000oOoO_2;
import com.google.firebase.messaging.o00Ooo_2;

import callbacks.ApnSaveCallback;

public final class NetworkManager extends BaseComponent {
    public final SessionTimer sessionTimeout;

    public final SessionTimer lastPauseTime;

    public final SessionTimer sessionId;

    public final o000oOoO_2 nonPersonalizedAds;

    public final o00Ooo_2 uriTimestamps;

    public final o000oOoO_2 appInstanceId;

    public final SessionTimer firstOpenTime;

    public final BooleanPref appBackgrounded;

    public final BooleanPref deepLinkRetrievalComplete;

    public final SessionTimer deepLinkRetryAttempts;

    public final o000oOoO_2 firebaseFeatureRollouts;

    public static final Pair DEFAULT_APP_INSTANCE_ID_PAIR = new Pair("", 0L);

    public final BooleanPref startNewSession;
    public final o000oOoO_2 deferredAttributionCache;
    public final SessionTimer deferredAttributionCacheTimestamp;
    public final o00Ooo_2 defaultEventParameters;
    public final BooleanPref allowRemoteDynamite;
    public ApnSaveCallback apnCallback;
    public long lastFlushTime;
    public boolean deferredCollection;
    public String cachedSessionId;
    public boolean measurementPaused;
    public SharedPreferences primaryPreferences;
    public SharedPreferences defaultPreferences;

    /**
     * The BooleanPref and SessionTimer wrappers only store this manager, their key and a default,
     * so building them does no storage access. Reading them before primaryPreferences is set
     * throws in getPreferences.
     */
    public NetworkManager(MeasurementCore core) {
        super(core);
        sessionTimeout = new SessionTimer(this, "session_timeout", 1800000L);
        startNewSession = new BooleanPref(this, "start_new_session", true);
        lastPauseTime = new SessionTimer(this, "last_pause_time", 0L);
        sessionId = new SessionTimer(this, "session_id", 0L);
        nonPersonalizedAds = new o000oOoO_2(this, "non_personalized_ads");
        uriTimestamps = new o00Ooo_2(this, "last_received_uri_timestamps_by_source");
        allowRemoteDynamite = new BooleanPref(this, "allow_remote_dynamite", false);
        firstOpenTime = new SessionTimer(this, "first_open_time", 0L);

        Preconditions.checkNotEmpty("app_install_time");
        appInstanceId = new o000oOoO_2(this, "app_instance_id");
        appBackgrounded = new BooleanPref(this, "app_backgrounded", false);
        deepLinkRetrievalComplete = new BooleanPref(this, "deep_link_retrieval_complete", false);
        deepLinkRetryAttempts = new SessionTimer(this, "deep_link_retrieval_attempts", 0L);
        firebaseFeatureRollouts = new o000oOoO_2(this, "firebase_feature_rollouts");
        deferredAttributionCache = new o000oOoO_2(this, "deferred_attribution_cache");
        deferredAttributionCacheTimestamp = new SessionTimer(this, "deferred_attribution_cache_timestamp", 0L);
        defaultEventParameters = new o00Ooo_2(this, "default_event_parameters");
    }

    /**
     * Asserts the worker thread and initialization, then throws NullPointerException through
     * checkNotNull if primaryPreferences is still null. Every BooleanPref and SessionTimer read
     * and write passes through here.
     */
    public final SharedPreferences getPreferences() {
        assertWorkerThread();
        checkInitialized();
        Preconditions.checkNotNull(primaryPreferences);
        return primaryPreferences;
    }

    /**
     * Pairs the two stored arrays by index into source-to-timestamp entries. Sources [3, 5] with
     * timestamps [100, 200] give {3: 100, 5: 200}, and a repeated source keeps its last timestamp.
     * A missing array yields an empty result. Arrays of different lengths log an error and also
     * yield an empty result rather than a partial one.
     */
    public final SparseArray getUriSourceTimestamps() {
        BaseBundle bundle = uriTimestamps.OooooOO();
        int[] uriSources = bundle.getIntArray("uriSources");
        long[] uriTimestamps = bundle.getLongArray("uriTimestamps");
        if (uriSources != null && uriTimestamps != null) {
            if (uriSources.length != uriTimestamps.length) {
                AppLogger logger = ((MeasurementCore) core).logger;
                MeasurementCore.requireInitializedComponent(logger);
                logger.errorLogger.log("Trigger URI source and timestamp array lengths do not match");
                return new SparseArray();
            } else {
                SparseArray result = new SparseArray();
                for (int i = 0; i < uriSources.length; i++) {
                    result.put(uriSources[i], uriTimestamps[i]);
                }
                return result;
            }
        } else {
            return new SparseArray();
        }
    }

    @Override
    public final boolean onInitialize() {
        return true;
    }

    /**
     * On the first call, opens the package name plus "_preferences" in private mode and caches it;
     * a package "app" gives "app_preferences". Later calls return the cached instance without
     * logging.
     */
    public final SharedPreferences getDefaultPreferences() {
        assertWorkerThread();
        checkInitialized();
        if (defaultPreferences == null) {
            MeasurementCore core = (MeasurementCore) this.core;
            String packageName = String.valueOf(core.appContext.getPackageName());
            AppLogger logger = core.logger;
            MeasurementCore.requireInitializedComponent(logger);
            ErrorLogger verboseLogger = logger.verboseLogger;
            String prefsFileName = packageName.concat("_preferences");
            verboseLogger.logWithArg(prefsFileName, "Default prefs file");
            defaultPreferences = core.appContext.getSharedPreferences(prefsFileName, 0);
        }
        return defaultPreferences;
    }

    /**
     * Reads the stored consent string and source, using the defaults given here when a key is
     * missing, and lets ConsentSettings.fromStorage build the result.
     */
    public final ConsentSettings getConsentSettings() {
        assertWorkerThread();
        String consentState = getPreferences().getString("consent_settings", "G1");
        return ConsentSettings.fromStorage(getPreferences().getInt("consent_source", 100), consentState);
    }

    /**
     * True only when more than sessionTimeout has passed since lastPauseTime. With a timeout of
     * 1800000 and a last pause at 1000, time 1801001 gives 1001 > 1000 and times out, while
     * 1801000 does not.
     */
    public final boolean isSessionTimedOut(long currentTime) {
        return currentTime - sessionTimeout.getValue() > lastPauseTime.getValue();
    }

    /**
     * Logs and writes the flag to preferences with apply; the deferredCollection field is left as
     * it was.
     */
    public final void setDeferredAnalyticsCollection(boolean isDeferred) {
        assertWorkerThread();
        AppLogger logger = ((MeasurementCore) core).logger;
        MeasurementCore.requireInitializedComponent(logger);
        logger.verboseLogger.logWithArg(isDeferred, "App measurement setting deferred collection");
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("deferred_analytics_collection", isDeferred);
        editor.apply();
    }
}
