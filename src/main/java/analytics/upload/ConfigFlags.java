/*
 * Reads measurement configuration for an app from three sources: per-package strings supplied by
 * configSource, manifest meta-data from the application's ApplicationInfo, and Android system
 * properties read by reflection. The typed flag getters look up a FeatureFlag by its name for a
 * package and parse the string. They hand the parsed value to the flag's get method, or null when
 * the package name or value is empty or unparseable. Manifest lookups go through
 * getMetadataBundle, which logs and returns null on failure, so callers treat null as absent.
 * configSource must be assigned before any per-package lookup, since it is dereferenced without a
 * check.
 */
package analytics.upload;

import component.FilterCondition;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import compat.EditingPluginHolder;

public final class ConfigFlags extends FilterCondition {
    /**
     * Cached result of the app_measurement_lite manifest flag; null until isLiteMeasurement first
     * runs, and never null afterwards.
     */
    public Boolean liteEnabled;
    /**
     * Supplies per-package string values keyed by flag name; every per-package getter reads it
     * without a null check.
     */
    public PlayerResultCallback configSource;
    public String lastValue;
    public Boolean enabledCache;

    public ConfigFlags(MeasurementCore core) {
        super(core);
    }

    // Reads a system property via reflection; returns an empty string when it cannot be read.
    public final String readSystemProperty(String key) {
        MeasurementCore core = (MeasurementCore) this.core;
        try {
            Class<?> sysClass = Class.forName("android.os.SystemProperties");
            Method getMethod = sysClass.getMethod("get", String.class, String.class);
            // Passing an empty default makes a missing property come back as an empty string
            // rather than null.
            Object result = getMethod.invoke(null, key, "");
            // A null result would throw here, and that exception is not among the reflection
            // exceptions caught below.
            Preconditions.checkNotNull((String) result);
            return (String) result;
        } catch (ClassNotFoundException e) {
            AppLogger logger = core.logger;
            MeasurementCore.requireInitializedComponent(logger);
            logger.errorLogger.logWithValue(e, "Could not find SystemProperties class");
        } catch (NoSuchMethodException e2) {
            AppLogger logger2 = core.logger;
            MeasurementCore.requireInitializedComponent(logger2);
            logger2.errorLogger.logWithValue(e2, "Could not find SystemProperties.get() method");
        } catch (IllegalAccessException e3) {
            AppLogger logger3 = core.logger;
            MeasurementCore.requireInitializedComponent(logger3);
            logger3.errorLogger.logWithValue(e3, "Could not access SystemProperties.get()");
        } catch (InvocationTargetException e4) {
            AppLogger logger4 = core.logger;
            MeasurementCore.requireInitializedComponent(logger4);
            logger4.errorLogger.logWithValue(e4, "SystemProperties.get() threw an exception");
        }
        // Reached only after one of the reflection failures above has been logged.
        return "";
    }

    public final boolean isGaiaCollectionEnabled(String packageName) {
        MeasurementCore.requireAppComponent(((MeasurementCore) this.core).utils);
        String dsid1 = (String) Flags.dsidConsentOnlyAppAllowlist1.get(null);
        // A package matching any of the three allowlist flag values is enabled without consulting
        // configSource.
        if (BundleUtils.isEqual(dsid1, packageName)
                || BundleUtils.isEqual((String) Flags.dsidConsentOnlyAppAllowlist2.get(null), packageName)
                || BundleUtils.isEqual((String) Flags.dsidConsentOnlyAppAllowlist3.get(null), packageName)) {
            return true;
        }
        // Only the exact string "1" enables collection; "true" or an absent value gives false.
        return "1".equals(this.configSource.getConfigValue(packageName, "gaia_collection_enabled"));
    }

    public final boolean isEventSamplingEnabled(String packageName) {
        return "1".equals(this.configSource.getConfigValue(packageName, "measurement.event_sampling_enabled"));
    }

