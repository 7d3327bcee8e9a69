/*
 * Creates and holds the process-wide measurement core, which builds its components, hands out
 * checked access to them and answers whether measurement and data collection may run. The
 * constructor creates the storage, logger, utility, screen, analytics, reset, switch and scheduler
 * components in a fixed order, calling each one's setup method before building the next. It then
 * queues the rest of startup on the scheduler's worker thread. Fields such as eventStore, identity
 * and deepLinkStorage are not set in the constructor, and their getters throw until they are set
 * and initialized. The status checks assert the worker thread. The deferred deep-link callback
 * validates, logs, persists and broadcasts a server response.
 */
package analytics.upload;

import analytics.upload.BaseComponent;

import android.app.Application;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.o00O000_2;
import com.google.android.gms.internal.measurement.oOo000o0;
import com.google.android.gms.internal.measurement.zzdb;
import com.fenrofen.google.pay.ProductDetailsHandler;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import support.CleanupCallback;
import support.ResultCode;

import api.ApiClient;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.GoogleApi;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import compat.EditingPluginHolder;

import app.encoding.EncodingHelper;

import app.util.DispatchTask;

import app.callback11.MqttCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class MeasurementCore implements MeasurementListener {
    /**
     * Volatile so the double-checked locking in getInstance never returns a reference whose
     * construction another thread has not finished publishing.
     */
    public static volatile MeasurementCore instance;
    public ConsentManager eventStore;
    public LocaleInfo identity;
    public AnalyticsRequestBuilder deepLinkStorage;
    public SessionTracker sessionTracker;
    /**
     * Elapsed-realtime stamp of the last full check in isDataCollectionEnabled. Zero means no
     * check has run yet, which turns off the cached answer.
     */
    public long lastCheckElapsedMillis;
    public int retryCount;
    public int errorCount;
    /**
     * Cached result of isDataCollectionEnabled. It is null until the first full check.
     */
    public Boolean measurementOverride;
    public SessionCollector sessionCollector;
    /**
     * isDataCollectionEnabled throws while this is false, and the constructor never sets it.
     */
    public boolean initialized = false;
    public final AtomicInteger pendingTasks = new AtomicInteger(0);
    // Components created against this core; each counts itself in its constructor.
    public int modeView;
    public final CleanupCallback clock;
    public final Context appContext;
    public final boolean analyticsEnabled;
    /**
     * Volatile because getInstance can overwrite it from any thread after construction. Null means
     * no default was supplied, and getMeasurementStatus then does not return 7.
     */
    public volatile Boolean dataCollectionDefault;
    public final String appId;
    /**
     * Starts true. When false, getMeasurementStatus returns 8 before it looks at any preference or
     * metadata.
     */
    public volatile boolean active;
    public final Clock actionHost;
    public final long startTimeMillis;
    public final long startElapsedMillis;
    public final ConfigFlags configStore;
    public final NetworkManager storage;
    public final AppLogger logger;
    public final BundleUtils utils;
    public final AlarmDialogPositive alarmDialog;
    public final AdExposureTracker listeners;
    public final ScreenTracker appService;
    public final AnalyticsService deferredHelper;
    public final ResetManager eventBuilder;
    public final SwitchCheckListener eventRouter;
    public final TaskScheduler sessionComponent;

    public MeasurementCore(MeasurementParams measurementParams) {
        Context context = measurementParams.context;
        this.clock = new CleanupCallback(21);
        // The executor is also published globally, so code without a core reference reaches the
        // same instance.
        GlobalState.cleanupCallback = this.clock;
        this.appContext = context;
        this.analyticsEnabled = measurementParams.analyticsEnabled;
        this.dataCollectionDefault = measurementParams.dataCollectionDefault;
        this.appId = measurementParams.appId;
        this.active = true;
        // Double-checked locking on a static field. The object is rebuilt only when the field is
        // null or holds a different application context. If getApplicationContext returns null,
        // the raw context is used instead.
        if (com.google.android.gms.internal.measurement.s1.OooO0O0 == null && this.appContext != null) {
            synchronized (com.google.android.gms.internal.measurement.s1.OooO00o) {
                if (com.google.android.gms.internal.measurement.s1.OooO0O0 == null) {
                    synchronized (com.google.android.gms.internal.measurement.s1.OooO00o) {
                        com.google.android.gms.internal.measurement.i1 current = com.google.android.gms.internal.measurement.s1.OooO0O0;
                        Context applicationContext = this.appContext.getApplicationContext();
                        if (applicationContext == null) {
                            applicationContext = this.appContext;
                        }
                        if (current == null || current.OooO00o != applicationContext) {
                            if (current != null) {
                                Iterator iterator = com.google.android.gms.internal.measurement.j1.OooO00o.values().iterator();
                                if (iterator.hasNext()) {
                                    if (iterator.next() == null) {
                                        throw null;
                                    }
                                    throw new ClassCastException();
                                }
                                com.google.android.gms.internal.measurement.u1.OooO00o();
                            }
                            com.google.android.gms.internal.measurement.s1.OooO0O0 = new com.google.android.gms.internal.measurement.i1(applicationContext, EncodingHelper.wrap(new com.google.android.gms.internal.measurement.p1(applicationContext, 2)));
                            // Counts each time the static object above is replaced.
                            com.google.android.gms.internal.measurement.s1.OooO0OO.incrementAndGet();
                        }
                    }
                }
            }
        }
        this.actionHost = DefaultClock.getInstance();
        // Submits one API request named "com.google.android.gms.measurement#" plus the package
        // name, with an empty feature list.
        ApiClient apiClient = new com.google.android.gms.internal.measurement.a1(this.appContext, null, o00O000_2.o000oOoO, ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        String packageName = String.valueOf(this.appContext.getPackageName());
        String[] features = new String[0];
        String serviceName = "com.google.android.gms.measurement#".concat(packageName);
        ProductDetailsHandler callBuilder = ProductDetailsHandler.create();
        callBuilder.request = new oOo000o0(2, serviceName, features);
        apiClient.submit(0, callBuilder.build());
        AtomicReference contextReference = com.google.android.gms.internal.measurement.o1.OooOO0O;
        // Stores the application context in the shared reference at most once. The compareAndSet
        // loop ends when this thread wins or another thread has already stored a value. A
        // NullPointerException from getApplicationContext is logged as a warning and leaves the
        // reference unset.
        if (contextReference.get() == null) {
            Context applicationContext;
            try {
                applicationContext = this.appContext.getApplicationContext();
            } catch (NullPointerException e) {
                com.google.android.gms.internal.measurement.o1.OooO0O0();
                com.google.android.gms.internal.measurement.f1.OooO0oO(Level.WARNING, (Executor) com.google.android.gms.internal.measurement.o1.OooOOO0.get(), null, "context.getApplicationContext() yielded NullPointerException");
                applicationContext = null;
            }
            if (applicationContext != null) {
                while (!contextReference.compareAndSet(null, applicationContext) && contextReference.get() == null) {
                }
            }
        }
        Long startTime = measurementParams.startTimeMillis;
        // Caller-supplied start times take precedence. A null value falls back to the current
        // wall-clock time or elapsed realtime.
        this.startTimeMillis = startTime != null ? startTime.longValue() : System.currentTimeMillis();
        Long startElapsed = measurementParams.startElapsedMillis;
        this.startElapsedMillis = startElapsed != null ? startElapsed.longValue() : SystemClock.elapsedRealtime();
        // This order decides which components are already initialized when each later one is
        // built. The require checks used by the getters throw for any component whose setup has
        // not yet run.
        ConfigFlags appConfigReader = new ConfigFlags(this);
        appConfigReader.configSource = ResultCode.DEFAULT;
        this.configStore = appConfigReader;
        NetworkManager networkManager = new NetworkManager(this);
        networkManager.initialize();
        this.storage = networkManager;
        AppLogger appLogger = new AppLogger(this);
        appLogger.initialize();
        this.logger = appLogger;
        BundleUtils bundleUtils = new BundleUtils(this);
        bundleUtils.initialize();
        this.utils = bundleUtils;
        // Unlike their neighbours, alarmDialog and listeners get no setup call here.
        this.alarmDialog = new AlarmDialogPositive(new MqttCallbackAdapter(measurementParams, this));
        this.listeners = new AdExposureTracker(this);
        ScreenTracker screenTracker = new ScreenTracker(this);
        screenTracker.initialize();
        this.appService = screenTracker;
        AnalyticsService analyticsService = new AnalyticsService(this);
        analyticsService.setUp();
        this.deferredHelper = analyticsService;
        ResetManager resetManager = new ResetManager(this);
        resetManager.initialize();
        this.eventBuilder = resetManager;
        SwitchCheckListener switchCheckListener = new SwitchCheckListener(this);
        switchCheckListener.initialize();
        this.eventRouter = switchCheckListener;
        TaskScheduler taskScheduler = new TaskScheduler(this);
        taskScheduler.initialize();
        this.sessionComponent = taskScheduler;
        zzdb initParams = measurementParams.initParams;
        // Lifecycle callbacks are registered only when there are no init params or their field is
        // 0.
        boolean registerLifecycleCallbacks = initParams == null || initParams.OoooOOO == 0;
        // Without an Application instance there is nothing to register callbacks on, so only a
        // warning is logged.
        if (!(this.appContext.getApplicationContext() instanceof Application)) {
            requireInitializedComponent(this.logger);
            this.logger.warnLogger.log("Application context is not an Application");
        } else {
            requireInitialized(this.deferredHelper);
            if (((MeasurementCore) this.deferredHelper.core).appContext.getApplicationContext() instanceof Application) {
                Application application = (Application) ((MeasurementCore) this.deferredHelper.core).appContext.getApplicationContext();
                // The callback is created once and reused. Unregistering it before registering
                // keeps a second pass from adding it twice.
                if (this.deferredHelper.lifecycleCallback == null) {
                    this.deferredHelper.lifecycleCallback = new com.google.firebase.messaging.OooOOOO_2(this.deferredHelper);
                }
                if (registerLifecycleCallbacks) {
                    application.unregisterActivityLifecycleCallbacks(this.deferredHelper.lifecycleCallback);
                    application.registerActivityLifecycleCallbacks(this.deferredHelper.lifecycleCallback);
                    requireInitializedComponent(((MeasurementCore) this.deferredHelper.core).logger);
                    ((MeasurementCore) this.deferredHelper.core).logger.verboseLogger.log("Registered activity lifecycle callback");
                }
            }
        }
        // The remaining startup runs later on the worker thread with the same params. The
        // constructor returns before that work happens.
        taskScheduler.executeOnWorker(new DispatchTask(29, this, measurementParams));
    }

    /**
     * The first two helpers check only that a component exists. The last two also require its
     * initialized flag and name its class in the exception message.
     */
    public static final void requireComponent(CoreComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final void requireAppComponent(BaseComponent baseComponent) {
        if (baseComponent == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final void requireInitialized(LifecycleComponent lifecycleComponent) {
        if (lifecycleComponent == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!lifecycleComponent.initialized) {
            throw new IllegalStateException("Component not initialized: " + String.valueOf(lifecycleComponent.getClass()));
        }
    }

    public static final void requireInitializedComponent(BaseComponent initializableComponent) {
        if (initializableComponent == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!initializableComponent.initialized) {
            throw new IllegalStateException("Component not initialized: " + String.valueOf(initializableComponent.getClass()));
        }
    }

    /**
     * The copy of initParams keeps four of its values and sets the last to null. Only the first
     * call constructs the core, under the class lock. Later calls ignore the context and start
     * times, and only overwrite dataCollectionDefault when the bundle has
     * "dataCollectionDefaultEnabled". For example, a second call whose bundle maps that key to
     * false makes getMeasurementStatus return 7 if no preference or metadata decides first.
     */
    public static MeasurementCore getInstance(Context context, zzdb initParams, Long startTime, Long startElapsed) {
        Bundle initBundle = null;
        if (initParams != null) {
            initParams = new zzdb(initParams.o000oOoO, initParams.OoooOOO, initParams.OoooOOo, initParams.OoooOo0, null);
        }
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (MeasurementCore.class) {
                if (instance == null) {
                    instance = new MeasurementCore(new MeasurementParams(context, initParams, startTime, startElapsed));
                }
            }
        } else if (initParams != null && (initBundle = initParams.OoooOo0) != null && initBundle.containsKey("dataCollectionDefaultEnabled")) {
            Preconditions.checkNotNull(instance);
            instance.dataCollectionDefault = Boolean.valueOf(initBundle.getBoolean("dataCollectionDefaultEnabled"));
        }
        Preconditions.checkNotNull(instance);
        return instance;
    }

    public final void onDeferredDeepLinkResponse(int responseCode, Throwable error, byte[] body) {
        // Codes 200, 204 and 304 count as success. Any other code, or a non-null error, logs a
        // warning and returns before retrieval is marked complete.
        boolean success = responseCode == 200 || responseCode == 204;
        if (responseCode == 304) {
            success = true;
        }
        if (!success || error != null) {
            requireInitializedComponent(this.logger);
            this.logger.warnLogger.logValues(responseCode, "Network Request for Deferred Deep Link failed. response, exception", error);
            return;
        }
        NetworkManager networkManager = this.storage;
        requireAppComponent(networkManager);
        // Retrieval is marked complete as soon as the response succeeds, even if the body is then
        // empty, invalid or fails to parse.
        networkManager.deepLinkRetrievalComplete.setValue(true);
        if (body == null || body.length == 0) {
            requireInitializedComponent(this.logger);
            this.logger.debugLogger.log("Deferred Deep Link response empty.");
            return;
        }
        String response = new String(body);
        try {
            JSONObject json = new JSONObject(response);
            // optString with a "" default treats a missing key the same as an empty value.
            String deepLink = json.optString("deeplink", "");
            if (TextUtils.isEmpty(deepLink)) {
                requireInitializedComponent(this.logger);
                this.logger.debugLogger.log("Deferred Deep Link is empty.");
                return;
            }
            String gclid = json.optString("gclid", "");
            String gbraid = json.optString("gbraid", "");
            String adSource = json.optString("gad_source", "");
            double timestamp = json.optDouble("timestamp", 0.0d);
            Bundle bundle = new Bundle();
            BundleUtils bundleUtils = this.utils;
            requireAppComponent(bundleUtils);
            MeasurementCore core = (MeasurementCore) bundleUtils.core;
            // Clearing core serves as the failure flag: it becomes null when no activity on the
            // device resolves a VIEW intent for the link.
            if (TextUtils.isEmpty(deepLink)) {
                core = null;
            } else {
                List<ResolveInfo> handlers = core.appContext.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                if (handlers == null || handlers.isEmpty()) {
                    core = null;
                }
            }
            if (core == null) {
                requireInitializedComponent(this.logger);
                this.logger.warnLogger.logThreeValues("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                return;
            }
            // gbraid and gad_source are added only when non-empty, while gclid is always added,
            // even when empty. The event is logged with origin "auto" and name "_cmp".
            if (!TextUtils.isEmpty(gbraid)) {
                bundle.putString("gbraid", gbraid);
            }
            if (!TextUtils.isEmpty(adSource)) {
                bundle.putString("gad_source", adSource);
            }
            bundle.putString("gclid", gclid);
            bundle.putString("_cis", "ddp");
            this.deferredHelper.logEvent("auto", "_cmp", bundle);
            if (TextUtils.isEmpty(deepLink)) {
                return;
            }
            try {
                // The timestamp double is stored as its raw long bits, so readers must decode it
                // with Double.longBitsToDouble. If commit fails, the method returns quietly and
                // sends no broadcast.
                SharedPreferences.Editor edit = core.appContext.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                edit.putString("deeplink", deepLink);
                edit.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                if (!edit.commit()) {
                    return;
                }
            } catch (RuntimeException e) {
                AppLogger persistLogger = ((MeasurementCore) bundleUtils.core).logger;
                requireInitializedComponent(persistLogger);
                persistLogger.errorLogger.logValue(e, "Failed to persist Deferred Deep Link. exception");
                return;
            }
            // The broadcast is sent only after a successful commit. From API 34 on, it is sent
            // with options that share the sender's identity.
            Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
            if (Build.VERSION.SDK_INT < 34) {
                core.appContext.sendBroadcast(intent);
                return;
            }
            core.appContext.sendBroadcast(intent, null, BroadcastOptions.makeBasic().setShareIdentityEnabled(true).toBundle());
        } catch (JSONException e) {
            // A malformed body is logged as an error, but the retrieval flag set earlier stays
            // true.
            requireInitializedComponent(this.logger);
            this.logger.errorLogger.logValue(e, "Failed to parse the Deferred Deep Link response. exception");
        }
    }

    @Override
    public final CleanupCallback getTaskExecutor() {
        return this.clock;
    }

    @Override
    public final AppLogger getLogger() {
        // Unlike getContext and getClock, these two getters throw unless their component is
        // initialized.
        requireInitializedComponent(this.logger);
        return this.logger;
    }

    @Override
    public final TaskScheduler getSessionComponent() {
        requireInitializedComponent(this.sessionComponent);
        return this.sessionComponent;
    }

    @Override
    public final Context getContext() {
        return this.appContext;
    }

    public final boolean isMeasurementEnabled() {
        // True only for status 0. It inherits the worker-thread assertion from
        // getMeasurementStatus.
        return getMeasurementStatus() == 0;
    }

    @Override
    public final Clock getClock() {
        return this.actionHost;
    }

    // 0 means enabled; any other value tells why measurement is off
    public final int getMeasurementStatus() {
        requireInitializedComponent(this.sessionComponent);
        this.sessionComponent.assertWorkerThread();
        // Checks run in this order: lite mode gives 1; inactive gives 8; the stored
        // measurement_enabled preference gives 0 or 3; manifest metadata gives 0 or 4; a false
        // dataCollectionDefault gives 7; anything else gives 0. For example, with no preference,
        // no metadata and a null default, the result is 0.
        if (!this.configStore.isLiteMeasurement()) {
            requireInitializedComponent(this.sessionComponent);
            this.sessionComponent.assertWorkerThread();
            if (!this.active) {
                return 8;
            }
            NetworkManager networkManager = this.storage;
            requireAppComponent(networkManager);
            networkManager.assertWorkerThread();
            // The key is tested with contains first, so an absent key gives null instead of the
            // true default. That lets the later checks decide.
            Boolean measurementEnabled = networkManager.getPreferences().contains("measurement_enabled") ? Boolean.valueOf(networkManager.getPreferences().getBoolean("measurement_enabled", true)) : null;
            if (measurementEnabled != null) {
                return measurementEnabled.booleanValue() ? 0 : 3;
            }
            ConfigFlags appConfigReader = this.configStore;
            CleanupCallback clockRef = ((MeasurementCore) appConfigReader.core).clock;
            Boolean metadataBoolean = appConfigReader.getMetadataBoolean("firebase_analytics_collection_enabled");
            if (metadataBoolean != null) {
                return metadataBoolean.booleanValue() ? 0 : 4;
            } else if (this.dataCollectionDefault != null && !this.dataCollectionDefault.booleanValue()) {
                return 7;
            } else {
                return 0;
            }
        }
        return 1;
    }

    public final boolean isDataCollectionEnabled() {
        // Calling this before the core is initialized throws, and it must run on the worker
        // thread.
        if (this.initialized) {
            TaskScheduler taskScheduler = this.sessionComponent;
            requireInitializedComponent(taskScheduler);
            taskScheduler.assertWorkerThread();
            // a negative result is cached for up to one second
            if (this.measurementOverride != null && this.lastCheckElapsedMillis != 0) {
                // A true result, once recorded, is returned from then on without rechecking. A
                // false one is reused only within the window. For example, false recorded at 5000
                // ms is returned at 5800 ms but rechecked at 6100 ms.
                if (this.measurementOverride.booleanValue()) {
                    return this.measurementOverride.booleanValue();
                }
                if (Math.abs(SystemClock.elapsedRealtime() - this.lastCheckElapsedMillis) <= 1000) {
                    return this.measurementOverride.booleanValue();
                }
            }
            this.lastCheckElapsedMillis = SystemClock.elapsedRealtime();
            BundleUtils bundleUtils = this.utils;
            requireAppComponent(bundleUtils);
            boolean networkAvailable = false;
            // Both permissions are required, plus one of: the caller is an instant app, a network
            // override is set, or both services are present.
            if (bundleUtils.hasPermission("android.permission.INTERNET") && bundleUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                if (EditingPluginHolder.getEditingPlugin(this.appContext).isCallerInstantApp() || this.configStore.hasNetworkOverride()
                        || BundleUtils.hasMeasurementService(this.appContext) && BundleUtils.hasAdsService(this.appContext)) {
                    networkAvailable = true;
                }
            }
            // Without both permissions and one of the three conditions, the answer is false.
            // Otherwise it is narrowed further by isAllowed on the Firebase app id, which throws
            // if deepLinkStorage is not initialized.
            this.measurementOverride = networkAvailable;
            if (networkAvailable) {
                this.measurementOverride = bundleUtils.isAllowed(getDeepLinkStorage().getFirebaseAppId());
            }
            return this.measurementOverride.booleanValue();
        }
        throw new IllegalStateException("AppMeasurement is not initialized");
    }

    public final AlarmDialogPositive getConfigComponent() {
        // Returned without any check. The getters below throw until their component exists and is
        // initialized.
        return this.alarmDialog;
    }

    public final SessionCollector getSessionCollector() {
        requireInitialized(this.sessionCollector);
        return this.sessionCollector;
    }

    public final ConsentManager getEventStore() {
        requireInitialized(this.eventStore);
        return this.eventStore;
    }

    public final AnalyticsRequestBuilder getDeepLinkStorage() {
        requireInitialized(this.deepLinkStorage);
        return this.deepLinkStorage;
    }

    public final LocaleInfo getIdentity() {
        requireInitializedComponent(this.identity);
        return this.identity;
    }
}
