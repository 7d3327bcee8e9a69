package app.util;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import apiclient.ClientConnection;
import apputil.InstantApps;
import apputil.PackageWrapper;
import barcode.BarcodeScannerImpl;
import barcode.OptionsConverter;
import barcodeopts.BarcodeOptionsBuilder;
import blesearch.BleSearchCallback;
import broadcast.MeasurementReceiver;
import cache.FrameCache;
import cache.ResultCache;
import callback.PurchaseUpdateHandler;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.elvifen.module_add_device.view.LogEventSupplier;
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.OooO00o_2;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.OooO_2;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.measurement.oO0000O;
import com.google.android.gms.internal.measurement.zzdb;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.textfield.OooO0O0_2;
import com.fenrofen.google.pay.ConsumeCallback;
import com.fenrofen.module_map_google.fragemnt.ActionRunnable;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import dataloader.LiveDataLoader;
import executor.BackgroundExecutor;
import floatwindow.FloatWindow;
import holder.ValueHolder;
import ipc.IpcConnection;
import ipc.IpcRequest;
import ipcerror.IpcException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import loadtask.LoadTask;
import logevent.LogEventBuilder;
import logging.Logger;
import measurement.AppIdentity;
import measurement.ConsentSettings;
import analytics.upload.ConsentType2;
import analytics.upload.ConsentState;
import measurement.ControllerTask;
import measurement.DataStore;
import measurement.DelayedTask;
import measurement.DmaConsent;
import measurement.EventController;
import measurement.GoogleAppIdResolver;
import measurement.InitParams;
import measurement.JobComponent;
import measurement.LifecycleTracker;
import measurement.LocalStore;
import measurement.LogChannel;
import measurement.LongPreference;
import measurement.MeasurementConfig;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.Scheduler;
import measurement.ServiceConnector;
import measurement.TcfPreferenceListener;
import measurement.WorkerOwner;
import mlkitlog.EventLogger;
import mlkitlog.EventName;
import app.encoding.ModelType;
import mlkitlog.OptionsWrapper;
import monitor.HealthMonitor;
import queue.QueueWorker;
import queue.QueuedMessage;
import receivers.ReceiverCompat;
import rollout.RolloutManager;
import api.signin.SignInCallbacks;
import tasks.ResultCallback;
import threading.ThreadUtils;
import videocache.ProxyCacheException;
import videocache.ProxyCacheServer;
import videocache.ProxyPinger;
import videocache.ProxyRequest;
import videocache.ProxyUrlUtils;

/**
 * Second copy of DispatchTask, outside the build: the kinds that no file constructs (1, 3, 4, 6, 7,
 * 12, 13, 14, 17, 23, 28), or only a kind that nothing constructs (15, from app.tasks.DispatchRunnable's
 * cache-proxy accept loop; 16, from ClickDispatchListener's kind 3), or only copies of a library's
 * internals (18, sign-in; 22, the barcode scanner's release; any kind above 28, the measurement
 * start-up sequence that analytics/upload's MeasurementCore posts), with the helpers and
 * constructors that only they use. The build's DispatchTask keeps the app's kinds.
 */
public final class DispatchTask implements Runnable {
    final int taskId;
    final Object first;
    final Object second;

    /**
     * Handles one client connection to the cache proxy; the socket is always closed in the finally
     * block, whatever happens.
     */
    private final void serveProxyRequest() {
        ProxyCacheServer server = (ProxyCacheServer) this.first;
        Socket socket = (Socket) this.second;
        Logger logger = ProxyCacheServer.logger;
        try {
            ProxyRequest request = ProxyRequest.read(socket.getInputStream());
            logger.debug("Request to cache proxy:" + request);
            String url = ProxyUrlUtils.decode(request.uri);
            // A decoded URL of "ping" is the proxy's self-check; it is answered directly and never
            // reaches a client.
            if ("ping".equals(url)) {
                ProxyPinger.respondToPing(socket);
            } else {
                server.getClients(url).processRequest(request, socket);
            }
        } catch (SocketException unused) {
            logger.debug("Closing socket… Socket is closed by client.");
        } catch (ProxyCacheException | IOException e) {
            ProxyCacheException error = new ProxyCacheException("Error processing request", e);
            ProxyCacheServer.logger.error("HttpProxyCacheServer error", error);
        } finally {
            ProxyCacheServer.closeSocket(socket);
            // The count is read after the socket is closed, so it reflects the state once this
            // request is finished.
            logger.debug("Opened connections: " + server.getClientsCount());
        }
    }

    /**
     * Fails a pending IPC request that got no reply in time; runs under the connection's lock.
     */
    private final void timeOutRequest() {
        IpcConnection connection = (IpcConnection) this.second;
        int i = ((IpcRequest) this.first).requestId;
        synchronized (connection) {
            IpcRequest request = (IpcRequest) connection.pendingRequests.get(i);
            // The request may already have been answered and removed, in which case the timeout
            // does nothing.
            if (request == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + i);
            connection.pendingRequests.remove(i);
            // Error code 9 marks this as a timeout for whoever waits on the request.
            request.fail(new IpcException(9, "Timed out waiting for response", null));
            // Called after the removal so the connection can notice it has no requests left.
            connection.checkIdle();
        }
    }

