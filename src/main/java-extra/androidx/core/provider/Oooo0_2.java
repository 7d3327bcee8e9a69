package androidx.core.provider;

import app.camera.util.ListenerForwarder;
import android.app.Activity;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import api.signin.LifecycleCallback;
import com.elvifen.module_add_device.view.ChimeClickListener;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import androidx.camera.camera2.internal.o000O00O_2;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.IBundleReceiver;
import com.google.android.gms.internal.measurement.oOO000;
import com.google.android.gms.internal.measurement.oOo0oooO;
import com.google.android.gms.internal.measurement.y5;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;
import com.google.common.util.concurrent.o000OO00_2;
import com.google.common.util.concurrent.o000OO_2;
import com.google.common.util.concurrent.o00Oo0_2;
import com.dormelin.weeye.view.CommonWebViewActivity;
import common.EventEvaluation;
import common.GetObjectCallback;
import common.JobServiceHolder;
import common.ProgressListenerAdapter;
import core.ActionRunnable;
import core.AnalyticsRuntime;
import core.AppSettings;
import core.BackoffState;
import core.ConfigCache;
import analytics.upload.ConsentType2;
import core.EngineBinder;
import core.EventNames;
import core.IdentityStore;
import core.JobFinisher;
import core.MeasurementDatabase;
import core.MeasurementEngine;
import core.MeasurementLogger;
import core.MeasurementService;
import core.MeasurementUtils;
import core.QueuedBatch;
import core.ResultSender;
import core.ServiceClient;
import crashreport.CrashReport;
import app.tasks.DispatchRunnable;
import download.DownloadSource;
import download.FileDownloader;
import executors.TaskExecutor;
import futures.FutureSupport;
import futures.ResultFuture;
import imagelog.BaseList;
import imagelog.EmptyIterator;
import imagelog.EventLogger;
import imagelog.ImageEvent;
import imagelog.ModelInfo;
import imagelog.StringChecks;
import imagelog.TagList;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import app.json.SafeJsonObject;
import compat2.LocaleListPlatformWrapper;
import compat2.LocaleListWrapper;
import messaging.ImmediateExecutor;
import messaging.LatchListener;
import messaging.MessengerClient;
import messaging.MessengerRequest;
import mlevent.LogEvent;
import mlrecord.EventRecord;
import net.NetError;
import net.NetRequest;
import net.NetResponse;
import org.json.JSONException;
import org.json.JSONObject;
import reports.ReportQueue;
import scheduling.ScheduledTask;
import shared.EventDetails;
import shared.TaskFactory;
import storage.OssDownloadTask;
import taskapi.CompletionSource;
import taskapi.PendingTask;
import tasks.TaskAction;
import tasks.TaskSource;
import taskwork.TaskJob;
import textcore.Joiner;
import textutil.Joiners;

/**
 * The kinds of {@code Oooo0_2} (src/main/java) that no file of the program constructs, or that
 * only the copies of library internals construct (the Play measurement copies, ML Kit's
 * InputImage, Crashlytics' report queue, Volley, the OSS download steps): kept here, outside the
 * build. Same fields and kind switch as the class in src/main/java.
 */
public final class Oooo0_2 implements Runnable {
    public final int o000oOoO;
    public Object OoooOo0;
    public Object OoooOOO;
    public Object OoooOOo;

