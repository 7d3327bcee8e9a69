/*
 * Assembles a zzr request holding app identity, the signing-certificate hash, consent state,
 * config flags and timing values, all read from a MeasurementCore and its components. buildRequest
 * is the entry point. It reads this tracker's fields after checkInitialized and computes the
 * certificate hash on first use. It looks up the Firebase instance id by reflection and renews the
 * session stitching token through resetSessionStitchingToken when needed. It then passes 32 values
 * to the zzr constructor. The hash, gmpAppId, stitching token and token timestamp stay on the
 * instance, so later builds reuse them. appInstanceId and firebaseAppId must be set before a
 * build, or Preconditions throws.
 */
package analytics.upload;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.android.gms.common.internal.OooOo00;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.oO0000O;
import com.google.android.gms.internal.measurement.oO00OOO;
import com.google.android.gms.internal.measurement.oO00OOOo;
import com.google.android.gms.measurement.internal.zzr;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import compat.EditingPluginHolder;

public final class AnalyticsRequestBuilder extends InitializableTracker {
    /**
     * Set only by the constructor; startTimeMillis is passed into the request unchanged,
     * separately from the core's start time.
     */
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String sessionId;

    /**
     * A token timestamp of 0 makes buildRequest skip the token-age check until
     * resetSessionStitchingToken has run once.
     */
    public AnalyticsRequestBuilder(MeasurementCore core, long startTime, long endTime, String sessionId) {
        super(core);
        this.sessionTokenTimestamp = 0L;
        this.sessionStitchingValue = null;
        this.startTimeMillis = startTime;
        this.endTimeMillis = endTime;
        this.sessionId = sessionId;
    }


