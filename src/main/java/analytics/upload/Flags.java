/*
 * Builds the measurement feature flags as public static final FeatureFlag constants, each created
 * once in the static block through createFlag from a remote key string, a boxed default value and
 * a supplier read from another class's static member (null in four calls). createFlag also appends
 * every flag built with cached set to true to the shared synchronized cachedFlags list, and the
 * static block adds six such entries. cachedFlags is declared above the static block, so Java
 * initializes it first, and the block's createFlag calls depend on that order. Boxed locals such
 * as oneHourMillis are shared by several flags, so editing one changes the default of every flag
 * that reuses it.
 */
package analytics.upload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import confirm.ConfirmClickListener;

import audio.AudioSdkConfig;
import app.util5.BatteryTask;

import device.DeviceSettingUtil;

import app.cache4.CleanupCallback;
import app.cache4.ResultCode;

import bitmappool.ReleaseCallback;

import app.callbacks.ResultFlagHandler;

import dialog.DialogClickListener;

import app.settings.FlagProvider;

import app.heartbeat.DismissListener;

import app.settings3.PermissionRequest;

import app.media.DialogCancelListener;

import app.player.callback.PlayerCallbackHub;

import app.util.ActivityHolder;
import app.util.CommandMessage;

import app.state.AppUpdater;

import app.flags.FlagValueProvider;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly; its
 * fields are fixed once class initialization finishes, except for the contents of cachedFlags.
 */
