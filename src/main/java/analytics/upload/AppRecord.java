/*
 * Keeps one app id's upload and measurement state in memory: identifiers, version strings,
 * counters, indices and many timestamps, plus a dirty flag. Every method first passes the core's
 * session component to MeasurementCore.requireInitializedComponent and then calls its
 * assertWorkerThread, so the record is to be read and changed only from that worker thread.
 * Setters compare the incoming value with the stored one and raise dirty only on a real change. No
 * method lowers dirty. The fields are public, so direct writes skip both the thread check and the
 * dirty tracking.
 */
package analytics.upload;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AppRecord {
    /**
     * Supplies the session component whose worker thread every method checks, and the logger used
     * for the index overflow warnings.
     */
    public final MeasurementCore core;
    /**
     * Fixed at construction and checked to be non-empty; it is also written into the overflow
     * warnings.
     */
    public final String appId;

    public String appInstanceId;
    public String gmpAppId;
    public String cachedApiResponse;
    /**
     * Raised by any setter that changes a value and by advanceBundleAndDeliveryIndex; nothing in
     * this class sets it back to false.
     */
    public boolean dirty;
    public long lastEventTime;
    public long appLastOpenTime;
    public String firebaseInstallationId;
    public boolean uploadAllowed;
    public long lastUpdateTime;
    public String appName;
    /**
     * setBundleIndex keeps this non-negative by rejecting negative input.
     */
    public long bundleIndex;
    public long appRemovedTime;
    /**
     * Grows by exactly one per advanceBundleAndDeliveryIndex call and restarts at 0 once it would
     * pass 2147483647.
     */
    public long deliveryIndex;
    public int bundleTimeoutLimit;
    public long lastClickTime;
    public long lastSessionId;
    public long lastDiagnosticTime;
    public long lastAdTime;
    public String appVersion;
    public int failureCount;
    public long lastResetTime;
    public boolean consentUpdated;
    public long firstOpenTime;
    public String appKey;
    public long lastReceivedTime;
    public int sequenceIndex;
    public long lastActiveTime;
    public String firebaseAppId;
    public boolean bundleTimeoutCount;
    public Boolean adStorageConsent;
    public byte[] rawPayload;
    public long lastFetchTime;
    public long lastEventId;
    public long sessionStartTime;
    /**
     * Holds its own copy of the list last passed to setTriggerUris, or null.
     */
    public ArrayList triggerUris;
    public int appVersionCode;
    public long lastRequestTime;
    public long lastBatchTime;
    public Long lastCampaignTime;
    public boolean trackingEnabled;
    public Long totalEventCount;
    public String campaignSource;
    public long lastMeasurementTime;
    /**
     * Handed out once by consumePendingPayload, which clears it.
     */
    public String pendingPayload;

    /**
     * Rejects a null core and a null or empty app id before storing them, then makes the same
     * worker thread assertion as every method.
     */
    public AppRecord(MeasurementCore core, String appId) {
        Preconditions.checkNotNull(core);
        Preconditions.checkNotEmpty(appId);
        this.core = core;
        this.appId = appId;
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
    }

    /**
     * Setters use dirty |= old != new. With lastActiveTime 500, setting 500 leaves dirty as it
     * was. Setting 600 makes dirty true, and it stays true even if 500 is set again later.
     */
    public final void setLastActiveTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastActiveTime != value;
        lastActiveTime = value;
    }

    public final void setLastReceivedTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastReceivedTime != value;
        lastReceivedTime = value;
    }

    /**
     * Getters change nothing, yet they make the same thread assertion as the setters.
     */
    public final long getSessionStartTime() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return sessionStartTime;
    }

    public final void setSessionStartTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= sessionStartTime != value;
        sessionStartTime = value;
    }

    public final void setUploadAllowed(boolean value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= uploadAllowed != value;
        uploadAllowed = value;
    }

    public final void setLastUpdateTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastUpdateTime != value;
        lastUpdateTime = value;
    }

    /**
     * checkArgument runs before the thread check, so a negative value throws
     * IllegalArgumentException and leaves bundleIndex and dirty untouched. Zero is allowed.
     */
    public final void setBundleIndex(long value) {
        Preconditions.checkArgument(value >= 0);
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= bundleIndex != value;
        bundleIndex = value;
    }

    public final void setAppRemovedTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= appRemovedTime != value;
        appRemovedTime = value;
    }

    /**
     * Adds value to bundleIndex and one to deliveryIndex. With bundleIndex 10, deliveryIndex 4 and
     * value 3, the results are 13 and 5. Both are worked out in locals and stored together at the
     * end, so a failure while logging leaves both fields and dirty unchanged.
     */
    public final void advanceBundleAndDeliveryIndex(long value) {
        MeasurementCore core = this.core;
        TaskScheduler sessionComponent = core.sessionComponent;
        AppLogger logger = core.logger;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        String appId = this.appId;
        long newBundleIndex = bundleIndex + value;
        long newDeliveryIndex = deliveryIndex + 1L;

        // Indices restart once they would exceed the int range.
        if (newBundleIndex > 2147483647L) {
            MeasurementCore.requireInitializedComponent(logger);
            logger.warnLogger.logWithArg(AppLogger.wrapLogString(appId), "Bundle index overflow. appId");
            newBundleIndex = -1L + value;
        }

        // From 2147483647 the delivery index would reach 2147483648, so after a warning naming the
        // app id it becomes 0.
        if (newDeliveryIndex > 2147483647L) {
            MeasurementCore.requireInitializedComponent(logger);
            logger.warnLogger.logWithArg(AppLogger.wrapLogString(appId), "Delivery index overflow. appId");
            newDeliveryIndex = 0L;
        }

        // Set without a comparison because deliveryIndex always differs from its old value after
        // this method, even when it restarts at 0.
        dirty = true;
        bundleIndex = newBundleIndex;
        deliveryIndex = newDeliveryIndex;
    }

    public final void setLastClickTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastClickTime != value;
        lastClickTime = value;
    }

    public final void setLastSessionId(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastSessionId != value;
        lastSessionId = value;
    }

    public final void setLastDiagnosticTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastDiagnosticTime != value;
        lastDiagnosticTime = value;
    }

    public final void setLastAdTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastAdTime != value;
        lastAdTime = value;
    }

    public final void setLastFetchTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastFetchTime != value;
        lastFetchTime = value;
    }

    /**
     * Only direct writes to the public field can lower the flag, so once any setter changed a
     * value this keeps returning true.
     */
    public final boolean isDirty() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return dirty;
    }

    public final void setBundleTimeoutLimit(int value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= bundleTimeoutLimit != value;
        bundleTimeoutLimit = value;
    }

    /**
     * Unlike setBundleIndex, this accepts any long, including negatives. A value above 2147483647
     * is reset to 0 on the next advanceBundleAndDeliveryIndex.
     */
    public final void setDeliveryIndex(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= deliveryIndex != value;
        deliveryIndex = value;
    }

    public final void setSequenceIndex(int value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= sequenceIndex != value;
        sequenceIndex = value;
    }

    public final String getFirebaseAppId() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return firebaseAppId;
    }

    public final Boolean getAdStorageConsent() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return adStorageConsent;
    }

    public final void setLastEventId(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastEventId != value;
        lastEventId = value;
    }

    /**
     * This class has no setter for failureCount, so it changes only through direct field writes,
     * which do not raise dirty.
     */
    public final int getFailureCount() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return failureCount;
    }

    /**
     * Returns the pending payload and clears it through setPendingPayload, so dirty rises only if
     * a non-null value was held. Holding "a", it returns "a" and then null on the next call.
     */
    public final String consumePendingPayload() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        String result = pendingPayload;
        setPendingPayload(null);
        return result;
    }

    /**
     * Objects.equals treats two nulls as equal and compares strings by content, so setting an
     * equal string does not mark the record dirty.
     */
    public final void setPendingPayload(String value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= !Objects.equals(pendingPayload, value);
        pendingPayload = value;
    }

    public final boolean isConsentUpdated() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return consentUpdated;
    }

    /**
     * Compares by list equality, so a new list with the same elements in the same order changes
     * nothing. On a change it stores a fresh ArrayList copy, so later edits to the caller's list
     * do not reach this record. Null clears the field.
     */
    public final void setTriggerUris(List value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        if (!Objects.equals(triggerUris, value)) {
            dirty = true;
            if (value != null) {
                triggerUris = new ArrayList(value);
            } else {
                triggerUris = null;
            }
        }
    }

    public final void setLastRequestTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastRequestTime != value;
        lastRequestTime = value;
    }

    public final void setLastMeasurementTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastMeasurementTime != value;
        lastMeasurementTime = value;
    }

    public final void setLastBatchTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastBatchTime != value;
        lastBatchTime = value;
    }

    public final String getCampaignSource() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return campaignSource;
    }

    /**
     * appId is final, yet reading it still goes through the worker thread assertion.
     */
    public final String getAppId() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return appId;
    }

    public final void setFirebaseInstallationId(String value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= !Objects.equals(firebaseInstallationId, value);
        firebaseInstallationId = value;
    }

    public final void setAppInstanceId(String value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        // TextUtils.isEmpty maps both null and an empty string to null before the comparison, so
        // switching between those two never raises dirty.
        if (true == TextUtils.isEmpty(value)) {
            value = null;
        }
        dirty |= !Objects.equals(appInstanceId, value);
        appInstanceId = value;
    }

    public final String getGmpAppId() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return gmpAppId;
    }

    public final void setGmpAppId(String value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= !Objects.equals(gmpAppId, value);
        gmpAppId = value;
    }

    public final String getAppInstanceId() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return appInstanceId;
    }

    public final void setAppName(String value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= !Objects.equals(appName, value);
        appName = value;
    }

    public final String getAppVersion() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return appVersion;
    }

    public final void setLastEventTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastEventTime != value;
        lastEventTime = value;
    }

    public final void setAppVersion(String value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= !Objects.equals(appVersion, value);
        appVersion = value;
    }

    public final void setAppLastOpenTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= appLastOpenTime != value;
        appLastOpenTime = value;
    }

    public final String getFirebaseInstallationId() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return firebaseInstallationId;
    }

    public final void setLastResetTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= lastResetTime != value;
        lastResetTime = value;
    }

    public final void setFirstOpenTime(long value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= firstOpenTime != value;
        firstOpenTime = value;
    }

    /**
     * Returns 0 until setFirstOpenTime stores a value, since the field starts at the long default.
     */
    public final long getFirstOpenTime() {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        return firstOpenTime;
    }

    /**
     * Unlike setAppInstanceId, this stores an empty string as it is, so an empty key and null
     * count as different values and switching between them raises dirty.
     */
    public final void setAppKey(String value) {
        TaskScheduler sessionComponent = core.sessionComponent;
        MeasurementCore.requireInitializedComponent(sessionComponent);
        sessionComponent.assertWorkerThread();
        dirty |= !Objects.equals(appKey, value);
        appKey = value;
    }
}