    @Override
    public final void run() {
        int kind = o000oOoO;
        switch (kind) {
            // Kind 7: the late lifecycle replay of ChimeClickListener.addCallback (Play services'
            // lifecycle fragment copy), which only the api/signin and tasks copies call.
            case 7: {
                LifecycleCallback callback = (LifecycleCallback) OoooOOO;
                ChimeClickListener host = (ChimeClickListener) OoooOo0;
                // Replays lifecycle callbacks for a callback added late, up to the host's current
                // state. Example: state 3 gives onCreate, onStart and onResume, but not onStop.
                if (host.count > 0) {
                    Bundle savedState = (Bundle) host.second;
                    // The saved state for this callback is the sub-bundle under its key in
                    // OoooOOo. It is null when the host saved nothing.
                    callback.onCreate(savedState != null ? savedState.getBundle((String) OoooOOo) : null);
                }
                if (host.count >= 2) {
                    callback.onStart();
                }
                if (host.count >= 3) {
                    callback.onResume();
                }
                if (host.count >= 4) {
                    callback.onStop();
                }
                if (host.count >= 5) {
                    callback.onDestroy();
                }
                return;
            }
            case 0: {
                Object result;
                try {
                    // A failing call is swallowed, and null is posted to the forwarder in its
                    // place. Listeners therefore cannot tell a thrown exception from a genuine
                    // null result.
                    result = ((OooOO0_2) OoooOOO).call();
                } catch (Exception e) {
                    result = null;
                }
                ListenerForwarder forwarder = (ListenerForwarder) OoooOOo;
                ((Handler) OoooOo0).post(new DispatchRunnable(3, forwarder, result));
                return;
            }
            case 2: {
                o000O00O_2 owner = (o000O00O_2) OoooOOO;
                o000OO00_2 future = (o000OO00_2) OoooOOo;
                o00Oo0_2 returnFuture = (y5) OoooOo0;
                Object result;
                try {
                    // If getting the input future's result throws, the return future is set from
                    // the input future itself. That way it carries the same failure or
                    // cancellation instead of a result.
                    result = o000OO_2.OooO0O0(future);
                } catch (Throwable throwable) {
                    returnFuture.OooOOO(future);
                    return;
                }
                // On success the result is written into the owner's Ooooo00 future. The return
                // future is then tied to that future rather than to the input.
                o00Oo0_2 outputFuture = (o000OO00_2) owner.Ooooo00;
                outputFuture.OooOO0o(result);
                returnFuture.OooOOO(outputFuture);
                return;
            }
            case 3: {
                TaskJob job = (TaskJob) OoooOOO;
                TaskSource source = (TaskSource) job.source;
                boolean resultSet = true;
                try {
                    ((TaskAction) OoooOOo).execute((TaskSource) OoooOo0);
                    // The action may already have completed the source. In that case the state
                    // exception is thrown after the handlers below, which don't catch it.
                    resultSet = source.trySetResult(null);
                } catch (CancellationException cancellationException) {
                    if (!source.trySetCanceled()) {
                        throw new IllegalStateException("Cannot cancel a completed task.");
                    }
                } catch (Exception exception) {
                    // Every other exception becomes the job's failure result.
                    job.setException(exception);
                }
                if (!resultSet) {
                    throw new IllegalStateException("Cannot set the result of a completed task.");
                }
                return;
            }
            case 5: {
                NetResponse response = (NetResponse) OoooOOo;
                NetRequest request = (NetRequest) OoooOOO;
                // A request canceled before delivery is finished without any callback to the
                // listener.
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                } else {
                    NetError error = response.error;
                    if (error == null) {
                        request.deliverResponse(response.result);
                    } else {
                        request.deliverError(error);
                    }
                    // An intermediate response leaves the request open for a later final response.
                    // Only a non-intermediate one finishes it.
                    if (response.intermediate) {
                        request.addMarker("intermediate-response");
                    } else {
                        request.finish("done");
                    }
                    // The optional follow-up runnable runs only after delivery, and never for a
                    // canceled request.
                    Runnable runnable = (Runnable) OoooOo0;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            }
            case 6: {
                CloudMessage message = (CloudMessage) OoooOOo;
                Intent intent = message.getIntent();
                String messageId = intent.getStringExtra("google.message_id");
                PendingTask task;
                // The message id is read from "google.message_id", falling back to "message_id".
                // With no id at all, nothing is acknowledged and an already-finished task is used.
                if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                    task = TaskFactory.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent messageIntent = message.getIntent();
                    String id = messageIntent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id",
                            id == null ? messageIntent.getStringExtra("message_id") : id);
                    Intent productIntent = message.getIntent();
                    Integer productId;
                    if (productIntent.hasExtra("google.product_id")) {
                        // The product id is copied only when the extra is present. A missing one
                        // is left out of the bundle rather than sent as 0.
                        productId = productIntent.getIntExtra("google.product_id", 0);
                    } else {
                        productId = null;
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    Context context = (Context) OoooOOO;
                    bundle.putBoolean("supports_message_handled", true);
                    MessengerClient client = MessengerClient.getInstance(context);
                    int requestId;
                    // Request ids are handed out under the client's lock, so concurrent senders
                    // never share an id.
                    synchronized (client) {
                        requestId = client.nextRequestId++;
                    }
                    task = client.send(new MessengerRequest(requestId, 2, bundle, 0));
                }
                CountDownLatch latch = (CountDownLatch) OoooOo0;
                // The listener runs on the completing thread and counts the latch down whatever
                // the task outcome. That includes the no-id path.
                task.addOnCompleteListener(ImmediateExecutor.INSTANCE, new LatchListener(latch));
                return;
            }
            case 8: {
                EventLogger logger = (EventLogger) OoooOOO;
                LogEvent logEvent = (LogEvent) OoooOOo;
                ImageEvent eventType = ImageEvent.INPUT_IMAGE_CONSTRUCTION;
                String component = (String) OoooOo0;
                EventRecord record = (EventRecord) logEvent.record;
                record.eventType = eventType;
                ModelInfo modelInfo = (ModelInfo) record.modelInfo;
                String modelVersion;
                if (modelInfo != null) {
                    modelVersion = modelInfo.version;
                    int initFlag = StringChecks.INIT;
                    // A missing or empty model version is reported as "NA".
                    if (modelVersion == null || modelVersion.isEmpty()) {
                        modelVersion = "NA";
                    }
                } else {
                    modelVersion = "NA";
                }
                EventDetails details = new EventDetails(1);
                details.appName = logger.appName;
                details.appVersion = logger.appVersion;
                TagList languages;
                // The language list is built once per process and cached under the class lock.
                // Later locale changes are not seen.
                synchronized (EventLogger.class) {
                    languages = EventLogger.cachedLanguages;
                    if (languages == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        LocaleListWrapper wrapper = new LocaleListWrapper(new LocaleListPlatformWrapper(locales));
                        Object[] tags = new Object[4];
                        int count = 0;
                        int index = 0;
                        while (index < wrapper.wrapped.localeList.size()) {
                            Locale locale = wrapper.wrapped.localeList.get(index);
                            Joiner joiner = Joiners.DEFAULT;
                            String tag = locale.toLanguageTag();
                            int newCount = count + 1;
                            int length = tags.length;
                            // grow the backing array when it is full
                            if (length < newCount) {
                                // The array grows by about 1.5x plus one. Example: with length 4
                                // full and newCount 5, the new length is 4 + 2 + 1 = 7.
                                int newLength = length + (length >> 1) + 1;
                                // If 1.5x growth is still too small, the size falls back to twice
                                // the highest set bit of the count.
                                if (newLength < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                // A negative length means the int overflowed, so the size is
                                // clamped to Integer.MAX_VALUE.
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = tag;
                            index++;
                            count = newCount;
                        }
                        EmptyIterator emptyIterator = BaseList.EMPTY_ITERATOR;
                        // With no locales, the shared empty list is used instead of wrapping an
                        // empty array.
                        languages = count == 0 ? TagList.EMPTY : new TagList(tags, count);
                        EventLogger.cachedLanguages = languages;
                    }
                }
                details.languages = languages;
                details.enabled = Boolean.TRUE;
                details.modelVersion = modelVersion;
                details.component = component;
                // An explicitly set version takes precedence. Otherwise the supplier is asked at
                // send time.
                details.sdkVersion = logger.optionalVersion.isPresent() ? (String) logger.optionalVersion.get()
                        : logger.versionSupplier.get();
                details.logVersion = 10;
                details.buildInfo = logger.buildInfo;
                logEvent.details = details;
                logger.transport.send(logEvent);
                return;
            }
            case 9: {
                Object[] formatArgs = new Object[1];
                ReportQueue queue = (ReportQueue) OoooOo0;
                CrashReport report = (CrashReport) OoooOOO;
                queue.sendReport(report, (CompletionSource) OoooOOo);
                ((AtomicInteger) queue.counter.value).set(0);
                // The interval is the spacing between sends at the configured per-minute rate. The
                // delay is that interval times base raised to the step, capped at one hour.
                // Example: 10 per minute gives 6000 ms, and base 2 with step 3 gives 48000 ms.
                double interval = 60000.0 / queue.ratePerMinute;
                double delay = Math.min(3.6E06, Math.pow(queue.base, queue.calcStep()) * interval);
                StringBuilder builder = new StringBuilder("Delay for: ");
                Locale locale = Locale.US;
                formatArgs[0] = delay / 1000.0;
                String text = builder.append(String.format(locale, "%.2f", formatArgs)).append(" s for report: ")
                        .append(report.reportId).toString();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", text, null);
                }
                try {
                    // This sleep blocks the current thread for the whole delay, which rate-limits
                    // the sends that follow on it. An interrupt just ends the wait early.
                    Thread.sleep((long) delay);
                } catch (InterruptedException e) {
                }
                return;
            }
            case 11: {
                zzr appInfo = (zzr) OoooOOo;
                MeasurementEngine engine = ((EngineBinder) OoooOo0).engine;
                engine.beginOperation();
                zzah property = (zzah) OoooOOO;
                // A property whose value is null clears the conditional property. Otherwise it is
                // set.
                if (property.OoooOOo.zza() == null) {
                    engine.clearConditionalProperty(property, appInfo);
                } else {
                    engine.setConditionalProperty(property, appInfo);
                }
                return;
            }
            case 12: {
                zzbh event = (zzbh) OoooOOO;
                zzr appInfo = (zzr) OoooOOo;
                EngineBinder binder = (EngineBinder) OoooOo0;
                MeasurementEngine engine = binder.engine;
                // A "_cmp" event whose "_cis" source is the referrer broadcast or the referrer API
                // is renamed to "_cmpx". It keeps its params and timestamps.
                if ("_cmp".equals(event.o000oOoO)) {
                    zzbf params = event.OoooOOO;
                    if (params != null) {
                        BaseBundle bundle = params.o000oOoO;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                engine.getLogger().info.logOneArg(event.toString(), "Event has been filtered ");
                                String origin = event.OoooOOo;
                                long timestamp = event.OoooOo0;
                                long extraTimestamp = event.OoooOoO;
                                event = new zzbh("_cmpx", params, origin, timestamp, extraTimestamp);
                            }
                        }
                    }
                }
                String eventName = event.o000oOoO;
                ConfigCache config = engine.config;
                MeasurementUtils utils = engine.utils;
                MeasurementEngine.checkComponent(config);
                String appId = appInfo.o000oOoO;
                oOo0oooO evaluator;
                // No evaluator is looked up for an empty app id, so the event takes the plain path
                // below.
                if (TextUtils.isEmpty(appId)) {
                    evaluator = null;
                } else {
                    evaluator = (oOo0oooO) config.eesCache.get(appId);
                }
                if (evaluator != null) {
                    EventEvaluation evaluation = null;
                    boolean applied = false;
                    try {
                        evaluation = evaluator.OooO0OO;
                        MeasurementEngine.checkComponent(utils);
                        HashMap map = MeasurementUtils.bundleToMap(event.OoooOOO.o000000(), true);
                        String translated = EventNames.translate(eventName, EventNames.SOURCE_NAMES,
                                EventNames.TARGET_NAMES);
                        // The translated name is used for evaluation when a mapping exists.
                        // Otherwise the original name is used.
                        String name = translated == null ? eventName : translated;
                        applied = evaluator.OooO00o(new com.google.android.gms.internal.measurement.OooO0O0_2(name,
                                event.OoooOo0, map));
                    } catch (oOO000 e) {
                        engine.getLogger().error.logTwoArgs(appInfo.OoooOOO, "EES error. appId, eventName", eventName);
                    }
                    if (!applied) {
                        engine.getLogger().verbose.logOneArg(eventName, "EES was not applied to event");
                        engine.beginOperation();
                        engine.processEvent(event, appInfo);
                        return;
                    }
                    // An edited event replaces the original. Otherwise the original is processed
                    // unchanged. In both cases any events created by evaluation are logged after
                    // it.
                    if (!((com.google.android.gms.internal.measurement.OooO0O0_2) evaluation.current)
                            .equals((com.google.android.gms.internal.measurement.OooO0O0_2) evaluation.original)) {
                        engine.getLogger().verbose.logOneArg(eventName, "EES edited event");
                        MeasurementEngine.checkComponent(utils);
                        zzbh editedEvent = MeasurementUtils.toEvent(
                                (com.google.android.gms.internal.measurement.OooO0O0_2) evaluation.current);
                        engine.beginOperation();
                        engine.processEvent(editedEvent, appInfo);
                    } else {
                        engine.beginOperation();
                        engine.processEvent(event, appInfo);
                    }
                    if (!((ArrayList) evaluation.createdEvents).isEmpty()) {
                        for (com.google.android.gms.internal.measurement.OooO0O0_2 created : (ArrayList<com.google.android.gms.internal.measurement.OooO0O0_2>) evaluation.createdEvents) {
                            engine.getLogger().verbose.logOneArg(created.OooO00o, "EES logging created event");
                            MeasurementEngine.checkComponent(utils);
                            zzbh createdEvent = MeasurementUtils.toEvent(created);
                            engine.beginOperation();
                            engine.processEvent(createdEvent, appInfo);
                        }
                    }
                } else {
                    engine.getLogger().verbose.logOneArg(appInfo.o000oOoO, "EES not loaded for");
                    engine.beginOperation();
                    engine.processEvent(event, appInfo);
                }
                return;
            }
            case 13: {
                EngineBinder binder = (EngineBinder) OoooOo0;
                binder.engine.beginOperation();
                binder.engine.logEventForApp((zzbh) OoooOOO, (String) OoooOOo);
                return;
            }
            case 14: {
                zzr appInfo = (zzr) OoooOOo;
                MeasurementEngine engine = ((EngineBinder) OoooOo0).engine;
                engine.beginOperation();
                zzpl property = (zzpl) OoooOOO;
                // A null value deletes the user property by name. A non-null value stores it.
                if (property.zza() == null) {
                    engine.clearUserProperty(property.OoooOOO, appInfo);
                } else {
                    engine.setUserProperty(property, appInfo);
                }
                return;
            }
            case 15: {
                EngineBinder binder = (EngineBinder) OoooOOO;
                zzr appInfo = (zzr) OoooOOo;
                zzaf status = (zzaf) OoooOo0;
                MeasurementEngine engine = binder.engine;
                engine.beginOperation();
                String appId = appInfo.o000oOoO;
                // Fails fast on an empty app id before any database work.
                Preconditions.checkNotNull(appId);
                HashMap backoffs = engine.backoffByDestination;
                engine.getScheduler().assertWorkerThread();
                engine.checkStarted();
                MeasurementDatabase database = engine.database;
                MeasurementEngine.checkComponent(database);
                long rowId = status.o000oOoO;
                long signalRowId = status.OoooOOo;
                database.assertWorkerThread();
                database.assertInitialized();
                QueuedBatch batch = null;
                Cursor cursor = null;
                try {
                    cursor = database.getDatabase()
                            .query("upload_queue",
                            new String[]{"rowId", "app_id", "measurement_batch", "upload_uri",
                            "upload_headers", "upload_type", "retry_count",
                            "creation_timestamp", "associated_row_id", "last_upload_timestamp"},
                            "rowId=?", new String[]{String.valueOf(rowId)}, null, null,
                            null, "1");
                    // The query is limited to one row by rowId. A missing row leaves batch null,
                    // and that is only logged as a warning below.
                    if (cursor.moveToFirst()) {
                        String batchAppId = cursor.getString(1);
                        Preconditions.checkNotNull(batchAppId);
                        byte[] payload = cursor.getBlob(2);
                        String uploadUri = cursor.getString(3);
                        String uploadHeaders = cursor.getString(4);
                        int uploadType = cursor.getInt(5);
                        int retryCount = cursor.getInt(6);
                        long creationTimestamp = cursor.getLong(7);
                        long associatedRowId = cursor.getLong(8);
                        long lastUploadTimestamp = cursor.getLong(9);
                        batch = database.createQueuedBatch(batchAppId, rowId, payload, uploadUri, uploadHeaders,
                                uploadType, retryCount, creationTimestamp, associatedRowId, lastUploadTimestamp);
                    }
                } catch (SQLiteException e) {
                    MeasurementLogger logger = ((AnalyticsRuntime) database.runtime).logger;
                    AnalyticsRuntime.ensureLogger(logger);
                    logger.error.logTwoArgs(rowId,
                            "Error to querying MeasurementBatch from upload_queue. rowId", e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (batch == null) {
                    engine.getLogger().warn
                            .logTwoArgs(appId, "[sgtm] Queued batch doesn't exist. appId, rowId", rowId);
                } else {
                    String destination = batch.uploadUri;
                    int uploadResult = status.OoooOOO;
                    // Result 1 is a successful upload. It clears the destination's backoff,
                    // deletes the batch, and may promote a linked signal batch.
                    if (uploadResult == 1) {
                        if (backoffs.containsKey(destination)) {
                            backoffs.remove(destination);
                        }
                        MeasurementDatabase batchDatabase = engine.database;
                        MeasurementEngine.checkComponent(batchDatabase);
                        Long boxedRowId = rowId;
                        batchDatabase.deleteQueuedBatch(boxedRowId);
                        engine.getLogger().verbose
                                .logTwoArgs(appId,
                                "[sgtm] queued batch deleted after successful client upload. appId, rowId", boxedRowId);
                        // A positive signal row id marks a pending batch with upload_type 4. It is
                        // switched to type 1 with a fresh creation time, then an upload is
                        // triggered.
                        if (signalRowId > 0L) {
                            MeasurementDatabase signalDatabase = engine.database;
                            MeasurementEngine.checkComponent(signalDatabase);
                            AnalyticsRuntime runtime = (AnalyticsRuntime) signalDatabase.runtime;
                            signalDatabase.assertWorkerThread();
                            signalDatabase.assertInitialized();
                            Long boxedSignalRowId = signalRowId;
                            ContentValues values = new ContentValues();
                            values.put("upload_type", Integer.valueOf(1));
                            MeasurementLogger logger = runtime.logger;
                            values.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                            try {
                                if (signalDatabase.getDatabase()
                                        .update("upload_queue", values,
                                        "rowid=? AND app_id=? AND upload_type=?",
                                        new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)}) != 1L) {
                                    AnalyticsRuntime.ensureLogger(logger);
                                    logger.warn.logTwoArgs(appId,
                                            "Google Signal pending batch not updated. appId, rowId", boxedSignalRowId);
                                }
                            } catch (SQLiteException e) {
                                AnalyticsRuntime.ensureLogger(logger);
                                logger.error.logThreeArgs("Failed to update google Signal pending batch. appid, rowId",
                                        appId, signalRowId, e);
                                throw e;
                            }
                            engine.getLogger().verbose
                                    .logTwoArgs(appId,
                                    "[sgtm] queued Google Signal batch updated. appId, signalRowId", signalRowId);
                            engine.triggerUpload(appId);
                        }
                    } else {
                        // Result 3 puts the destination into backoff. The first failure creates
                        // the state, and later ones raise the count and recompute the next retry
                        // time.
                        if (uploadResult == 3) {
                            BackoffState backoff = (BackoffState) backoffs.get(destination);
                            if (backoff == null) {
                                backoff = new BackoffState(engine);
                                backoffs.put(destination, backoff);
                            } else {
                                backoff.failureCount++;
                                backoff.nextRetryTime = backoff.computeNextRetry();
                            }
                            engine.getClock();
                            long currentTimeMillis = System.currentTimeMillis();
                            long retryDelay = backoff.nextRetryTime - currentTimeMillis;
                            engine.getLogger().verbose
                                    .logThreeArgs("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds",
                                    appId, destination, retryDelay / 1000L);
                        }
                        // Every non-success result raises the batch's retry count, whether or not
                        // it caused backoff.
                        MeasurementDatabase batchDatabase = engine.database;
                        MeasurementEngine.checkComponent(batchDatabase);
                        Long boxedRowId = status.o000oOoO;
                        batchDatabase.incrementRetryCount(boxedRowId);
                        engine.getLogger().verbose
                                .logTwoArgs(appId,
                                "[sgtm] increased batch retry count after failed client upload. appId, rowId",
                                boxedRowId);
                    }
                }
                return;
            }
            case 16:
                OooO00o();
                return;
            case 17:
                OooO0O0();
                return;
            case 18:
                OooO0OO();
                return;
            case 19:
                OooO0Oo();
                return;
            case 20:
                OooO0o0();
                return;
            case 21:
                OooO0o();
                return;
            case 23: {
                ResultFuture future = (ResultFuture) OoooOOO;
                ScheduledTask task = ((TaskExecutor) OoooOo0).submit((Runnable) OoooOOo);
                FutureSupport.setFrom(future, task);
                return;
            }
            default: {
                DownloadSource source = (DownloadSource) OoooOOo;
                FileDownloader downloader = (FileDownloader) OoooOo0;
                Handler handler = downloader.handler;
                try {
                    handler.sendMessage(handler.obtainMessage(1));
                    Context context = (Context) OoooOOO;
                    File file;
                    try {
                        file = downloader.download(context, source);
                    } finally {
                        DownloadSource.release();
                    }
                    Message message = handler.obtainMessage(0);
                    message.arg1 = source.getRequestId();
                    message.obj = file;
                    Bundle bundle = new Bundle();
                    bundle.putString("source", source.getSourceName());
                    message.setData(bundle);
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Message message = handler.obtainMessage(2);
                    message.arg1 = source.getRequestId();
                    Bundle bundle = new Bundle();
                    bundle.putString("source", source.getSourceName());
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
                return;
            }
        }
    }

    public Oooo0_2(EventLogger logger, LogEvent logEvent, String str) {
        this.o000oOoO = 8;
        this.OoooOOO = logger;
        this.OoooOOo = logEvent;
        this.OoooOo0 = str;
    }

    public Oooo0_2(ServiceClient client, AtomicReference atomicReference, zzr data) {
        this.o000oOoO = 16;
        this.OoooOOO = atomicReference;
        this.OoooOOo = data;
        Objects.requireNonNull(client);
        this.OoooOo0 = client;
    }

    /**
     * Fetches the app instance id into the shared reference, then wakes the thread waiting on it.
     * Notify sits in finally so the waiter is released on every path.
     */
    private final void OooO00o() {
        AtomicReference reference = (AtomicReference) OoooOOO;
        synchronized (reference) {
            try {
                ServiceClient client = (ServiceClient) OoooOo0;
                AnalyticsRuntime runtime = (AnalyticsRuntime) client.runtime;
                AppSettings settings = runtime.settings;
                AnalyticsRuntime.ensureInitialized(settings);
                // Without analytics storage consent the cached and stored ids are cleared, and the
                // reference is set to null.
                if (!settings.getConsentSettings().isGranted(ConsentType2.ANALYTICS_STORAGE)) {
                    MeasurementLogger logger = runtime.logger;
                    AnalyticsRuntime.ensureLogger(logger);
                    logger.debug.log("Analytics storage consent denied; will not get app instance id");
                    IdentityStore store = ((AnalyticsRuntime) client.runtime).identityStore;
                    AnalyticsRuntime.ensureReady(store);
                    store.cachedInstanceId.set(null);
                    AppSettings storedSettings = runtime.settings;
                    AnalyticsRuntime.ensureInitialized(storedSettings);
                    storedSettings.storedInstanceId.save(null);
                    // A missing service leaves the reference unchanged, and only an error is
                    // logged.
                    reference.set(null);
                } else {
                    MeasurementService service = client.service;
                    if (service != null) {
                        reference.set(service.getAppInstanceId((zzr) OoooOOo));
                        String instanceId = (String) reference.get();
                        if (instanceId != null) {
                            IdentityStore store = ((AnalyticsRuntime) client.runtime).identityStore;
                            AnalyticsRuntime.ensureReady(store);
                            store.cachedInstanceId.set(instanceId);
                            AppSettings storedSettings = runtime.settings;
                            AnalyticsRuntime.ensureInitialized(storedSettings);
                            storedSettings.storedInstanceId.save(instanceId);
                        }
                        client.markActivity();
                    } else {
                        MeasurementLogger logger = runtime.logger;
                        AnalyticsRuntime.ensureLogger(logger);
                        logger.error.log("Failed to get app instance id");
                    }
                }
            } catch (RemoteException e) {
                MeasurementLogger logger = ((AnalyticsRuntime) ((ServiceClient) OoooOo0).runtime).logger;
                AnalyticsRuntime.ensureLogger(logger);
                logger.error.logOneArg(e, "Failed to get app instance id");
            } finally {
                ((AtomicReference) OoooOOO).notify();
            }
        }
    }

    /**
     * Like OooO00o, but the id goes to a receiver. The finally block sends it even when null, so
     * the receiver always gets a reply.
     */
    private final void OooO0O0() {
        IBundleReceiver receiver = (IBundleReceiver) OoooOOo;
        ServiceClient client = (ServiceClient) OoooOo0;
        String instanceId = null;
        try {
            AnalyticsRuntime runtime = (AnalyticsRuntime) client.runtime;
            AppSettings settings = runtime.settings;
            MeasurementLogger logger = runtime.logger;
            AnalyticsRuntime.ensureInitialized(settings);
            if (!settings.getConsentSettings().isGranted(ConsentType2.ANALYTICS_STORAGE)) {
                AnalyticsRuntime.ensureLogger(logger);
                logger.debug.log("Analytics storage consent denied; will not get app instance id");
                IdentityStore store = runtime.identityStore;
                AnalyticsRuntime.ensureReady(store);
                store.cachedInstanceId.set(null);
                AnalyticsRuntime.ensureInitialized(settings);
                settings.storedInstanceId.save(null);
            } else {
                MeasurementService service = client.service;
                if (service != null) {
                    instanceId = service.getAppInstanceId((zzr) OoooOOO);
                    if (instanceId != null) {
                        IdentityStore store = runtime.identityStore;
                        AnalyticsRuntime.ensureReady(store);
                        store.cachedInstanceId.set(instanceId);
                        AnalyticsRuntime.ensureInitialized(settings);
                        settings.storedInstanceId.save(instanceId);
                    }
                    client.markActivity();
                } else {
                    AnalyticsRuntime.ensureLogger(logger);
                    logger.error.log("Failed to get app instance id");
                }
            }
        } catch (RemoteException e) {
            MeasurementLogger logger = ((AnalyticsRuntime) client.runtime).logger;
            AnalyticsRuntime.ensureLogger(logger);
            logger.error.logOneArg(e, "Failed to get app instance id");
        } finally {
            ResultSender sender = ((AnalyticsRuntime) client.runtime).resultSender;
            AnalyticsRuntime.ensureInitialized(sender);
            sender.sendString(instanceId, receiver);
        }
    }

    private final void OooO0OO() {
        ServiceClient client = (ServiceClient) OoooOOO;
        zzr appInfo = (zzr) OoooOOo;
        zzaf status = (zzaf) OoooOo0;
        AnalyticsRuntime runtime = (AnalyticsRuntime) client.runtime;
        MeasurementService service = client.service;
        // Without a connected service the status update is dropped, not queued.
        if (service == null) {
            MeasurementLogger logger = runtime.logger;
            AnalyticsRuntime.ensureLogger(logger);
            logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
            return;
        }
        try {
            service.updateBatchStatus(appInfo, status);
            client.markActivity();
        } catch (RemoteException e) {
            MeasurementLogger logger = runtime.logger;
            AnalyticsRuntime.ensureLogger(logger);
            logger.error.logTwoArgs(status.o000oOoO, "[sgtm] Failed to update batch upload status, rowId, exception", e);
        }
    }

    private final void OooO0Oo() {
        JobServiceHolder holder = (JobServiceHolder) OoooOOO;
        MeasurementLogger logger = (MeasurementLogger) OoooOOo;
        JobParameters parameters = (JobParameters) OoooOo0;
        logger.verbose.log("AppMeasurementJobService processed last upload request.");
        ((JobFinisher) (Service) holder.service).finishJob(parameters);
    }

    private final void OooO0o0() {
        // Fields not present in the response stay empty strings, because optString returns "" for
        // missing keys.
        String bucket = "", endpoint = "", ak = "", sk = "", token = "", id = (String) OoooOOo;
        try {
            JSONObject object = new SafeJsonObject((String) OoooOOO, 0).getObject("result");
            ak = object.optString("ak");
            sk = object.optString("sk");
            token = object.optString("token");
            endpoint = object.optString("endpoint");
            bucket = object.optString("bucket");
        } catch (JSONException e) {
            System.err.println(e.getMessage());
        }
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(ak, sk, token);
        ClientConfiguration configuration = new ClientConfiguration();
        // Both timeouts are 15 s, with at most 5 concurrent requests and 2 retries per error.
        configuration.setConnectionTimeout(15 * 1000);
        configuration.setSocketTimeout(15 * 1000);
        configuration.setMaxConcurrentRequest(5);
        configuration.setMaxErrorRetry(2);
        OSSClient client = new OSSClient(((OssDownloadTask) OoooOo0).context, endpoint, provider, configuration);
        GetObjectRequest request = new GetObjectRequest(bucket, id);
        request.setProgressListener(new ProgressListenerAdapter(this, 20));
        // The download is asynchronous. Progress and result come back through adapters that wrap
        // this instance with kinds 20 and 19.
        client.asyncGetObject(request, new GetObjectCallback(this, 19));
    }

    private final void OooO0o() {
        String bucket = "", endpoint = "", ak = "", sk = "", token = "", id = (String) OoooOOo;
        Activity activity = (CommonWebViewActivity) OoooOo0;
        try {
            JSONObject object = new SafeJsonObject((String) OoooOOO, 0).getObject("result");
            ak = object.optString("ak");
            sk = object.optString("sk");
            token = object.optString("token");
            endpoint = object.optString("endpoint");
            bucket = object.optString("bucket");
        } catch (JSONException e) {
            System.err.println(e.getMessage());
            activity.runOnUiThread(new ActionRunnable(9, activity, OooO0o_2.OooOo0o("id", id, "url", null)));
            return;
        }
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(ak, sk, token);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000);
        configuration.setSocketTimeout(15 * 1000);
        configuration.setMaxConcurrentRequest(5);
        configuration.setMaxErrorRetry(2);
        OSSClient client = new OSSClient(activity, endpoint, provider, configuration);
        // The signed url expires 30 minutes after now, which is 1,800,000 ms.
        int EXPIRED_MILLS = 30 * 60000;
        Date expires = new Date(new Date().getTime() + EXPIRED_MILLS);
        String signedUrl;
        try {
            signedUrl = client.presignConstrainedObjectURL(bucket, id, EXPIRED_MILLS / 1000L);
        } catch (ClientException e) {
            e.printStackTrace();
            // A signing failure still reports back, with a null url.
            signedUrl = null;
        }
        int DEFAULT_VALUE = CommonWebViewActivity.DEFAULT_TYPE;
        SafeJsonObject data = OooO0o_2.OooOo0o("id", id, "url", signedUrl);
        // The result is handed to the activity on its UI thread.
        activity.runOnUiThread(new ActionRunnable(9, activity, data));
    }

}