public abstract class Flags {
    // Flags created with cached = true are collected here as well
    public static final List cachedFlags = Collections.synchronizedList(new ArrayList());
    /**
     * Each of these final fields is assigned exactly once in the static block, and Java rejects
     * the class if an assignment is dropped or doubled. A field's name does not have to match the
     * key string passed with it.
     */
    public static final FeatureFlag adIdCacheTime;
    public static final FeatureFlag appUninstalledAdIdCacheTime;
    public static final FeatureFlag monitoringSamplePeriodMillis;
    public static final FeatureFlag configCacheTime;
    public static final FeatureFlag configUrlScheme;
    public static final FeatureFlag configUrlAuthority;
    public static final FeatureFlag uploadMaxBundles;
    public static final FeatureFlag uploadMaxBatchSize;
    public static final FeatureFlag uploadMaxBundleSize;
    public static final FeatureFlag uploadMaxEventsPerBundle;
    public static final FeatureFlag uploadMaxEventsPerDay;
    public static final FeatureFlag uploadMaxErrorEventsPerDay;
    public static final FeatureFlag uploadMaxPublicEventsPerDay;
    public static final FeatureFlag uploadMaxConversionsPerDay;
    public static final FeatureFlag uploadMaxRealtimeEventsPerDay;
    public static final FeatureFlag storeMaxStoredEventsPerApp;
    public static final FeatureFlag uploadUrl;
    public static final FeatureFlag sgtmGoogleSignalUrl;
    public static final FeatureFlag sgtmServiceUploadAppsList;
    public static final FeatureFlag sgtmUploadBackoffHttpCodes;
    public static final FeatureFlag sgtmUploadRetryInterval;
    public static final FeatureFlag sgtmUploadRetryMaxWait;
    public static final FeatureFlag sgtmBatchRetryInterval;
    public static final FeatureFlag sgtmBatchRetryMaxWait;
    public static final FeatureFlag sgtmBatchRetryMaxCount;
    public static final FeatureFlag sgtmUploadMaxQueuedBatches;
    public static final FeatureFlag sgtmUploadBatchesRetrievalLimit;
    public static final FeatureFlag sgtmUploadMinDelayAfterStartup;
    public static final FeatureFlag sgtmUploadMinDelayAfterBroadcast;
    public static final FeatureFlag sgtmUploadMinDelayAfterBackground;
    public static final FeatureFlag sgtmBatchLongQueuingThreshold;
    public static final FeatureFlag uploadBackoffPeriod;
    public static final FeatureFlag uploadInterval;
    public static final FeatureFlag realtimeUploadInterval;
    public static final FeatureFlag debugUploadInterval;
    public static final FeatureFlag uploadMinimumDelay;
    public static final FeatureFlag alarmManagerMinimumInterval;
    public static final FeatureFlag staleDataDeletionInterval;
    public static final FeatureFlag refreshBlacklistedConfigInterval;
    public static final FeatureFlag initialUploadDelayTime;
    public static final FeatureFlag uploadRetryTime;
    public static final FeatureFlag uploadRetryCount;
    public static final FeatureFlag uploadMaxQueueTime;
    public static final FeatureFlag googleSignalMaxQueueTime;
    public static final FeatureFlag lifetimeValueMaxCurrencyTracked;
    public static final FeatureFlag audienceFilterResultMaxCount;
    public static final FeatureFlag uploadMaxPublicUserProperties;
    public static final FeatureFlag uploadMaxEventNameCardinality;
    public static final FeatureFlag uploadMaxPublicEventParams;
    public static final FeatureFlag serviceClientIdleDisconnectMillis;
    public static final FeatureFlag serviceClientReconnectMillis;
    public static final FeatureFlag testBooleanFlag;
    public static final FeatureFlag testStringFlag;
    public static final FeatureFlag testLongFlag;
    public static final FeatureFlag testIntFlag;
    public static final FeatureFlag testDoubleFlag;
    public static final FeatureFlag uploadMaxItemScopedCustomParameters;
    public static final FeatureFlag uploadMaxEventParameterValueLength;
    public static final FeatureFlag maxBundlesPerIteration;
    public static final FeatureFlag sdkAttributionCacheTtl;
    public static final FeatureFlag redactionAppInstanceIdTtl;
    public static final FeatureFlag rbAttributionClientMinAdServicesVersion;
    public static final FeatureFlag dmaConsentMaxDailyDcuRealtimeEvents;
    public static final FeatureFlag rbAttributionUriScheme;
    public static final FeatureFlag rbAttributionUriAuthority;
    public static final FeatureFlag rbAttributionUriPath;
    public static final FeatureFlag sessionEngagementInterval;
    public static final FeatureFlag rbAttributionAppAllowlist;
    public static final FeatureFlag rbAttributionUserProperties;
    public static final FeatureFlag rbAttributionEventParams;
    public static final FeatureFlag rbAttributionQueryParametersToRemove;
    public static final FeatureFlag rbAttributionMaxQueueTime;
    public static final FeatureFlag rbAttributionMaxRetryDelaySeconds;
    public static final FeatureFlag rbAttributionClientMinTimeAfterBootSeconds;
    public static final FeatureFlag rbMaxTriggerRegistrationsPerDay;
    public static final FeatureFlag configBundleForAllAppsOnBackgrounded;
    public static final FeatureFlag configNotifyTriggerUrisOnBackgrounded;
    public static final FeatureFlag rbAttributionNotifyAppDelayMillis;
    public static final FeatureFlag uploadDiagnosticUploadInterval;
    public static final FeatureFlag qualityChecksum;
    public static final FeatureFlag audienceUseBundleEndTimestampForNonSequencePropertyFilters;
    public static final FeatureFlag audienceRefreshEventCountFiltersTimestamp;
    public static final FeatureFlag audienceUseBundleTimestampForEventCountFilters;
    public static final FeatureFlag sdkCollectionLastDeepLinkReferrerCampaign2;
    public static final FeatureFlag integrationDisableFirebaseInstanceId;
    public static final FeatureFlag collectionServiceUpdateWithAnalyticsFix;
    public static final FeatureFlag serviceStorageConsentSupportVersion;
    public static final FeatureFlag serviceStoreNullSafelist;
    public static final FeatureFlag serviceStoreSafelist;
    public static final FeatureFlag sessionStitchingTokenEnabled;
    public static final FeatureFlag sgtmClientUploadOnBackgroundedDev;
    public static final FeatureFlag rbAttributionService;
    public static final FeatureFlag rbAttributionClient2;
    public static final FeatureFlag rbAttributionUuidGeneration;
    public static final FeatureFlag rbAttributionEnableTriggerRedaction;
    public static final FeatureFlag clientSessionsEnableFixBackgroundEngagement;
    public static final FeatureFlag rbAttributionServiceTriggerUrisHighPriority;
    public static final FeatureFlag experimentEnablePhenotypeExperimentReporting;
    public static final FeatureFlag experimentEnablePassthroughExperimentReporting;
    public static final FeatureFlag setDefaultEventParametersFixServiceRequestOrdering;
    public static final FeatureFlag setDefaultEventParametersFixAppUpdateLogging;
    public static final FeatureFlag serviceFixStopBundlingBug;
    public static final FeatureFlag gbraidCampaignStopLgclid;
    public static final FeatureFlag gbraidCampaignDeepLinkUrl;
    public static final FeatureFlag gbraidCampaignParamsTriggeringInfoUpdate;
    public static final FeatureFlag edpbService;
    public static final FeatureFlag edpbEventsCachedInNoDataMode;
    public static final FeatureFlag robustTimeSource2;
    public static final FeatureFlag manualIapLoggingClientService;
    public static final FeatureFlag dsidConsentOnlyAppAllowlist1;
    public static final FeatureFlag dsidConsentOnlyAppAllowlist2;
    public static final FeatureFlag dsidConsentOnlyAppAllowlist3;
    public static final FeatureFlag diagnosticsEnabled;