    /**
     * Completes sign-in. A nonzero status code on either the outer or the account result fails the
     * connection, and the client call at the end runs on every path.
     */
    private final void onSignInResult() {
        SignInCallbacks handler = (SignInCallbacks) this.first;
        zak response = (zak) this.second;
        ConnectionResult result = response.zaa();
        // Status 0 means success; any other code goes to failConnection in the else branch.
        if (result.getErrorCode() == 0) {
            zav accountResponse = response.zab();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(accountResponse);
            ConnectionResult accountResult = accountResponse.zaa();
            if (accountResult.getErrorCode() != 0) {
                String valueOf = String.valueOf(accountResult);
                StringBuilder sb = new StringBuilder(valueOf.length() + 48);
                sb.append("Sign-in succeeded with resolve account failure: ");
                sb.append(valueOf);
                // The empty Exception is there only to put a stack trace in the log.
                Log.wtf("SignInCoordinator", sb.toString(), new Exception());
                handler.connectionListener.notifyConnectionResult(accountResult);
                ((OooO_2) handler.client).OooO0o0();
                // Returns early because the client call was already made just above.
                return;
            }
            ClientConnection connection = handler.connectionListener;
            IBinder iBinder = accountResponse.zab() == null ? null : accountResponse.zab().asBinder();
            IAccountAccessor accountAccessor = null;
            // A binder from the same process returns its local interface; any other binder is
            // wrapped in a proxy for that interface.
            if (iBinder != null) {
                int i = OooO00o_2.OooO0o0;
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (queryLocalInterface instanceof IAccountAccessor) {
                    accountAccessor = (IAccountAccessor) queryLocalInterface;
                } else {
                    accountAccessor = IAccountAccessor.Stub.asInterface(iBinder);
                }
            }
            Set set = handler.scopes;
            // Without an account accessor or scopes the connection cannot go on, so it fails with
            // code 4.
            if (accountAccessor == null || set == null) {
                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                connection.failConnection(new ConnectionResult(4, null, null));
            } else {
                connection.accountAccessor = accountAccessor;
                connection.scopes = set;
                // If not yet connected, the stored accessor and scopes are used later; if
                // connected, they go to the client now.
                if (connection.connected) {
                    ((OooO_2) connection.client).OooOO0O(accountAccessor, set);
                }
            }
        } else {
            handler.connectionListener.notifyConnectionResult(result);
        }
        ((OooO_2) handler.client).OooO0o0();
    }

    /**
     * Drops one reference to the scanner. Resources are freed only when the count reaches zero,
     * but the caches are cleared and the result is set on every call.
     */
    private final void onReleaseCompleted() {
        BarcodeScannerImpl scanner = (BarcodeScannerImpl) this.second;
        ResultCallback completionSource = (ResultCallback) this.first;
        int decrementAndGet = scanner.refCount.decrementAndGet();
        // The count must never go below zero, which would mean more releases than acquisitions.
        com.google.android.gms.common.internal.Preconditions.checkState(decrementAndGet >= 0);
        if (decrementAndGet == 0) {
            synchronized (scanner) {
                scanner.detector.release();
                // This is a static field, so it is set for all scanner instances.
                BarcodeScannerImpl.released = true;
                LogEventBuilder eventBuilder = new LogEventBuilder(6);
                // The close event records which model was in use and the formats that were
                // configured.
                ModelType modelType = scanner.useThickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                EventLogger eventLogger = scanner.eventLogger;
                eventBuilder.modelType = modelType;
                BarcodeOptionsBuilder optionsBuilder = new BarcodeOptionsBuilder(10);
                optionsBuilder.formats = OptionsConverter.convert(scanner.options);
                eventBuilder.options = new OptionsWrapper(optionsBuilder);
                LogEventSupplier supplier = new LogEventSupplier(eventBuilder, 0);
                EventName eventName = EventName.ON_DEVICE_BARCODE_CLOSE;
                String tag = eventLogger.getTag();
                BackgroundExecutor.INSTANCE.execute(
                        new androidx.appcompat.view.menu.OooOO0O_2(eventLogger, supplier, eventName, tag, 2, false));
            }
            // Runs after the synchronized block, so a later start sees the scanner as stopped only
            // once the detector has been released.
            scanner.started.set(false);
        }
        ResultCache.entries.clear();
        FrameCache.items.clear();
        completionSource.setResult(null);
    }