    public String appInstanceId;
    public String firebaseAppId;
    public String appVersion;
    public int sessionCount;
    public String appPackageName;
    /**
     * 0 means not yet computed, so buildRequest retries on the next call; -1 means the digest or
     * signatures were unavailable, and that value is kept.
     */
    public long cachedSignatureHash;
    public long sessionTokenTimestamp;
    /**
     * A 32-digit hex string from resetSessionStitchingToken, or null when analytics storage
     * consent is missing.
     */
    public String sessionStitchingToken;
    public int targetSdk;
    public String sessionStitchingValue;
    public List userPropertyList;
    public String appSignatureHash;
    /**
     * Filled lazily by buildRequest through bundleUtils.generateGmpAppId, then reused on later
     * calls.
     */
    public String gmpAppId;
    /**
     * Each read of an instance field is preceded by checkInitialized so that no value is read
     * before initialization has finished.
     */
    public final zzr buildRequest(String appKey) {
        // Assigned later from the attribution flag: either 0 or the token from bundleUtils.
        long cachedAdServicesAttributionToken;
        stopTracking();
        String appId = getAppInstanceIdValue();
        String firebaseId = getFirebaseAppId();
        checkInitialized();
        String version = appVersion;
        checkInitialized();
        long count = sessionCount;
        checkInitialized();
        // Throws if appPackageName was never set, before any core component is touched.
        Preconditions.checkNotNull(appPackageName);
        String packageNameValue = appPackageName;
        MeasurementCore measurementCore = (MeasurementCore)this.core;

        ConfigFlags configStore = measurementCore.configStore;
        AppLogger measurementAdapter = measurementCore.logger;
        // Refers to the same object as configStore; both names are used below.
        ConfigFlags appConfigReader = measurementCore.configStore;
        Context context = measurementCore.appContext;


        BundleUtils bundleUtils = measurementCore.utils;
        NetworkManager networkManager = measurementCore.storage;

        configStore.ensureConfig();

        checkInitialized();

        stopTracking();

        // A local copy; the field is written back only when the hash is recomputed inside the
        // block below.
        long cachedSignatureHash = this.cachedSignatureHash;

        // Hash of the app's signing certificate, computed once and cached
        if (cachedSignatureHash == 0L) {
            MeasurementCore.requireAppComponent(bundleUtils);
            MeasurementCore utilsCore = (MeasurementCore)bundleUtils.core;
            String packageName = context.getPackageName();
            bundleUtils.stopTracking();
            Preconditions.checkNotEmpty(packageName);
            PackageManager pm = context.getPackageManager();
            MessageDigest messageDigest = BundleUtils.getMessageDigest();
            // The default failure value. It survives when the digest is null or the signatures
            // array is empty, and because it is non-zero the hash is not computed again.
            cachedSignatureHash = -1L;
            if (messageDigest == null) {
                AppLogger utilsLogger = utilsCore.logger;
                MeasurementCore.requireInitializedComponent(utilsLogger);
                utilsLogger.errorLogger.log("Could not get MD5 instance");
            } else {
                if (pm != null) {
                    try {
                        if (!bundleUtils.isSignatureCheckSkipped(context, packageName)) {
                            PackageManagerWrapper packageManagerWrapper = EditingPluginHolder.getEditingPlugin(context);
                            // Flag 64 is PackageManager.GET_SIGNATURES, which fills pi.signatures;
                            // without it the array would be null and the hash would fall back to
                            // -1.
                            PackageInfo pi = packageManagerWrapper.getPackageInfo(utilsCore.appContext.getPackageName(), 64);
                            Signature[] sigs = pi.signatures;
                            if (sigs != null && sigs.length > 0) {
                                // Only the first signature is digested, and the digest is folded
                                // into a long by hashToLong.
                                cachedSignatureHash = BundleUtils.hashToLong(messageDigest.digest(sigs[0].toByteArray()));
                            } else {
                                AppLogger utilsLogger = utilsCore.logger;
                                MeasurementCore.requireInitializedComponent(utilsLogger);
                                utilsLogger.warnLogger.log("Could not get signatures");
                            }
                        } else {
                            // A skipped check stores 0, so each later build repeats this block.
                            cachedSignatureHash = 0L;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        AppLogger utilsLogger = utilsCore.logger;
                        MeasurementCore.requireInitializedComponent(utilsLogger);
                        utilsLogger.errorLogger.logWithValue(e, "Package name not found");
                        cachedSignatureHash = 0L;
                    }
                } else {
                    cachedSignatureHash = 0L;
                }
            }
            this.cachedSignatureHash = cachedSignatureHash;
        }
        boolean appCollectionEnabled = measurementCore.isMeasurementEnabled();
        MeasurementCore.requireAppComponent(networkManager);
        boolean collectionNotDisabled = !networkManager.collectionDisabled;
        stopTracking();

        String firebaseInstanceId;
        // The instance id is looked up only while measurement is enabled, and a config flag can
        // still force it to null.
        if (!measurementCore.isMeasurementEnabled()) {
            firebaseInstanceId = null;
        } else {
            oO00OOOo flagValues = (oO00OOOo) oO00OOO.OoooOOO.o000oOoO.o000oOoO;
            FeatureFlag integrationDisableFirebaseInstanceId = Flags.integrationDisableFirebaseInstanceId;
            if (appConfigReader.getBooleanFlag(null, integrationDisableFirebaseInstanceId)) {
                MeasurementCore.requireInitializedComponent(measurementAdapter);
                measurementAdapter.verboseLogger.log("Disabled IID for tests.");
                firebaseInstanceId = null;
            } else {
                // Firebase Analytics is looked up reflectively since it may be absent
                Class<?> analyticsClass = null;
                try {
                    // Throws when the Firebase Analytics class is missing from the app, which
                    // leaves analyticsClass null and the id null.
                    analyticsClass = context.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
                } catch (ClassNotFoundException ignored) {}

                if (analyticsClass == null) {
                    firebaseInstanceId = null;
                } else {
                    Object analyticsInstance;

                    try {
                        // getInstance(Context) is static, so it is invoked with a null receiver.
                        analyticsInstance = analyticsClass.getDeclaredMethod("getInstance", new Class[]{Context.class}).invoke(null, new Object[]{context});
                    } catch (Exception ignored) {
                        MeasurementCore.requireInitializedComponent(measurementAdapter);
                        measurementAdapter.warnRedactedLogger.log("Failed to obtain Firebase Analytics instance");
                        analyticsInstance = null;
                    }

                    try {
                        // Catching Exception also covers a ClassCastException if the method
                        // returns something other than a String, so any reflection failure gives
                        // null.
                        firebaseInstanceId = analyticsInstance == null ? null : (String) analyticsClass.getDeclaredMethod("getFirebaseInstanceId", new Class[0]).invoke(analyticsInstance, new Object[0]);
                    } catch (Exception ignored) {
                        MeasurementCore.requireInitializedComponent(measurementAdapter);
                        measurementAdapter.warnWithThrowable.log("Failed to retrieve Firebase Instance Id");
                        firebaseInstanceId = null;
                    }
                }
            }
        }
        // Uses the earlier of the core start time and the stored first-open time. For example,
        // 5000 and 3000 give 3000; a stored 0 means unset and keeps 5000.
        long startTimeMillis = measurementCore.startTimeMillis;
        MeasurementCore.requireAppComponent(networkManager);
        long firstOpenTime = networkManager.firstOpenTime.getValue();
        if (firstOpenTime != 0L) {
            startTimeMillis = Math.min(startTimeMillis, firstOpenTime);
        }
        checkInitialized();
        int gmpVersion = targetSdk;
        Boolean b4 = appConfigReader.getMetadataBoolean("google_analytics_adid_collection_enabled");
        // Collection stays enabled unless the metadata is present and explicitly false; absent
        // (null) or true both give true.
        boolean adidCollectionEnabled = !(b4 != null && !b4);

        MeasurementCore.requireAppComponent(networkManager);
            networkManager.stopTracking();
            // The preference defaults to false when it has never been written.
            boolean deferredCollection = networkManager.getPreferences().getBoolean("deferred_analytics_collection", false);
            Boolean appTrackingConsentSignalsEnabled = appConfigReader.getConsentState("google_analytics_default_allow_ad_personalization_signals", true) != ConsentState.GRANTED;
            List userProperties = userPropertyList;
            String consentSettings = networkManager.getConsentSettings().serialize();

            if (gmpAppId == null) {
                MeasurementCore.requireAppComponent(bundleUtils);
                gmpAppId = bundleUtils.generateGmpAppId();
            }
            String gmpAppIdValue = gmpAppId;
            String stitchingToken;
            // Without analytics storage consent, the token is neither checked nor reset.
            if (!networkManager.getConsentSettings().isGranted(ConsentType2.ANALYTICS_STORAGE)) {
                stitchingToken = null;
            } else {
                stopTracking();
                // A timestamp of 0 means no reset has happened yet, so there is no age to compare.
                if (sessionTokenTimestamp != 0) {
                    measurementCore.actionHost.getClass();
                    // For example, a token reset 90,000,000 ms ago exceeds 86,400,000 and is
                    // replaced, but only when sessionStitchingValue is still null.
                    long tokenAge = System.currentTimeMillis() - sessionTokenTimestamp;
                    // a token older than one day is replaced
                    if (sessionStitchingToken != null && tokenAge > 86400000 && sessionStitchingValue == null) {
                        resetSessionStitchingToken();
                    }
                }

                // Creates the token on first use, so a consenting build always carries one.
                if (sessionStitchingToken == null) {
                    resetSessionStitchingToken();
                }
                stitchingToken = sessionStitchingToken;
            }


            Boolean b13 = appConfigReader.getMetadataBoolean("google_analytics_sgtm_upload_enabled");
                // The upload flag is false unless the metadata is explicitly true.
                boolean sgtmUploadEnabled = b13 == null ? false : b13;


                MeasurementCore.requireAppComponent(bundleUtils);
                MeasurementCore appCore = (MeasurementCore)bundleUtils.core;
                String currentAppId = getAppInstanceIdValue();
                long targetSdkVersion;
                // The target SDK of the app id comes from ApplicationInfo. It is 0 when there is
                // no package manager, the package is not found, or the info is null.
                if (appCore.appContext.getPackageManager() == null) {
                    targetSdkVersion = 0L;
                } else {
                    int sdkVersion;
                    try {
                        PackageManagerWrapper packageManagerWrapper2 = EditingPluginHolder.getEditingPlugin(appCore.appContext);
                        ApplicationInfo packageInfo = packageManagerWrapper2.getApplicationInfo(currentAppId, 0);
                        int i = 0;
                        if (packageInfo != null) {
                            i = packageInfo.targetSdkVersion;
                        }
                        sdkVersion = i;
                    } catch (PackageManager.NameNotFoundException e) {
                        AppLogger appLogger = appCore.logger;
                        MeasurementCore.requireInitializedComponent(appLogger);
                        appLogger.infoLogger.logWithValue(currentAppId, "PackageManager failed to find running app: app_id");
                        sdkVersion = 0;
                    }
                    targetSdkVersion = sdkVersion;
                }
                    MeasurementCore.requireAppComponent(networkManager);
                    int consentSource = networkManager.getConsentSettings().source;
                    MeasurementCore.requireAppComponent(networkManager);
                    networkManager.stopTracking();
                    // The stored DMA string is passed through DmaConsentSettings.parse, and its
                    // serialized form goes into the request.
                    String dmaConsentSettings = networkManager.getPreferences().getString("dma_consent_settings", null);
                    String dmaConsent = DmaConsentSettings.parse(dmaConsentSettings).serialized;
                    oO0000O.OooO00o();
                    FeatureFlag rbAttributionClient2 = Flags.rbAttributionClient2;
                    int attributionVersion;
                    // The attribution version and the token below both depend on the same flag;
                    // each is 0 while it is off.
                    if (!appConfigReader.getBooleanFlag(null, rbAttributionClient2)) {
                        attributionVersion = 0;
                    } else {
                        MeasurementCore.requireAppComponent(bundleUtils);
                        attributionVersion = BundleUtils.getAttributionVersion();
                    }
                    oO0000O.OooO00o();
                    if (!appConfigReader.getBooleanFlag(null, rbAttributionClient2)) {
                        cachedAdServicesAttributionToken = 0L;
                    } else {
                        MeasurementCore.requireAppComponent(bundleUtils);
                        cachedAdServicesAttributionToken = bundleUtils.getAttributionToken();
                    }
                    String lastValue = appConfigReader.lastValue;
                    // The default ad-personalization consent state is encoded to a number and
                    // passed as its decimal string.
                    String consentCode = String.valueOf(ReleaseTask.encodeConsent(appConfigReader.getConsentState("google_analytics_default_allow_ad_personalization_signals", true)));

                    long coreStartTimeMillis = measurementCore.startTimeMillis;
                    MeasurementCore.requireComponent(measurementCore.serviceClient);
                    int clientCode = OooOo00.OooO0OO(measurementCore.serviceClient.getClientStatus());
                    long realtimeClockMillis = 0L;
                    FeatureFlag robustTimeSource = Flags.robustTimeSource2;
                    // The elapsed-time start is sent only when the robust-time flag is on;
                    // otherwise it stays 0.
                    if (appConfigReader.getBooleanFlag(null, robustTimeSource)) {
                        realtimeClockMillis = measurementCore.startElapsedMillis;
                    }

                    // Arguments are positional and must match the zzr constructor order. The local
                    // startTimeMillis (adjusted by first-open time) and the field
                    // this.startTimeMillis are separate arguments.
                    zzr request = new zzr(appId, firebaseId, version, count, packageNameValue, 161000L, cachedSignatureHash, appKey, appCollectionEnabled, collectionNotDisabled, firebaseInstanceId, startTimeMillis, gmpVersion, adidCollectionEnabled, deferredCollection, appTrackingConsentSignalsEnabled, this.startTimeMillis, userProperties, consentSettings, gmpAppIdValue, stitchingToken, sgtmUploadEnabled, targetSdkVersion, consentSource, dmaConsent, attributionVersion, cachedAdServicesAttributionToken, lastValue, consentCode, coreStartTimeMillis, clientCode, realtimeClockMillis);

        return request;
    }

    @Override
    public final boolean doInitialize() {
        return true;
    }

    /**
     * Throws if appInstanceId has not been set yet, and returns the field otherwise.
     */
    public final String getAppInstanceIdValue() {
        checkInitialized();
        Preconditions.checkNotNull(appInstanceId);
        return appInstanceId;
    }

    /**
     * Without analytics storage consent the token becomes null. With consent it becomes 32
     * lowercase hex digits built from 16 random bytes. The timestamp is refreshed in both cases.
     */
    public final void resetSessionStitchingToken() {
        stopTracking();
        MeasurementCore measurementCore = (MeasurementCore)this.core;
        NetworkManager networkManager = measurementCore.storage;
        AppLogger measurementAdapter = measurementCore.logger;

        MeasurementCore.requireAppComponent(networkManager);
        String token;
        if (!networkManager.getConsentSettings().isGranted(ConsentType2.ANALYTICS_STORAGE)) {
            MeasurementCore.requireInitializedComponent(measurementAdapter);
            measurementAdapter.debugLogger.log("Analytics Storage consent is not granted");
            token = null;
        } else {
            String format;


            byte[] bytes = new byte[16];

            BundleUtils bundleUtils = measurementCore.utils;
            MeasurementCore.requireAppComponent(bundleUtils);
            Random random = bundleUtils.getRandom();
            random.nextBytes(bytes);
            Object[] arrayOfObject = new Object[1];
            // Signum 1 reads the bytes as a non-negative value, and %032x pads it with leading
            // zeros to 32 digits; a value of 0xabc becomes 29 zeros followed by abc.
            BigInteger bigInteger = new BigInteger(1, bytes);
            arrayOfObject[0] = bigInteger;
            format = String.format(Locale.US, "%032x", arrayOfObject);
            token = format;
        }
        MeasurementCore.requireInitializedComponent(measurementAdapter);
        // The log line says only whether the token is null, never the token itself.
        String message = "Resetting session stitching token to ";
        if (token == null) {
            message = message.concat("null");
        } else {
            message = message.concat("not null");
        }
        measurementAdapter.debugLogger.log(message);
        sessionStitchingToken = token;
        measurementCore.actionHost.getClass();
        // The timestamp is refreshed even for a null token, so buildRequest measures the one-day
        // age from this moment.
        sessionTokenTimestamp = System.currentTimeMillis();
    }

    /**
     * Throws if firebaseAppId has not been set, and returns the field otherwise.
     */
    public final String getFirebaseAppId() {
        stopTracking();
        checkInitialized();
        Preconditions.checkNotNull(firebaseAppId);
        return firebaseAppId;
    }
}