    static {
        Collections.synchronizedSet(new HashSet());
        // Boxed defaults are held in locals so that several flags share one object:
        // tenSecondsMillis feeds both the ad-id cache time and the realtime upload interval, so
        // changing it moves both. The literal's suffix sets the boxed type: 10000L becomes a Long,
        // while a bare 50000 further down becomes an Integer, and createFlag stores whichever it
        // gets as an Object.
        Long tenSecondsMillis = 10000L;
        adIdCacheTime = createFlag("measurement.ad_id_cache_time", tenSecondsMillis, DialogClickListener.adIdCacheTime, false);
        // oneHourMillis, 60 × 60 × 1000 = 3600000, is reused by five calls: the uninstalled-app
        // ad-id cache time, the window interval that keeps no field, the upload interval, the
        // session engagement interval and the diagnostic upload interval.
        Long oneHourMillis = (Long) 3600000L;
        appUninstalledAdIdCacheTime = createFlag("measurement.app_uninstalled_additional_ad_id_cache_time", oneHourMillis, PermissionRequest.KIND_21, false);
        // oneDayMillis, 24 × oneHourMillis = 86400000, is the default of the monitoring sample
        // period, the config cache time and the stale data deletion interval.
        Long oneDayMillis = (Long) 86400000L;
        monitoringSamplePeriodMillis = createFlag("measurement.monitoring.sample_period_millis", oneDayMillis, FlagProvider.SAMPLE_PERIOD_SUPPLIER, false);
        configCacheTime = createFlag("measurement.config.cache_time", oneDayMillis, BatteryTask.cacheTime, false);
        configUrlScheme = createFlag("measurement.config.url_scheme", "https", PlayerCallbackHub.TYPE_CONFIG_BATCH, false);
        configUrlAuthority = createFlag("measurement.config.url_authority", "app-measurement.com", ReleaseCallback.urlAuthorityFlag, false);
        // hundred backs four Integer flags: max bundles, max public user properties, max public
        // event params and max bundles per iteration.
        Integer hundred = 100;
        uploadMaxBundles = createFlag("measurement.upload.max_bundles", hundred, FlagValueProvider.max_bundles, false);
        // sixtyFourKb, 65536 or 2 to the 16th, is shared by the batch size and bundle size limits,
        // so both start out equal.
        Integer sixtyFourKb = 65536;
        uploadMaxBatchSize = createFlag("measurement.upload.max_batch_size", sixtyFourKb, DismissListener.intFlagSupplier, false);
        uploadMaxBundleSize = createFlag("measurement.upload.max_bundle_size", sixtyFourKb, DeviceSettingUtil.uploadMaxBundleSize, false);
        Integer thousand = 1000;
        uploadMaxEventsPerBundle = createFlag("measurement.upload.max_events_per_bundle", thousand, ActivityHolder.maxEventsPerBundle, false);
        Integer hundredThousand = 100000;
        uploadMaxEventsPerDay = createFlag("measurement.upload.max_events_per_day", hundredThousand, ResultFlagHandler.uploadMaxEventsPerDay, false);
        uploadMaxErrorEventsPerDay = createFlag("measurement.upload.max_error_events_per_day", thousand, FlagValueProvider.max_error_events_per_day, false);
        // Inline int literals such as 50000 and 10000 box to Integer here, the same type the
        // shared count locals above give the other per-day limits.
        uploadMaxPublicEventsPerDay = createFlag("measurement.upload.max_public_events_per_day", 50000, ConfirmClickListener.uploadMaxPublicEventsPerDay, false);
        uploadMaxConversionsPerDay = createFlag("measurement.upload.max_conversions_per_day", 10000, AudioSdkConfig.uploadMaxConversionsPerDay, false);
        Integer ten = 10;
        uploadMaxRealtimeEventsPerDay = createFlag("measurement.upload.max_realtime_events_per_day", ten, BatteryTask.maxRealtimeEvents, false);
        storeMaxStoredEventsPerApp = createFlag("measurement.store.max_stored_events_per_app", hundredThousand, DeviceSettingUtil.storeMaxStoredEventsPerApp, false);
        uploadUrl = createFlag("measurement.upload.url", "https://app-measurement.com/a", CleanupCallback.INSTANCE_22, false);
        sgtmGoogleSignalUrl = createFlag("measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d", ResultCode.TYPE_GOOGLE_SIGNAL, false);
        sgtmServiceUploadAppsList = createFlag("measurement.sgtm.service_upload_apps_list", "", ReleaseCallback.uploadAppsListFlag, false);
        // The default is one string of comma-separated status codes, stored as it stands;
        // createFlag does no splitting or validation, so a malformed list here is passed along
        // unchanged.
        sgtmUploadBackoffHttpCodes = createFlag("measurement.sgtm.upload.backoff_http_codes", "404,429,503,504", ResultFlagHandler.sgtmUploadBackoffHttpCodes, false);
        // tenMinutesMillis, 600000, is shared by the upload retry interval and the minimum delay
        // after backgrounding; sixHoursMillis on the next lines, 21600000 or 36 of these
        // intervals, caps both the upload and the batch retry waits.
        Long tenMinutesMillis = (Long) 600000L;
        sgtmUploadRetryInterval = createFlag("measurement.sgtm.upload.retry_interval", tenMinutesMillis, DialogClickListener.sgtmUploadRetryInterval, false);
        Long sixHoursMillis = (Long) 21600000L;
        sgtmUploadRetryMaxWait = createFlag("measurement.sgtm.upload.retry_max_wait", sixHoursMillis, DismissListener.longFlagSupplier, false);
        // thirtyMinutesMillis, 1800000, is reused for the general upload retry time further down,
        // so the batch retry interval and the upload retry time move together.
        Long thirtyMinutesMillis = (Long) 1800000L;
        sgtmBatchRetryInterval = createFlag("measurement.sgtm.batch.retry_interval", thirtyMinutesMillis, PermissionRequest.KIND_22, false);
        sgtmBatchRetryMaxWait = createFlag("measurement.sgtm.batch.retry_max_wait", sixHoursMillis, DialogCancelListener.KIND_22, false);
        sgtmBatchRetryMaxCount = createFlag("measurement.sgtm.batch.retry_max_count", ten, PlayerCallbackHub.TYPE_CONFIG_URL, false);
        sgtmUploadMaxQueuedBatches = createFlag("measurement.sgtm.upload.max_queued_batches", 5000, ActivityHolder.maxQueuedBatches, false);
        sgtmUploadBatchesRetrievalLimit = createFlag("measurement.sgtm.upload.batches_retrieval_limit", 5, CommandMessage.variantTwentyTwo, false);
        // fiveSecondsMillis also sets the service client's idle disconnect delay, and
        // oneSecondMillis below also sets the debug upload interval and the reconnect delay.
        Long fiveSecondsMillis = (Long) 5000L;
        sgtmUploadMinDelayAfterStartup = createFlag("measurement.sgtm.upload.min_delay_after_startup", fiveSecondsMillis, AppUpdater.sgtmUploadMinDelayAfterStartup, false);
        Long oneSecondMillis = (Long) 1000L;
        sgtmUploadMinDelayAfterBroadcast = createFlag("measurement.sgtm.upload.min_delay_after_broadcast", oneSecondMillis, FlagValueProvider.sgtm_upload_min_delay_after_broadcast, false);
        sgtmUploadMinDelayAfterBackground = createFlag("measurement.sgtm.upload.min_delay_after_background", tenMinutesMillis, ConfirmClickListener.sgtmUploadMinDelayAfterBackground, false);
        // fourHoursMillis, 14400000, is used only for the long-queuing threshold.
        Long fourHoursMillis = 14400000L;
        sgtmBatchLongQueuingThreshold = createFlag("measurement.sgtm.batch.long_queuing_threshold", fourHoursMillis, AudioSdkConfig.sgtmBatchLongQueuingThreshold, false);
        // 43200000L is twelve times oneHourMillis, but it is written inline, so editing the hour
        // local does not move it.
        uploadBackoffPeriod = createFlag("measurement.upload.backoff_period", 43200000L, DeviceSettingUtil.uploadBackoffPeriod, false);
        createFlag("measurement.upload.window_interval", oneHourMillis, CleanupCallback.INSTANCE_23, false);
        uploadInterval = createFlag("measurement.upload.interval", oneHourMillis, ResultCode.TYPE_UPLOAD_INTERVAL, false);
        realtimeUploadInterval = createFlag("measurement.upload.realtime_upload_interval", tenSecondsMillis, ReleaseCallback.realtimeUploadIntervalFlag, false);
        debugUploadInterval = createFlag("measurement.upload.debug_upload_interval", oneSecondMillis, ResultFlagHandler.handler23, false);
        // These inline longs keep the L suffix so they box to Long like the shared time locals:
        // 500 for the minimum delay, 60000 for the alarm interval and 15000 for the initial upload
        // delay. Dropping the suffix would store an Integer instead.
        uploadMinimumDelay = createFlag("measurement.upload.minimum_delay", 500L, DialogClickListener.uploadMinimumDelay, false);
        alarmManagerMinimumInterval = createFlag("measurement.alarm_manager.minimum_interval", 60000L, FlagProvider.ALARM_INTERVAL_SUPPLIER, false);
        staleDataDeletionInterval = createFlag("measurement.upload.stale_data_deletion_interval", oneDayMillis, DismissListener.staleDataFlagSupplier, false);
        // oneWeekMillis, 7 × oneDayMillis = 604800000, is reused for the attribution cache
        // time-to-live.
        Long oneWeekMillis = (Long) 604800000L;
        refreshBlacklistedConfigInterval = createFlag("measurement.upload.refresh_blacklisted_config_interval", oneWeekMillis, PermissionRequest.KIND_23, false);
        initialUploadDelayTime = createFlag("measurement.upload.initial_upload_delay_time", 15000L, DialogCancelListener.KIND_23, false);
        uploadRetryTime = createFlag("measurement.upload.retry_time", thirtyMinutesMillis, ActivityHolder.retryTime, false);
        // The retry count 6 boxes to an Integer because it is a count, even though it sits among
        // Long durations.
        uploadRetryCount = createFlag("measurement.upload.retry_count", 6, CommandMessage.variantTwentyThree, false);
        // 518400000L equals 6 × oneDayMillis, and 300000L on the next line equals half of
        // tenMinutesMillis; both are inline Longs that no shared local controls.
        uploadMaxQueueTime = createFlag("measurement.upload.max_queue_time", 518400000L, AppUpdater.uploadMaxQueueTime, false);
        googleSignalMaxQueueTime = createFlag("measurement.upload.google_signal_max_queue_time", 300000L, FlagValueProvider.google_signal_max_queue_time, false);
        lifetimeValueMaxCurrencyTracked = createFlag("measurement.lifetimevalue.max_currency_tracked", 4, ConfirmClickListener.lifetimeValueMaxCurrencyTracked, false);
        audienceFilterResultMaxCount = createFlag("measurement.audience.filter_result_max_count", 200, AudioSdkConfig.audienceFilterResultMaxCount, false);
        // These three calls pass null as the supplier, as does the checksum flag further down;
        // createFlag hands the null to the FeatureFlag constructor unchanged and does no check of
        // its own.
        uploadMaxPublicUserProperties = createFlag("measurement.upload.max_public_user_properties", hundred, null, false);
        uploadMaxEventNameCardinality = createFlag("measurement.upload.max_event_name_cardinality", 2000, null, false);
        uploadMaxPublicEventParams = createFlag("measurement.upload.max_public_event_params", hundred, null, false);
        serviceClientIdleDisconnectMillis = createFlag("measurement.service_client.idle_disconnect_millis", fiveSecondsMillis, BatteryTask.idleDisconnect, false);
        serviceClientReconnectMillis = createFlag("measurement.service_client.reconnect_millis", oneSecondMillis, DeviceSettingUtil.serviceClientReconnectMillis, false);
        // falseValue and trueValue are the boxed Boolean constants, shared by every boolean flag
        // below, so each boolean default is one of these two objects.
        Boolean falseValue = (Boolean) Boolean.FALSE;
        // The five test flags cover each default type used in this block, Boolean, String, Long,
        // Integer and Double, each with its own default value.
        testBooleanFlag = createFlag("measurement.test.test_boolean_flag", falseValue, CleanupCallback.INSTANCE_24, false);
        testStringFlag = createFlag("measurement.test.test_string_flag", "---", ResultCode.TYPE_ENGAGEMENT, false);
        Long minusOne = (Long) (-1L);
        testLongFlag = createFlag("measurement.test.test_long_flag", minusOne, ResultFlagHandler.handler24, false);
        // The result is not kept in a field, but cached is true, so the flag stays reachable as
        // the first entry createFlag appends to cachedFlags.
        createFlag("measurement.test.test_cached_long_flag", minusOne, DialogClickListener.testCachedLongFlag, true);
        testIntFlag = createFlag("measurement.test.test_int_flag", -2, FlagProvider.TEST_INT_SUPPLIER, false);
        Double testDouble = -3.0;
        testDoubleFlag = createFlag("measurement.test.test_double_flag", testDouble, DismissListener.doubleFlagSupplier, false);
        createFlag("measurement.experiment.max_ids", 50, PermissionRequest.KIND_24, false);
        uploadMaxItemScopedCustomParameters = createFlag("measurement.upload.max_item_scoped_custom_parameters", 27, DialogCancelListener.KIND_24, false);
        // Cached as well, so it becomes the second entry in cachedFlags; the list order follows
        // the order of these calls.
        uploadMaxEventParameterValueLength = createFlag("measurement.upload.max_event_parameter_value_length", 500, PlayerCallbackHub.TYPE_CONFIG_LENGTH, true);
        maxBundlesPerIteration = createFlag("measurement.max_bundles_per_iteration", hundred, ActivityHolder.maxBundlesPerIteration, false);
        sdkAttributionCacheTtl = createFlag("measurement.sdk.attribution.cache.ttl", oneWeekMillis, CommandMessage.variantTwentyFour, false);
        Long twoHoursMillis = (Long) 7200000L;
        redactionAppInstanceIdTtl = createFlag("measurement.redaction.app_instance_id.ttl", twoHoursMillis, AppUpdater.redactionAppInstanceIdTtl, false);
        rbAttributionClientMinAdServicesVersion = createFlag("measurement.rb.attribution.client.min_ad_services_version", 7, ConfirmClickListener.rbAttributionClientMinAdServicesVersion, false);
        dmaConsentMaxDailyDcuRealtimeEvents = createFlag("measurement.dma_consent.max_daily_dcu_realtime_events", 1, AudioSdkConfig.dmaConsentMaxDailyDcuRealtimeEvents, false);
        rbAttributionUriScheme = createFlag("measurement.rb.attribution.uri_scheme", "https", BatteryTask.uriScheme, false);
        rbAttributionUriAuthority = createFlag("measurement.rb.attribution.uri_authority", "google-analytics.com", DeviceSettingUtil.rbAttributionUriAuthority, false);
        rbAttributionUriPath = createFlag("measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion", CleanupCallback.INSTANCE_25, false);
        sessionEngagementInterval = createFlag("measurement.session.engagement_interval", oneHourMillis, ResultCode.TYPE_SESSION_INTERVAL, false);
        rbAttributionAppAllowlist = createFlag("measurement.rb.attribution.app_allowlist", "", ReleaseCallback.attributionAllowlistFlag, false);
        rbAttributionUserProperties = createFlag("measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot", ResultFlagHandler.rbAttributionUserProperties, false);
        rbAttributionEventParams = createFlag("measurement.rb.attribution.event_params", "value|currency", DialogClickListener.rbAttributionEventParams, false);
        rbAttributionQueryParametersToRemove = createFlag("measurement.rb.attribution.query_parameters_to_remove", "", FlagProvider.RB_QUERY_SUPPLIER, false);
        // tenDaysMillis, 10 × oneDayMillis = 864000000, is used only for the attribution max queue
        // time.
        Long tenDaysMillis = (Long) 864000000L;
        rbAttributionMaxQueueTime = createFlag("measurement.rb.attribution.max_queue_time", tenDaysMillis, PermissionRequest.KIND_25, false);
        // The key names give seconds for these two values, 16 and 90, unlike the millisecond
        // locals around them, so reusing one of those locals here would change the unit.
        rbAttributionMaxRetryDelaySeconds = createFlag("measurement.rb.attribution.max_retry_delay_seconds", 16, DialogCancelListener.KIND_25, false);
        rbAttributionClientMinTimeAfterBootSeconds = createFlag("measurement.rb.attribution.client.min_time_after_boot_seconds", 90, PlayerCallbackHub.TYPE_CONFIG_ATTRIBUTION, false);
        createFlag("measurement.rb.attribution.max_trigger_uris_queried_at_once", 0, ActivityHolder.maxTriggerUris, false);
        rbMaxTriggerRegistrationsPerDay = createFlag("measurement.rb.max_trigger_registrations_per_day", thousand, CommandMessage.variantTwentyFive, false);
        Boolean trueValue = (Boolean) Boolean.TRUE;
        configBundleForAllAppsOnBackgrounded = createFlag("measurement.config.bundle_for_all_apps_on_backgrounded", trueValue, AppUpdater.configBundleForAllAppsOnBackgrounded, false);
        configNotifyTriggerUrisOnBackgrounded = createFlag("measurement.config.notify_trigger_uris_on_backgrounded", trueValue, FlagValueProvider.config_notify_trigger_uris_on_backgrounded, false);
        rbAttributionNotifyAppDelayMillis = createFlag("measurement.rb.attribution.notify_app_delay_millis", 3000, ConfirmClickListener.rbAttributionNotifyAppDelayMillis, false);
        createFlag("measurement.config.default_flag_values", trueValue, AudioSdkConfig.configDefaultFlagValues, false);
        uploadDiagnosticUploadInterval = createFlag("measurement.upload.diagnostic_upload_interval", oneHourMillis, BatteryTask.attributionWindow, false);
        qualityChecksum = createFlag("measurement.quality.checksum", falseValue, null, false);
        audienceUseBundleEndTimestampForNonSequencePropertyFilters = createFlag("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", falseValue, CleanupCallback.INSTANCE_26, false);
        audienceRefreshEventCountFiltersTimestamp = createFlag("measurement.audience.refresh_event_count_filters_timestamp", falseValue, ResultCode.audienceRefreshEventCountFiltersTimestamp, false);
        // Besides this one, the cached flags are the two above and the upload-on-backgrounded,
        // attribution service and attribution client2 flags just below, which gives six entries in
        // cachedFlags once the static block ends.
        audienceUseBundleTimestampForEventCountFilters = createFlag("measurement.audience.use_bundle_timestamp_for_event_count_filters", falseValue, ReleaseCallback.audienceUseBundleTimestampForEventCountFilters, true);
        sdkCollectionLastDeepLinkReferrerCampaign2 = createFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", falseValue, ResultFlagHandler.sdkCollectionLastDeepLinkReferrerCampaign2, false);
        integrationDisableFirebaseInstanceId = createFlag("measurement.integration.disable_firebase_instance_id", falseValue, DialogClickListener.integrationDisableFirebaseInstanceId, false);
        collectionServiceUpdateWithAnalyticsFix = createFlag("measurement.collection.service.update_with_analytics_fix", falseValue, FlagProvider.MONITOR_BOOL_SUPPLIER, false);
        serviceStorageConsentSupportVersion = createFlag("measurement.service.storage_consent_support_version", 203600, DismissListener.batchSizeSupplier, false);
        serviceStoreNullSafelist = createFlag("measurement.service.store_null_safelist", trueValue, PermissionRequest.serviceStoreNullSafelist, false);
        serviceStoreSafelist = createFlag("measurement.service.store_safelist", trueValue, DialogCancelListener.serviceStoreSafelist, false);
        sessionStitchingTokenEnabled = createFlag("measurement.session_stitching_token_enabled", falseValue, PlayerCallbackHub.TYPE_CONFIG_FLAG, false);
        sgtmClientUploadOnBackgroundedDev = createFlag("measurement.sgtm.client.upload_on_backgrounded.dev", falseValue, CommandMessage.sgtmClientUploadOnBackgroundedDev, true);
        rbAttributionService = createFlag("measurement.rb.attribution.service", trueValue, AppUpdater.rbAttributionService, true);
        rbAttributionClient2 = createFlag("measurement.rb.attribution.client2", trueValue, FlagValueProvider.rb_attribution_client2, true);
        rbAttributionUuidGeneration = createFlag("measurement.rb.attribution.uuid_generation", trueValue, ConfirmClickListener.rbAttributionUuidGeneration, false);
        rbAttributionEnableTriggerRedaction = createFlag("measurement.rb.attribution.enable_trigger_redaction", trueValue, AudioSdkConfig.rbAttributionEnableTriggerRedaction, false);
        clientSessionsEnableFixBackgroundEngagement = createFlag("measurement.client.sessions.enable_fix_background_engagement", trueValue, PlayerCallbackHub.TYPE_CONFIG_DEFAULT, false);
        createFlag("measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", trueValue, BatteryTask.enableAttribution, false);
        createFlag("measurement.remove_conflicting_first_party_apis.dev", falseValue, DeviceSettingUtil.removeConflictingFirstPartyApis, false);
        rbAttributionServiceTriggerUrisHighPriority = createFlag("measurement.rb.attribution.service.trigger_uris_high_priority", trueValue, CleanupCallback.INSTANCE_27, false);
        experimentEnablePhenotypeExperimentReporting = createFlag("measurement.experiment.enable_phenotype_experiment_reporting", trueValue, ResultCode.experimentEnablePhenotypeExperimentReporting, false);
        experimentEnablePassthroughExperimentReporting = createFlag("measurement.experiment.enable_passthrough_experiment_reporting", trueValue, ReleaseCallback.experimentEnablePassthroughExperimentReporting, false);
        setDefaultEventParametersFixServiceRequestOrdering = createFlag("measurement.set_default_event_parameters.fix_service_request_ordering", falseValue, ResultFlagHandler.setDefaultEventParametersFixServiceRequestOrdering, false);
        setDefaultEventParametersFixAppUpdateLogging = createFlag("measurement.set_default_event_parameters.fix_app_update_logging", trueValue, ReleaseCallback.setDefaultEventParametersFixAppUpdateLogging, false);
        serviceFixStopBundlingBug = createFlag("measurement.service.fix_stop_bundling_bug", trueValue, DismissListener.serviceFixStopBundlingBug, false);
        gbraidCampaignStopLgclid = createFlag("measurement.gbraid_campaign.stop_lgclid", falseValue, DismissListener.gbraidCampaignStopLgclid, false);
        gbraidCampaignDeepLinkUrl = createFlag("measurement.gbraid_campaign.deep_link_url", falseValue, FlagProvider.DEFAULT_BOOL_SUPPLIER, false);
        // The key's spelling "compaign" is part of the lookup string. Correcting it would change
        // which remote value is matched. Its supplier, KIND_21, reads the "campaign" spelling.
        gbraidCampaignParamsTriggeringInfoUpdate = createFlag("measurement.gbraid_compaign.compaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid", DialogCancelListener.KIND_21, false);
        edpbService = createFlag("measurement.edpb.service", falseValue, FlagProvider.ANALYTICS_SUPPLIER, false);
        edpbEventsCachedInNoDataMode = createFlag("measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp", PlayerCallbackHub.TYPE_CONFIG_SEEK, false);
        robustTimeSource2 = createFlag("measurement.robust_time_source_2", falseValue, DialogCancelListener.robustTimeSource2, false);
        manualIapLoggingClientService = createFlag("measurement.manual_iap_logging.client_service", falseValue, PermissionRequest.manualIapLoggingClientService, false);
        // The three allowlist flags share a key prefix and an empty default but take their
        // suppliers from three different classes.
        dsidConsentOnlyAppAllowlist1 = createFlag("measurement.dsid_consent_only.app_allowlist1", "", ActivityHolder.stringFlag, false);
        dsidConsentOnlyAppAllowlist2 = createFlag("measurement.dsid_consent_only.app_allowlist2", "", CommandMessage.dsidConsentOnlyAppAllowlist2, false);
        dsidConsentOnlyAppAllowlist3 = createFlag("measurement.dsid_consent_only.app_allowlist3", "", AppUpdater.dsidConsentOnlyAppAllowlist3, false);
        // This is the last flag created. Once this line runs, every final field above holds its
        // FeatureFlag and cachedFlags holds its six entries from the static block.
        diagnosticsEnabled = createFlag("measurement.diagnostics.enabled", falseValue, DialogClickListener.diagnosticsEnabled, false);
    }

    /**
     * Builds one FeatureFlag from the key, the boxed default and the supplier, appends it to
     * cachedFlags only when cached is true, and returns it either way. Nothing checks for
     * duplicates, so two calls with the same key yield two separate objects, and two list entries
     * if both are cached. Null arguments are forwarded to the FeatureFlag constructor without any
     * check here.
     */
    public static FeatureFlag createFlag(String name, Object defaultValue, Supplier supplier, boolean cached) {
        FeatureFlag featureFlag = new FeatureFlag(name, defaultValue, supplier);
        if (cached) {
            // This is the only place in the class that adds to cachedFlags; the add goes through
            // the synchronized wrapper, so concurrent callers append one at a time.
            cachedFlags.add(featureFlag);
        }
        return featureFlag;
    }
}