    /**
     * Adds the view to the float window's parent. The view is first detached from any other
     * parent, because a view can have only one parent.
     */
    private final void showView() {
        View view = (View) this.second;
        // If the view is already shown in this window, a warning is logged and it is not added a
        // second time.
        if (view.getParent() == ((FloatWindow) this.first).getParentView()) {
            FloatWindow.warn(((FloatWindow) view.getTag()).getName() + "已处于显示状态，请勿重复执行 show() 指令。");
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ((FloatWindow) this.first).getParentView().addView(view);
    }

    /**
     * Runs the delayed task at most once, off the main thread. Clearing scheduledTime before
     * execute() means a repeat dispatch does nothing.
     */
    private final void runDeferredCallback() {
        WorkerOwner owner = (WorkerOwner) this.second;
        owner.ensureActive();
        if (ThreadUtils.isMainThread()) {
            // Re-post to the worker instead of running on the main thread
            owner.getScheduler().post(this);
            return;
        }
        DelayedTask delayedTask = (DelayedTask) this.first;
        // A zero time means the task was cancelled or has already run.
        boolean scheduled = delayedTask.scheduledTime != 0L;
        delayedTask.scheduledTime = 0L;
        if (scheduled) {
            delayedTask.execute();
        }
    }


    /** Same as the three-argument constructor, but takes the two objects in reverse order. */
    public DispatchTask(int taskId, Object second, Object first, boolean reversed) {
        this.taskId = taskId;
        this.second = second;
        this.first = first;
    }

    /**
     * Always builds task 3, whose branch reports the billing result it picks without using
     * consumeParams.
     */
    public DispatchTask(BillingClient billingClient, ConsumeCallback consumeCallback, ConsumeParams consumeParams) {
        this.taskId = 3;
        this.second = billingClient;
        this.first = consumeCallback;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        if (i == 1) {
            ((ValueHolder) this.second).value = this.first;
        } else if (i == 3) {
            BillingClient billingClient = (BillingClient) this.second;
            ConsumeCallback consumeCallback = (ConsumeCallback) this.first;
            // Fills in a fixed billing result with code 24, step 4, and reports it to the
            // callback.
            com.android.billingclient.api.OooOO0O_2 billingResult = com.android.billingclient.api.o0Oo0oo_2.OooOO0O;
            billingClient.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(24, 4, billingResult));
            consumeCallback.onConsumeResult(billingResult);
        } else if (i == 4) {
            BillingClient billingClient = (BillingClient) this.second;
            com.android.billingclient.api.OooOO0O_2 billingResult = (com.android.billingclient.api.OooOO0O_2) this.first;
            // With no purchase listener registered, the update is only logged.
            if (billingClient.OooO0Oo.OooO0OO != null) {
                ((PurchaseUpdateHandler) billingClient.OooO0Oo.OooO0OO).onPurchasesUpdated(billingResult, null);
            } else {
                com.google.android.gms.internal.play_billing.o000oOoO_2.OooO0o("BillingClient",
                        "No valid listener is set in BroadcastManager");
            }
        } else if (i == 6) {
            com.facebook.imagepipeline.producers.o00O000o_2 throttler =
                    ((com.facebook.imagepipeline.producers.o00O000_2) this.first).OooO0OO;
            Pair pair = (Pair) this.second;
            com.facebook.imagepipeline.producers.OooO0OO_2 consumer = (com.facebook.imagepipeline.producers.OooO0OO_2) pair.first;
            com.facebook.imagepipeline.producers.o000O0Oo_2 producerContext =
                    (com.facebook.imagepipeline.producers.o000O0Oo_2) pair.second;
            ((com.facebook.imagepipeline.producers.OooO0o_2) producerContext).OooO0OO
                    .OooO(producerContext, "ThrottlingProducer", null);
            // Wraps the consumer so the throttler is told when this request completes.
            throttler.OooO00o.OooO00o(new com.facebook.imagepipeline.producers.o00O000_2(throttler, consumer), producerContext);
        } else if (i == 7) {
            ((AutoCompleteTextView) this.second).removeTextChangedListener(
                    ((com.google.android.material.textfield.OooOo_2) ((OooO0O0_2) this.first).OooO0O0).OooO0Oo);
        } else if (i == 12) {
            LoadTask loadTask = (LoadTask) this.first;
            Object obj = this.second;
            // A cancelled task only releases the cancelling slot and starts any pending task; its
            // result is dropped.
            if (loadTask.cancelled.get()) {
                LiveDataLoader loader = loadTask.loader;
                if (loader.cancellingTask == loadTask) {
                    SystemClock.uptimeMillis();
                    loader.cancellingTask = null;
                    loader.executePendingTask();
                }
            } else {
                LiveDataLoader loader2 = loadTask.loader;
                if (loader2.currentTask == loadTask) {
                    if (!loader2.abandoned) {
                        SystemClock.uptimeMillis();
                        loader2.currentTask = null;
                        androidx.lifecycle.o00000O0_2 liveData = loader2.liveData;
                        if (liveData != null) {
                            // The value is set directly on the main thread and posted from any
                            // other thread.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                liveData.OooOO0O(obj);
                            } else {
                                liveData.OooO(obj);
                            }
                        }
                    }
                } else if (loader2.cancellingTask == loadTask) {
                    SystemClock.uptimeMillis();
                    loader2.cancellingTask = null;
                    loader2.executePendingTask();
                }
            }
            // Status 3 is set on every path, including when the result was dropped.
            loadTask.status = 3;
        } else if (i == 13) {
            try {
                ((Runnable) this.first).run();
            } finally {
                androidx.room.o00O00O_2 roomExecutor = (androidx.room.o00O00O_2) this.second;
                // The finally block makes sure the next queued task is scheduled even if this one
                // throws.
                synchronized (roomExecutor.OoooOoO) {
                    roomExecutor.OooO00o();
                }
            }
        } else if (i == 14) {
            try {
                ((QueueWorker) this.first).queue.put((QueuedMessage) this.second);
            } catch (InterruptedException unused) {
                // Restores the interrupt flag so the caller can see the interruption; the message
                // is lost.
                Thread.currentThread().interrupt();
            }
        } else if (i == 15) {
            serveProxyRequest();
        } else if (i == 16) {
            Handler handler = ((HuntBleSearchActivity) ((BleSearchCallback) this.first).activity).timeoutHandler;
            FenrofenBleDevice device = (FenrofenBleDevice) this.second;
            // The device is handed to the activity's handler to be processed there.
            handler.post(new ActionRunnable(11, this, device));
        } else if (i == 17) {
            timeOutRequest();
        } else if (i == 18) {
            onSignInResult();
        } else if (i == 22) {
            onReleaseCompleted();
        } else if (i == 23) {
            showView();
        } else if (i == 28) {
            runDeferredCallback();
        } else {
            // Initializes the measurement components and logs the app's identity
            MeasurementService service = (MeasurementService) this.first;
            // This branch runs for every taskId above 28. Each component may be initialized only
            // once, and it throws IllegalStateException if called a second time.
            InitParams params = (InitParams) this.second;
            String runtimeAppId = "";
            Scheduler scheduler = service.scheduler;
            MeasurementLogger logger = service.logger;
            MeasurementPrefs prefs = service.prefs;
            MeasurementUtils utils = service.utils;
            MeasurementService.ensureInitialized(scheduler);
            // Everything below has to run on the measurement worker thread.
            scheduler.checkOnWorkerThread();
            MeasurementConfig config = service.config;
            LifecycleTracker lifecycleTracker = new LifecycleTracker(service);
            lifecycleTracker.start();
            service.lifecycleTracker = lifecycleTracker;
            zzdb initData = params.initData;
            long initValue = initData == null ? 0L : initData.o000oOoO;
            if (initData != null) {
                BaseBundle initBundle = initData.OoooOo0;
                if (initBundle != null) {
                    runtimeAppId = initBundle.getString("runtime_google_app_id", "");
                }
            }
            long version = params.version;
            AppIdentity identity = new AppIdentity(service, version, initValue, runtimeAppId);
            identity.initialize();
            service.identity = identity;
            LocalStore localStore = new LocalStore(service);
            localStore.initialize();
            service.localStore = localStore;
            DataStore dataStore = new DataStore(service);
            dataStore.initialize();
            service.dataStore = dataStore;
            boolean utilsInitialized = utils.initialized;
            MeasurementService utilsService = (MeasurementService) utils.service;
            if (utilsInitialized) {
                throw new IllegalStateException("Can't initialize twice");
            }
            utils.checkOnWorkerThread();
            Random random = new SecureRandom();
            long nextLong = random.nextLong();
            // A seed of 0 is redrawn once. If it is 0 a second time, a warning is logged and 0 is
            // stored anyway.
            if (nextLong == 0L) {
                nextLong = random.nextLong();
                if (nextLong == 0L) {
                    MeasurementLogger utilsLogger = ((MeasurementService) utils.service).logger;
                    MeasurementService.ensureInitialized(utilsLogger);
                    utilsLogger.warn.log("Utils falling back to Random for random id");
                }
            }
            utils.randomIdSeed.set(nextLong);
            // Each component that finishes adds one to initializedCount; the total is checked
            // against expectedCount further down.
            utilsService.initializedCount.incrementAndGet();
            utils.initialized = true;
            if (prefs.initialized) {
                throw new IllegalStateException("Can't initialize twice");
            }
            prefs.preferences = ((MeasurementService) prefs.service).context
                    .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
            boolean hasBeenOpened = prefs.preferences.getBoolean("has_been_opened", false);
            prefs.hasBeenOpened = hasBeenOpened;
            // hasBeenOpened keeps the value read before the flag is written, so the first run
            // still sees false.
            if (!hasBeenOpened) {
                SharedPreferences.Editor edit = prefs.preferences.edit();
                edit.putBoolean("has_been_opened", true);
                edit.apply();
            }
            long monitorInterval = Math.max(0L, ((Long) MeasurementFlags.monitorInterval.get(null)).longValue());
            HealthMonitor healthMonitor = new HealthMonitor();
            healthMonitor.prefs = prefs;
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty("health_monitor");
            // The monitor interval is clamped at 0 and then must be greater than 0, so a flag
            // value of 0 or below fails here.
            com.google.android.gms.common.internal.Preconditions.checkArgument(monitorInterval > 0L);
            healthMonitor.startKey = "health_monitor:start";
            healthMonitor.countKey = "health_monitor:count";
            healthMonitor.valueKey = "health_monitor:value";
            healthMonitor.interval = monitorInterval;
            prefs.healthMonitor = healthMonitor;
            ((MeasurementService) prefs.service).initializedCount.incrementAndGet();
            prefs.initialized = true;
            AppIdentity appIdentity = service.identity;
            if (appIdentity.initialized) {
                throw new IllegalStateException("Can't initialize twice");
            }
            String emptyAppId = "";
            MeasurementService identityService = (MeasurementService) appIdentity.service;
            MeasurementLogger versionLogger = identityService.logger;
            MeasurementLogger identityLogger = identityService.logger;
            MeasurementService.ensureInitialized(versionLogger);
            versionLogger.verbose.logValues(appIdentity.bundledSdkVersion, "sdkVersion bundled with app, dynamiteVersion",
                    appIdentity.dynamiteVersion);
            Context context = identityService.context;
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            String appName = "Unknown";
            String versionName = "Unknown";
            // Integer.MIN_VALUE is left in place when the package info cannot be read.
            int versionCode = Integer.MIN_VALUE;
            String installer;
            if (packageManager == null) {
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.error.logValue(MeasurementLogger.safeAppId(packageName),
                        "PackageManager is null, app identity information might be inaccurate. appId");
                installer = "unknown";
            } else {
                try {
                    installer = packageManager.getInstallerPackageName(packageName);
                } catch (IllegalArgumentException unused2) {
                    MeasurementService.ensureInitialized(identityLogger);
                    identityLogger.error.logValue(MeasurementLogger.safeAppId(packageName),
                            "Error retrieving app installer package name. appId");
                    installer = "unknown";
                }
                // A null installer is recorded as "manual_install", and the Play Store installer
                // as an empty string.
                if (installer == null) {
                    installer = "manual_install";
                } else if ("com.android.vending".equals(installer)) {
                    installer = "";
                }
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                    if (packageInfo != null) {
                        CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                        if (!TextUtils.isEmpty(applicationLabel)) {
                            appName = applicationLabel.toString();
                        }
                        versionName = packageInfo.versionName;
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException unused3) {
                    MeasurementService.ensureInitialized(identityLogger);
                    identityLogger.error.logValues(MeasurementLogger.safeAppId(packageName),
                            "Error retrieving package info. appId, appName", appName);
                }
            }
            appIdentity.appId = packageName;
            appIdentity.installerPackage = installer;
            appIdentity.versionName = versionName;
            appIdentity.versionCode = versionCode;
            appIdentity.appName = appName;
            appIdentity.installTime = 0L;
            int measurementState = identityService.getMeasurementState();
            // Only state 0 means collection is enabled. States not listed here are logged as
            // disabled and as an invalid state.
            if (measurementState == 0) {
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.verbose.log("App measurement collection enabled");
            } else if (measurementState == 1) {
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.info.log("App measurement deactivated via the manifest");
            } else if (measurementState == 3) {
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
            } else if (measurementState == 4) {
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.info.log("App measurement disabled via the manifest");
            } else if (measurementState == 6) {
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.alert.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
            } else if (measurementState == 7) {
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.info.log("App measurement disabled via the global data collection setting");
            } else if (measurementState == 8) {
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.info.log("App measurement disabled due to denied storage consent");
            } else {
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.info.log("App measurement disabled");
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.fatal.log("Invalid scion state in identity");
            }
            appIdentity.gmpAppId = "";
            try {
                String gmpAppId = appIdentity.presetGmpAppId;
                if (TextUtils.isEmpty(gmpAppId)) {
                    gmpAppId = GoogleAppIdResolver.resolve(context, identityService.resourcePackage);
                }
                // Empty stays empty; a failure to resolve leaves the value set just before the
                // try.
                appIdentity.gmpAppId = !TextUtils.isEmpty(gmpAppId) ? gmpAppId : emptyAppId;
                if (measurementState == 0) {
                    MeasurementService.ensureInitialized(identityLogger);
                    identityLogger.verbose.logValues(appIdentity.appId, "App measurement enabled for app package, google app id",
                            appIdentity.gmpAppId);
                }
            } catch (IllegalStateException e6) {
                MeasurementService.ensureInitialized(identityLogger);
                identityLogger.error.logValues(MeasurementLogger.safeAppId(packageName),
                        "Fetching Google App Id failed with exception. appId", e6);
            }
            appIdentity.safelistedEvents = null;
            MeasurementConfig identityConfig = identityService.config;
            MeasurementService configService = (MeasurementService) identityConfig.service;
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty("analytics.safelisted_events");
            BaseBundle metadata = identityConfig.getMetadata();
            Integer resourceId;
            if (metadata == null) {
                MeasurementLogger configLogger = configService.logger;
                MeasurementService.ensureInitialized(configLogger);
                configLogger.error.log("Failed to load metadata: Metadata bundle is null");
                resourceId = null;
            } else if (metadata.containsKey("analytics.safelisted_events")) {
                resourceId = metadata.getInt("analytics.safelisted_events");
            } else {
                resourceId = null;
            }
            List list;
            if (resourceId != null) {
                try {
                    String[] stringArray = configService.context.getResources().getStringArray(resourceId);
                    if (stringArray != null) {
                        list = Arrays.asList(stringArray);
                    } else {
                        list = null;
                    }
                } catch (Resources.NotFoundException e7) {
                    MeasurementLogger configLogger = configService.logger;
                    MeasurementService.ensureInitialized(configLogger);
                    configLogger.error.logValue(e7, "Failed to load string array from metadata: resource not found");
                    list = null;
                }
            } else {
                list = null;
            }
            // The list is only kept when it is absent or every entry is a valid event name
            safelist: {
                if (list != null) {
                    if (list.isEmpty()) {
                        MeasurementService.ensureInitialized(identityLogger);
                        identityLogger.alert.log("Safelisted event list is empty. Ignoring");
                        break safelist;
                    }
                    for (Object eventName : list) {
                        MeasurementUtils eventUtils = identityService.utils;
                        MeasurementService.ensureCreated(eventUtils);
                        if (!eventUtils.isValidEventName("safelisted event", (String) eventName)) {
                            break safelist;
                        }
                    }
                }
                appIdentity.safelistedEvents = list;
            }
            if (packageManager != null) {
                appIdentity.instantApp = InstantApps.isInstantApp(context) ? 1 : 0;
            } else {
                appIdentity.instantApp = 0;
            }
            ((MeasurementService) appIdentity.service).initializedCount.incrementAndGet();
            appIdentity.initialized = true;
            JobComponent jobComponent = new JobComponent(service);
            jobComponent.initialize();
            service.jobComponent = jobComponent;
            if (jobComponent.initialized) {
                throw new IllegalStateException("Can't initialize twice");
            }
            jobComponent.jobScheduler = (JobScheduler) ((MeasurementService) jobComponent.service).context.getSystemService("jobscheduler");
            ((MeasurementService) jobComponent.service).initializedCount.incrementAndGet();
            jobComponent.initialized = true;
            MeasurementService.ensureInitialized(logger);
            LogChannel debugLog = logger.debug;
            LogChannel infoLog = logger.info;
            LogChannel verboseLog = logger.verbose;
            LogChannel errorLog = logger.error;
            config.prepare();
            infoLog.logValue(161000L, "App measurement initialized, version");
            MeasurementService.ensureInitialized(logger);
            infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
            String appId = identity.getAppId();
            if (utils.sameValue(appId, config.debugApp)) {
                MeasurementService.ensureInitialized(logger);
                infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                MeasurementService.ensureInitialized(logger);
                infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        .concat(String.valueOf(appId)));
            }
            MeasurementService.ensureInitialized(logger);
            debugLog.log("Debug-level message logging enabled");
            int expectedCount = service.expectedCount;
            AtomicInteger initializedCount = service.initializedCount;
            // A mismatch is only logged; start-up goes on.
            if (expectedCount != initializedCount.get()) {
                MeasurementService.ensureInitialized(logger);
                errorLog.logValues(service.expectedCount, "Not all components initialized", initializedCount.get());
            }
            // The service is marked ready before consent and the receivers are set up, because the
            // ensureReady checks below depend on it.
            service.ready = true;
            long startTime = service.startTime;
            ConsentType2 analyticsStorage = ConsentType2.ANALYTICS_STORAGE;
            EventController controller = service.eventController;
            Scheduler serviceScheduler = service.scheduler;
            MeasurementService.ensureInitialized(serviceScheduler);
            serviceScheduler.checkOnWorkerThread();
            MeasurementService.ensureRegistered(service.jobComponent);
            int schedulingState = service.jobComponent.getSchedulingState();
            oO0000O.OooO00o();
            boolean triggersEnabled = config.isFlagEnabled(null, MeasurementFlags.triggerSupport);
            // Scheduling state 2 means a job is scheduled, and the receiver is registered for that
            // case as well.
            boolean scheduleJob = schedulingState == 2;
            boolean triggersSupported = false;
            if (triggersEnabled) {
                utils.checkOnWorkerThread();
                triggersSupported = utils.getTriggerSupport() == 1L;
            }
            if (triggersSupported || scheduleJob) {
                utils.checkOnWorkerThread();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                MeasurementReceiver receiver = new MeasurementReceiver(utilsService);
                ReceiverCompat.register(utilsService.context, receiver, filter);
                MeasurementLogger receiverLogger = utilsService.logger;
                MeasurementService.ensureInitialized(receiverLogger);
                receiverLogger.debug.log("Registered app receiver");
                if (scheduleJob) {
                    MeasurementService.ensureRegistered(service.jobComponent);
                    service.jobComponent.scheduleJob((Long) MeasurementFlags.jobDelay.get(null));
                }
            }
            com.google.firebase.messaging.o000oOoO_2 storedState = prefs.storedState;
            ConsentSettings storedConsent = prefs.getConsentSettings();
            int consentSource = storedConsent.source;
            ConsentState adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
            ConsentState analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
            ConsentState uninitialized = ConsentState.UNINITIALIZED;
            ConsentSettings consent;
            // Manifest defaults apply only when one of them is set and source -10 may override the
            // stored source, which is 100 when none is stored.
            if ((adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized)
                    && ConsentSettings.canOverride(-10, prefs.getPreferences().getInt("consent_source", 100))) {
                EnumMap map = new EnumMap<>(ConsentType2.class);
                map.put(ConsentType2.AD_STORAGE, adStorageDefault);
                map.put(analyticsStorage, analyticsStorageDefault);
                consent = new ConsentSettings(map, -10);
            } else {
                if (!TextUtils.isEmpty(service.getIdentity().getGmpAppId())
                        && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 40)) {
                    MeasurementService.ensureReady(controller);
                    controller.setConsent(new ConsentSettings(-10), false);
                }
                consent = null;
            }
            if (consent != null) {
                MeasurementService.ensureReady(controller);
                controller.setConsent(consent, true);
            } else {
                consent = storedConsent;
            }
            MeasurementService.ensureReady(controller);
            MeasurementService controllerService = (MeasurementService) controller.service;
            controller.commitConsent(consent);
            prefs.checkOnWorkerThread();
            int dmaSource = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null)).source;
            ConsentState adPersonalizationDefault =
                    config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
            if (adPersonalizationDefault != uninitialized) {
                MeasurementService.ensureInitialized(logger);
                verboseLog.logValue(adPersonalizationDefault, "Default ad personalization consent from Manifest");
            }
            ConsentState adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
            // The ad user data default follows the same override rule, checked against the stored
            // DMA source.
            if (adUserDataDefault != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
                MeasurementService.ensureReady(controller);
                EnumMap map = new EnumMap<>(ConsentType2.class);
                map.put(ConsentType2.AD_USER_DATA, adUserDataDefault);
                controller.setDmaConsent(new DmaConsent(map, -10, null, null), true);
            } else if (!TextUtils.isEmpty(service.getIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                MeasurementService.ensureReady(controller);
                controller.setDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
            }
            Boolean tcfEnabled = config.getMetadataBoolean("google_analytics_tcf_data_enabled");
            // TCF is on unless the metadata sets it to false.
            if (tcfEnabled == null || tcfEnabled) {
                MeasurementService.ensureInitialized(logger);
                debugLog.log("TCF client enabled.");
                MeasurementService.ensureReady(controller);
                controller.checkOnWorkerThread();
                MeasurementLogger controllerLogger = controllerService.logger;
                MeasurementService.ensureInitialized(controllerLogger);
                controllerLogger.debug.log("Register tcfPrefChangeListener.");
                if (controller.tcfListener == null) {
                    controller.tcfTask = new ControllerTask(controller, controllerService, 2);
                    controller.tcfListener = new TcfPreferenceListener(controller);
                }
                MeasurementPrefs controllerPrefs = controllerService.prefs;
                MeasurementService.ensureCreated(controllerPrefs);
                controllerPrefs.getDefaultPreferences().registerOnSharedPreferenceChangeListener(controller.tcfListener);
                MeasurementService.ensureReady(controller);
                controller.refreshTcfData();
            }
            LongPreference firstOpenTime = prefs.firstOpenTime;
            // The first open time is written only once; a change of GMP app id below resets it.
            if (firstOpenTime.get() == 0L) {
                MeasurementService.ensureInitialized(logger);
                verboseLog.logValue(startTime, "Persisting first open");
                firstOpenTime.set(startTime);
            }
            MeasurementService.ensureReady(controller);
            RolloutManager rolloutManager = controller.rolloutManager;
            if (rolloutManager.isEnabled() && rolloutManager.hasPending()) {
                MeasurementPrefs rolloutPrefs = ((MeasurementService) rolloutManager.owner).prefs;
                MeasurementService.ensureCreated(rolloutPrefs);
                rolloutPrefs.activeRollouts.OooOO0o(null);
            }
            if (!service.isUploadPossible()) {
                if (service.isEnabled()) {
                    if (!utils.hasPermission("android.permission.INTERNET")) {
                        MeasurementService.ensureInitialized(logger);
                        errorLog.log("App is missing INTERNET permission");
                    }
                    if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                        MeasurementService.ensureInitialized(logger);
                        errorLog.log("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    Context serviceContext = service.context;
                    if (!PackageWrapper.of(serviceContext).isInstantApp() && !config.isServiceSide()) {
                        if (!MeasurementUtils.isReceiverEnabled(serviceContext)) {
                            MeasurementService.ensureInitialized(logger);
                            errorLog.log("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!MeasurementUtils.isServiceEnabled(serviceContext)) {
                            MeasurementService.ensureInitialized(logger);
                            errorLog.log("AppMeasurementService not registered/enabled");
                        }
                    }
                    MeasurementService.ensureInitialized(logger);
                    errorLog.log("Uploading is not possible. App measurement disabled");
                }
            } else {
                if (!TextUtils.isEmpty(service.getIdentity().getGmpAppId())) {
                    String currentAppId = service.getIdentity().getGmpAppId();
                    prefs.checkOnWorkerThread();
                    String savedAppId = prefs.getPreferences().getString("gmp_app_id", null);
                    boolean currentEmpty = TextUtils.isEmpty(currentAppId);
                    boolean savedEmpty = TextUtils.isEmpty(savedAppId);
                    if (!currentEmpty && !savedEmpty) {
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(currentAppId);
                        // A changed GMP app id clears all stored preferences except
                        // measurement_enabled, and resets the stored data.
                        if (!currentAppId.equals(savedAppId)) {
                            MeasurementService.ensureInitialized(logger);
                            infoLog.log("Rechecking which service to use due to a GMP App Id change");
                            prefs.checkOnWorkerThread();
                            prefs.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            if (prefs.getPreferences().contains("measurement_enabled")) {
                                measurementEnabled = prefs.getPreferences().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor editor = prefs.getPreferences().edit();
                            editor.clear();
                            editor.apply();
                            if (measurementEnabled != null) {
                                prefs.checkOnWorkerThread();
                                SharedPreferences.Editor editor2 = prefs.getPreferences().edit();
                                editor2.putBoolean("measurement_enabled", measurementEnabled);
                                editor2.apply();
                            }
                            service.getStorage().resetAnalytics();
                            service.dataStore.resetData();
                            service.dataStore.reconnect();
                            firstOpenTime.set(startTime);
                            storedState.OooOO0o(null);
                        }
                    }
                    String latestAppId = service.getIdentity().getGmpAppId();
                    prefs.checkOnWorkerThread();
                    SharedPreferences.Editor editor = prefs.getPreferences().edit();
                    editor.putString("gmp_app_id", latestAppId);
                    editor.apply();
                }
                // Without analytics storage consent the stored value is cleared before it is
                // cached.
                if (!prefs.getConsentSettings().isGranted(analyticsStorage)) {
                    storedState.OooOO0o(null);
                }
                MeasurementService.ensureReady(controller);
                String storedValue = storedState.OooOO0O();
                controller.cachedValue.set(storedValue);
                try {
                    // If the remote-config class is missing, any stored rollout state is cleared.
                    utilsService.context.getClassLoader()
                            .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException e) {
                    com.google.firebase.messaging.o000oOoO_2 remoteConfigState = prefs.remoteConfigState;
                    if (!TextUtils.isEmpty(remoteConfigState.OooOO0O())) {
                        MeasurementService.ensureInitialized(logger);
                        logger.warn.log("Remote config removed with active feature rollouts");
                        remoteConfigState.OooOO0o(null);
                    }
                }
                if (!TextUtils.isEmpty(service.getIdentity().getGmpAppId())) {
                    boolean enabled = service.isEnabled();
                    SharedPreferences preferences = prefs.preferences;
                    // Deferred collection is stored only when neither the preferences nor the
                    // config already define it.
                    if ((preferences == null ? true : !preferences.contains("deferred_analytics_collection"))
                            && !config.hasDeferredConfig()) {
                        prefs.setDeferredCollection(!enabled);
                    }
                    if (enabled) {
                        MeasurementService.ensureReady(controller);
                        controller.enableDeferredCollection();
                    }
                    ServiceConnector connector = service.connector;
                    MeasurementService.ensureReady(connector);
                    connector.component.checkOnWorkerThread();
                    service.getServiceClient().fetchAppInstanceId(new AtomicReference<>());
                    service.getServiceClient().applyParams(prefs.savedParams.getValue());
                }
            }
            oO0000O.OooO00o();
            if (config.isFlagEnabled(null, MeasurementFlags.triggerSupport)) {
                utils.checkOnWorkerThread();
                if (utils.getTriggerSupport() == 1L) {
                    long delaySeconds = ((Integer) MeasurementFlags.triggerFetchDelay.get(null)).intValue();
                    int jitter = new Random().nextInt(5000);
                    // The delay is measured from boot and is at least 500 ms. For example, a 30 s
                    // flag, 2000 ms of jitter and 10000 ms since boot give 22000 ms.
                    long delay = Math.max(500L, delaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());
                    if (delay > 500L) {
                        MeasurementService.ensureInitialized(logger);
                        verboseLog.logValue(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                    }
                    MeasurementService.ensureReady(controller);
                    controller.checkOnWorkerThread();
                    if (controller.triggerFetchTask == null) {
                        controller.triggerFetchTask = new ControllerTask(controller, controllerService, 0);
                    }
                    controller.triggerFetchTask.schedule(delay);
                }
            }
            // Set last, after start-up has finished.
            prefs.startupFlag.set(true);
        }
    }
}
