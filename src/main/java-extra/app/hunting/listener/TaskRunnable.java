package app.hunting.listener;

import playback.UploadTrigger;
import measurement.TriggerTask;
import measurement.TriggerCallback;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzr;
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import app.devicesetup.adapter.CommonHelper;
import app.alarm.ui.BaseTask;
import session.SessionHandle;
import alarm.AlarmQueryParams;
import app.callback11.MultiCallbackAdapter;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.FenrofenIotManager;
import app.callback11.DeviceCallbackRouter;
import app.callback11.CallbackDispatcher6;
import measurement.ConfigProvider;
import measurement.Worker;
import measurement.ConnectionCallback;
import measurement.ServiceTask;
import measurement.MeasurementUtils;
import measurement.MeasurementService;
import measurement.ServiceConnector;
import measurement.ServiceClient;
import measurement.UploadState;
import measurement.TriggerRegistrar;
import measurement.BackgroundEvent;
import measurement.SessionTracker;
import measurement.LifecycleTracker;
import measurement.MeasurementDatabase;
import app.guide.Flag;
import measurement.MeasurementLogger;
import measurement.UploadPlanner;
import measurement.UploadRunner;
import measurement.LongPreference;
import measurement.MeasurementPrefs;
import measurement.EventStore;
import measurement.MeasurementConfig;
import analytics.upload.Flags;
import measurement.NetworkComponent;
import measurement.UploadController;
import measurement.ServiceCall;
import stream.StreamClient;
import app.playback.PlaybackPresenter;
import app.playback.PreviewExceptionListener;
import mapsign.SignLocationCallback;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import dispatch.BufferedDispatcher;
import dispatch.DispatchTask;

/**
 * The tasks of TaskRunnable that no file constructs (1: the device controller's request retry,
 * 2: the alarm query refresh, 5-12: the measurement service's database, upload, lifecycle and
 * trigger steps (11 and 12 only from ActionReceiver's measurement branch, which nothing builds), 13: the stream client, 18: the preview exception's device refresh, 26: the map sign
 * screen, 27: the refresh layout's load-more, 28: the sticky header, and the buffered dispatcher
 * of any other id), with the constructors only they use; kept out of the build.
 */
public final class TaskRunnable implements Runnable {
  public final int taskId;
  public final Object target;