    public final boolean isLiteMeasurement() {
        // The manifest is read once per instance; an absent key is cached as false so later calls
        // skip the lookup.
        if (this.liteEnabled == null) {
            Boolean bVal = getMetadataBoolean("app_measurement_lite");
            this.liteEnabled = bVal;
            if (bVal == null) {
                this.liteEnabled = Boolean.FALSE;
            }
        }
        // Lite mode is also reported whenever analytics is disabled on the core, regardless of the
        // cached flag.
        return this.liteEnabled || !((MeasurementCore) this.core).analyticsEnabled;
    }

    public final void ensureConfig() {
        ((MeasurementCore) this.core).getClass();
    }

    /**
     * The result always lies between 256 and 500. Without multiValueParam it is 500. With it, the
     * flag is clamped to 100..500 and then raised to at least 256: a flag of 50 gives 100 then
     * 256, 300 stays 300, and 1000 gives 500.
     */
    public final int getMaxEventLength(String packageName, boolean multiValueParam) {
        int defaultMax = 500;
        if (multiValueParam) {
            defaultMax = Math.max(Math.min(getIntFlag(packageName, Flags.uploadMaxEventParameterValueLength), 500), 100);
        }
        return Math.max(defaultMax, 256);
    }

    public final String getStringFlag(String packageName, FeatureFlag flag) {
        // An empty package name skips configSource and uses the flag's null lookup.
        if (TextUtils.isEmpty(packageName)) {
            return (String) flag.get(null);
        }
        return (String) flag.get(this.configSource.getConfigValue(packageName, flag.name));
    }

    public final int getIntFlag(String packageName, FeatureFlag flag) {
        if (TextUtils.isEmpty(packageName)) {
            return (Integer) flag.get(null);
        }
        String val = this.configSource.getConfigValue(packageName, flag.name);
        // Empty and unparseable values, such as "abc", both fall back to flag.get(null) instead of
        // throwing.
        if (TextUtils.isEmpty(val)) {
            return (Integer) flag.get(null);
        }
        try {
            int result = Integer.parseInt(val);
            return (Integer) flag.get(result);
        } catch (NumberFormatException e) {
            return (Integer) flag.get(null);
        }
    }

    public final long getLongFlag(String packageName, FeatureFlag flag) {
        if (TextUtils.isEmpty(packageName)) {
            return (Long) flag.get(null);
        }
        String val = this.configSource.getConfigValue(packageName, flag.name);
        // Same fallback rules as getIntFlag, parsing with Long.parseLong.
        if (TextUtils.isEmpty(val)) {
            return (Long) flag.get(null);
        }
        try {
            long result = Long.parseLong(val);
            return (Long) flag.get(result);
        } catch (NumberFormatException e) {
            return (Long) flag.get(null);
        }
    }
    public final double getDoubleFlag(String packageName, FeatureFlag flag) {
        if (TextUtils.isEmpty(packageName)) {
            return (Double) flag.get(null);
        }
        String val = this.configSource.getConfigValue(packageName, flag.name);
        // Same fallback rules, parsed with Double.parseDouble, which also accepts forms such as
        // "1e3" or "NaN".
        if (TextUtils.isEmpty(val)) {
            return (Double) flag.get(null);
        }
        try {
            double result = Double.parseDouble(val);
            return (Double) flag.get(result);
        } catch (NumberFormatException e) {
            return (Double) flag.get(null);
        }
    }

    public final boolean getBooleanFlag(String packageName, FeatureFlag flag) {
        if (TextUtils.isEmpty(packageName)) {
            return (Boolean) flag.get(null);
        }
        String val = this.configSource.getConfigValue(packageName, flag.name);
        if (TextUtils.isEmpty(val)) {
            return (Boolean) flag.get(null);
        }
        // Any non-empty value other than "1" is passed as false, so "true" reads as false.
        return (Boolean) flag.get("1".equals(val));
    }