  @Override
  public final void run() {
    long millis = 1000L;
    int i = 0;
    switch (taskId) {
      case 11: {
        MeasurementService service = (MeasurementService) ((UploadTrigger) target).service;
        MeasurementService.checkPresent(service.uploadScheduler);
        service.uploadScheduler.schedule((Long) Flags.uploadDelay.get(null));
        break;
      }
      case 12: {
        MeasurementService service = (MeasurementService) target;
        MeasurementUtils utils = service.utils;
        TriggerRegistrar registrar = service.triggerRegistrar;
        MeasurementService.checkReady(utils);
        utils.checkOnWorker();
        // Only an eligibility of exactly 1 registers a trigger; any other value just logs a
        // warning.
        if (utils.getTriggerEligibility() == 1L) {
          MeasurementService.checkRegistered(registrar);
          registrar.checkOnWorker();
          TriggerCallback triggerCallback = registrar.triggerCallback;
          // Any earlier callback is cancelled first so two registrations never run side by side.
          if (triggerCallback != null) {
            triggerCallback.cancel();
          }
          MeasurementService.checkRegistered(registrar);
          TriggerTask triggerTask = new TriggerTask(registrar, 3);
          // Registration runs on its own thread, off the worker.
          new Thread(triggerTask).start();
        } else {
          MeasurementLogger logger = service.logger;
          MeasurementService.checkComponent(logger);
          logger.warn.log("registerTrigger called but app not eligible");
        }
        break;
      }
      case 1: {
        FenrofenDeviceController controller = (FenrofenDeviceController) target;
        // The post-decrement spends one retry on every run that passes the running check; the
        // request is dropped once the controller stops, retries reach zero, or nothing is pending.
        if (!controller.isRunning || controller.retryCount-- <= 0 || controller.pendingRequest == null) {
          controller.pendingRequest = null;
        } else {
          String tag = controller.tag;
          CommonHelper.appendBoolAndSend(new StringBuilder("isIotConnected="), FenrofenIotManager.loggedIn, tag);
          if (!FenrofenIotManager.loggedIn) {
            // Not connected yet: this same runnable re-checks in 2 seconds, so with retryCount 3
            // the request waits at most about three polls before being dropped.
            controller.handler.postDelayed(this, 2000L);
          } else {
            controller.sendRequest(null, controller.pendingRequest);
          }
        }
        break;
      }
      case 2: {
        AlarmQueryParams params = (AlarmQueryParams) target;
        params.refresh();
        break;
      }
      case 5: {
        MeasurementDatabase helper = (MeasurementDatabase) target;
        try {
          SQLiteDatabase db = helper.getDatabase();
          ContentValues values = new ContentValues();
          // Zeroing elapsed_time on every row with a null where clause; a failure is only logged,
          // so the runnable never throws from here.
          values.put("elapsed_time", (Long) 0L);
          db.update("raw_events", values, null, null);
          break;
        } catch (SQLiteException e) {
          MeasurementLogger logger = ((MeasurementService) helper.service).logger;
          MeasurementService.checkComponent(logger);
          logger.error.logValue(e, "Failed to remove elapsed times from raw events table");
          break;
        }
      }
      case 6: {
        UploadRunner uploadRunner = (UploadRunner) target;
        uploadRunner.controller.processQueue();
        break;
      }
      case 7: {
        ServiceClient client = ((ServiceConnector) target).client;
        Context context = ((MeasurementService) client.service).context;
        client.disconnectService(new ComponentName(context,
            "com.google.android.gms.measurement.AppMeasurementService"));
        break;
      }
      case 8: {
        ServiceClient client = ((ServiceConnector) ((ConnectionCallback) target).owner).client;
        Worker worker = ((MeasurementService) client.service).worker;
        MeasurementService.checkComponent(worker);
        worker.post(new ServiceTask(client, 0));
        break;
      }
      case 9: {
        BackgroundEvent event = (BackgroundEvent) target;
        LifecycleTracker tracker = (LifecycleTracker) event.monitor.owner;
        tracker.checkOnWorker();
        MeasurementService service = (MeasurementService) tracker.service;
        MeasurementLogger logger = service.logger;
        Context context = service.context;
        MeasurementService.checkComponent(logger);
        logger.info.log("Application going to the background");
        MeasurementPrefs prefs = service.prefs;
        MeasurementService.checkReady(prefs);
        // The backgrounded flag is persisted before the in-memory state changes, so a restart
        // still sees the app as backgrounded.
        prefs.appBackgrounded.set(true);
        tracker.checkOnWorker();
        tracker.isBackground = true;
        MeasurementConfig config = service.config;
        // The session is ended with the event's time, not the time this task runs, and its timer
        // is cancelled so it cannot end a second time.
        if (!config.isSessionTrackingDisabled()) {
          long sessionEnd = event.sessionEndTime;
          SessionTracker sessionTracker = tracker.sessionTracker;
          sessionTracker.endSession(sessionEnd, false, false);
          sessionTracker.timer.cancel();
        }
        long backgroundedAt = event.backgroundedAt;
        MeasurementService.checkComponent(logger);
        logger.verbose.logValue(backgroundedAt, "Application backgrounded at: timestamp_millis");
        TriggerRegistrar registrar = service.triggerRegistrar;
        MeasurementService.checkRegistered(registrar);
        registrar.checkOnWorker();
        MeasurementService registrarService = (MeasurementService) registrar.service;
        registrar.checkInitialized();
        ServiceClient client = registrarService.getServiceClient();
        client.checkOnWorker();
        client.checkInitialized();
        // Older services do not accept the app metadata call.
        sendMetadata: {
          if (client.isServiceAvailable()) {
            MeasurementUtils utils = ((MeasurementService) client.service).utils;
            MeasurementService.checkReady(utils);
            if (utils.getServiceVersion() < 242600) {
              break sendMetadata;
            }
          }
          ServiceClient metadataClient = registrarService.getServiceClient();
          metadataClient.checkOnWorker();
          metadataClient.checkInitialized();
          zzr metadata = metadataClient.buildAppMetadata(true);
          metadataClient.runOnService(new ServiceCall(metadataClient, metadata, 0));
        }
        if (config.isEnabled(null, Flags.sgtmBatchUpload)) {
          MeasurementUtils utils = service.utils;
          MeasurementService.checkReady(utils);
          // Latency stays at the default 1000 ms unless the package is not sgtm-enabled, in which
          // case the flag's value is used.
          if (!utils.isSgtmEnabledFor(context.getPackageName(), config.uploadConfig)) {
            millis = config.getLong(context.getPackageName(), Flags.sgtmUploadLatency);
          }
          MeasurementService.checkComponent(logger);
          logger.debug.logValue(millis, "[sgtm] Scheduling batch upload with minimum latency in millis");
          MeasurementService.checkPresent(service.uploadScheduler);
          service.uploadScheduler.schedule(millis);
        }
        break;
      }
      case 10: {
        UploadController analytics = (UploadController) target;
        // Every component below is created and initialized on the worker thread, in this order,
        // before the controller is marked initialized.
        analytics.getWorker().checkOnWorker();
        analytics.adapter = new MultiCallbackAdapter(analytics);
        MeasurementDatabase database = new MeasurementDatabase(analytics);
        database.initialize();
        analytics.database = database;
        ConfigProvider provider = analytics.configProvider;
        MeasurementConfig config = analytics.getConfig();
        Preconditions.checkNotNull(provider);
        config.configProvider = provider;
        UploadState uploadState = new UploadState(analytics);
        uploadState.initialize();
        analytics.uploadState = uploadState;
        EventStore eventStore = new EventStore(analytics);
        eventStore.initialize();
        analytics.eventStore = eventStore;
        UploadPlanner planner = new UploadPlanner(analytics, 1);
        planner.initialize();
        analytics.uploadPlanner = planner;
        NetworkComponent network = new NetworkComponent(analytics);
        network.initialize();
        analytics.networkComponent = network;
        analytics.uploadRunner = new UploadRunner(analytics);
        // A count mismatch is logged but does not stop initialization; the controller is still
        // marked ready.
        if (analytics.initializedCount != analytics.expectedCount) {
          analytics.getLogger().error.logValues(analytics.initializedCount,
              "Not all upload components initialized", analytics.expectedCount);
        }
        analytics.initialized.set(true);
        analytics.getLogger().debug.log("UploadController is now fully initialized");
        analytics.getWorker().checkOnWorker();
        MeasurementDatabase prunedDatabase = analytics.database;
        UploadController.requireInitialized(prunedDatabase);
        prunedDatabase.pruneStaleData();
        MeasurementDatabase triggerDatabase = analytics.database;
        UploadController.requireInitialized(triggerDatabase);
        triggerDatabase.checkOnWorker();
        triggerDatabase.checkInitialized();
        if (triggerDatabase.isDatabaseAvailable()) {
          Flag triggerUriTtl = Flags.triggerUriTtl;
          // A TTL of 0 turns trigger URI pruning off entirely.
          if (((Long) triggerUriTtl.get(null)).longValue() != 0L) {
            SQLiteDatabase db = triggerDatabase.getDatabase();
            MeasurementService service = (MeasurementService) triggerDatabase.service;
            service.clock.getClass();
            // Rows whose timestamp differs from now by more than the TTL in either direction are
            // deleted, e.g. now 10000, TTL 3000: rows at 6000 and 14000 go, 8000 stays.
            String[] clauseArgs = {String.valueOf(System.currentTimeMillis()),
                String.valueOf(triggerUriTtl.get(null))};
            int rowsDeleted = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
                clauseArgs);
            if (rowsDeleted > 0) {
              MeasurementLogger logger = service.logger;
              MeasurementService.checkComponent(logger);
              logger.debug.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
            }
          }
        }
        // First open time is set only once; a stored nonzero value is never overwritten.
        if (analytics.uploadState.firstOpenTime.get() == 0L) {
          LongPreference firstOpenTime = analytics.uploadState.firstOpenTime;
          analytics.getClock().getClass();
          firstOpenTime.set(System.currentTimeMillis());
        }
        // The queue is processed only after pruning, so stale rows are not uploaded.
        analytics.processQueue();
        break;
      }
      case 13: {
        SessionHandle session = ((StreamClient) ((CallbackDispatcher6) target).owner).session;
        if (session != null) {
          session.getClass();
        }
        break;
      }
      case 18:
        PlaybackPresenter.refreshDeviceInfo(((PreviewExceptionListener) target).controller);
        break;
      case 26: {
        MapSignAddActivity activity = (MapSignAddActivity) ((SignLocationCallback) target).owner;
        activity.mapLoaded = true;
        activity.refreshMap();
        break;
      }
      case 27: {
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        OnLoadMoreListener listener = layout.o0000O0O;
        // Without a load listener the layout finishes loading itself after 2000 ms, so the footer
        // does not stay stuck.
        if (listener != null) {
          listener.onLoadMore(layout);
        } else {
          layout.finishLoadMore(2000, false, false);
        }
        break;
      }
      case 28: {
        StickyHeaderLayout layout = (StickyHeaderLayout) target;
        layout.OooO0OO(true);
        break;
      }
      default: {
        ArrayList pending;
        // Swap the queues under the lock, then run the swapped-in tasks outside it.
        synchronized (((BufferedDispatcher) target).lock) {
          BufferedDispatcher dispatcher = (BufferedDispatcher) target;
          ArrayList previous = (ArrayList) dispatcher.processingQueue;
          pending = (ArrayList) dispatcher.pendingQueue;
          dispatcher.processingQueue = pending;
          dispatcher.pendingQueue = previous;
        }
        // The size is read once; the loop runs only the tasks present at the swap.
        int size = pending.size();
        for (; i < size; i++) {
          ((BaseTask) (DispatchTask) ((ArrayList) ((BufferedDispatcher) target).processingQueue).get(i)).execute();
        }
        ((ArrayList) ((BufferedDispatcher) target).processingQueue).clear();
        break;
      }
    }
  }

  /**
   * The flag argument is not kept; this always builds task 6.
   */
  public TaskRunnable(UploadRunner runner, boolean flag) {
    taskId = 6;
    target = runner;
  }

  /**
   * The router argument is not kept; this always builds task 10.
   */
  public TaskRunnable(UploadController controller, DeviceCallbackRouter router) {
    taskId = 10;
    target = controller;
  }

  /**
   * The three long arguments are not kept; this always builds task 13.
   */
  public TaskRunnable(CallbackDispatcher6 dispatcher, long first, long second, long third) {
    taskId = 13;
    target = dispatcher;
  }
}