    public final boolean isScreenReportingEnabled() {
        Boolean autoScreen = getMetadataBoolean("google_analytics_automatic_screen_reporting_enabled");
        // Screen reporting stays on unless the manifest explicitly sets the key to false,
        // including when metadata cannot be read.
        return autoScreen == null || autoScreen;
    }

    public final Bundle getMetadataBundle() {
        MeasurementCore core = (MeasurementCore) this.core;
        try {
            Context context = core.appContext;
            Context appContext = core.appContext;
            AppLogger logger = core.logger;
            // A missing PackageManager is logged and treated as no metadata.
            if (context.getPackageManager() == null) {
                MeasurementCore.requireInitializedComponent(logger);
                logger.errorLogger.log("Failed to load metadata: PackageManager is null");
                return null;
            }
            // 128 is PackageManager.GET_META_DATA, which is needed for ApplicationInfo.metaData to
            // be filled in.
            ApplicationInfo ai = EditingPluginHolder.getEditingPlugin(appContext).getApplicationInfo(appContext.getPackageName(), 128);
            if (ai == null) {
                MeasurementCore.requireInitializedComponent(logger);
                logger.errorLogger.log("Failed to load metadata: ApplicationInfo is null");
                return null;
            }
            // May still be null when the manifest declares no meta-data, which getMetadataBoolean
            // reports as a null bundle.
            return ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger logger2 = core.logger;
            MeasurementCore.requireInitializedComponent(logger2);
            logger2.errorLogger.logWithValue(e, "Failed to load metadata: Package name not found");
            return null;
        }
    }

    public final Boolean getMetadataBoolean(String key) {
        Preconditions.checkNotEmpty(key);
        BaseBundle bundle = getMetadataBundle();
        if (bundle == null) {
            AppLogger logger = ((MeasurementCore) this.core).logger;
            MeasurementCore.requireInitializedComponent(logger);
            logger.errorLogger.log("Failed to load metadata: Metadata bundle is null");
            return null;
        } else if (!bundle.containsKey(key)) {
            return null;
        } else {
            // Bundle.getBoolean yields false for a value of another type, so a string "true" reads
            // as false.
            return Boolean.valueOf(bundle.getBoolean(key));
        }
    }

    public final boolean isCollectionDeactivated() {
        ((MeasurementCore) this.core).getClass();
        Boolean metaBoolean = getMetadataBoolean("firebase_analytics_collection_deactivated");
        // Only a present true value deactivates collection.
        return metaBoolean != null && metaBoolean.booleanValue();
    }

    // Maps a manifest metadata value to a consent state; unknown values fall back to UNINITIALIZED.
    public final ConsentState getConsentState(String key, boolean isPolicyAllowed) {
        Preconditions.checkNotEmpty(key);
        MeasurementCore core = (MeasurementCore) this.core;
        BaseBundle bundle = getMetadataBundle();
        Object obj = null;
        if (bundle == null) {
            AppLogger logger = core.logger;
            MeasurementCore.requireInitializedComponent(logger);
            logger.errorLogger.log("Failed to load metadata: Metadata bundle is null");
        } else {
            obj = bundle.get(key);
        }
        ConsentState defaultConsent = ConsentState.UNINITIALIZED;
        // Null covers both an unreadable bundle and an absent key.
        if (obj == null) {
            return defaultConsent;
        } else if (Boolean.TRUE.equals(obj)) {
            return ConsentState.GRANTED;
        } else if (Boolean.FALSE.equals(obj)) {
            return ConsentState.DENIED;
        } else if (isPolicyAllowed && "eu_consent_policy".equals(obj)) {
            return ConsentState.POLICY;
        } else {
            AppLogger logger = core.logger;
            MeasurementCore.requireInitializedComponent(logger);
            logger.warnRedactedLogger.logWithValue(key, "Invalid manifest metadata for");
            return defaultConsent;
        }
    }
}
