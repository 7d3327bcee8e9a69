/*
 * Runs on-device barcode detection and reports each attempt to logging. Work enters through
 * runTask, which gives a caller's Callable to a shared queue only while refCount is positive and
 * no cancellation has been requested. detect calls the backend under the object's lock and maps
 * failures to an ErrorCode; both the success path and the MlKitException path go through
 * logDetection before returning or rethrowing. logDetection sends each attempt to three sinks: a
 * throttled event on eventLogger, a log request run through TimeLapseViewModel.INSTANCE, and
 * telemetry that is limited by time. The static firstRun flag is shared by every instance.
 */
package barcode.internal;

import android.os.SystemClock;

import androidx.appcompat.widget.OooO00o_2;
import androidx.room.o00O00O_2;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.firebase.messaging.o000oOoO_2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.device.name.DateSeekTask;

import app.callback5.ClientNotificationApiClient;
import app.callback5.MultiListener;

import com.google.mlkit.common.MlKitException;

import app.encoding.ChimeSdRecordPresenter;
import app.encoding.BarcodeType;
import app.encoding.EncodedConfig;
import app.encoding.LayoutState;
import app.encoding.ModuleStatusChecker;
import app.encoding.ErrorCode;

import ui.viewpager.ImageMemoryCache;

import app.lifecycle.IntKey;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import app.media.TaskRunnable;
import app.media.TimeLapseViewModel;

import app.pet.feed.MultiStateHolder;

import tasks.ContinuationFactory;
import tasks.HeartbeatEntry;
import tasks.ResultCallback;
import tasks.ContinuationBuilder;
import tasks.TaskStarter;

import app.holder2.BarcodeResult;
import vision.image.InputImage;
import vision.internal.StreamingFormatChecker;

public final class BarcodeDetectorCore {
    /**
     * Does the actual decoding; detect wraps every call to it with timing and logging.
     */
    public final CaseRepository backend;
    /**
     * Queue that runTask gives every accepted job to, shared by all callers of this instance.
     */
    public final o000oOoO_2 taskQueue;
    public final StreamingFormatChecker inputTracker;
    /**
     * Read in logDetection to pick the telemetry method key: 24302 when true, 24301 when false.
     */
    public boolean usedFallback;
    public final IntKey options;
    public final DateSeekTask telemetry;
    /**
     * Static, so every detector in the process shares it. It stays true until the first detect
     * that returns without an exception, and logDetection copies it into each log request, so
     * failures before that first success are also reported with true.
     */
    public static boolean firstRun = true;
    public final ModuleStatusChecker eventLogger;
    /**
     * Must be above zero for runTask to accept work; checkState throws IllegalStateException
     * otherwise.
     */
    public final AtomicInteger refCount = new AtomicInteger(0);

    public final AtomicBoolean closed = new AtomicBoolean(false);

    public BarcodeDetectorCore(MlKitContext contextProvider, IntKey options, CaseRepository backend, ModuleStatusChecker eventLogger) {
        this.taskQueue = new o000oOoO_2();
        this.inputTracker = new StreamingFormatChecker();
        // A null context throws NullPointerException here and aborts construction, before its
        // application context is read for telemetry.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(contextProvider, "MlKitContext can not be null");
        this.options = options;
        this.backend = backend;
        this.eventLogger = eventLogger;
        this.telemetry = new DateSeekTask(contextProvider.getApplicationContext());
    }

    /**
     * Returns a task that finishes with the callable's result. If the cancellation source behind
     * continuationFactory is already canceled, an already canceled task is returned and nothing is
     * queued. Otherwise a ResultCallback is tied to a new TaskStarter's builder, the job and an
     * o00O00O_2 carrying the executor go to taskQueue, and the caller gets the ResultCallback's
     * task.
     */
    public final HeartbeatEntry runTask(Executor executor, Callable callable, ContinuationFactory continuationFactory) {
        com.google.android.gms.common.internal.Preconditions.checkState(this.refCount.get() > 0);
        // The cast requires continuationFactory to be a ContinuationBuilder; any other
        // implementation throws ClassCastException here.
        if (((ContinuationBuilder) continuationFactory).task.isCanceled()) {
            HeartbeatEntry taskCompletionSource = new HeartbeatEntry();
            taskCompletionSource.trySetCanceled();
            return taskCompletionSource;
        }
        TaskStarter taskStarter = new TaskStarter();
        ResultCallback continuation = new ResultCallback(taskStarter.builder);
        this.taskQueue.OooOO0(new TaskRunnable(this, continuationFactory, taskStarter, callable, continuation, 0), new o00O00O_2(executor, continuationFactory, taskStarter, continuation));
        return continuation.task;
    }

    public final synchronized List detect(InputImage inputImage) throws MlKitException {
        ErrorCode errorCode;
        List list;
        // Taken before the frame check, so the logged latency includes it.
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        // Runs before the try, so an exception from the frame check is neither mapped to an
        // ErrorCode nor logged.
        this.inputTracker.checkFrame(inputImage);
        try {
            list = this.backend.detectBarcodes(inputImage);
            errorCode = ErrorCode.NO_ERROR;
        } catch (MlKitException e) {
            // Code 14 is reported as MODEL_NOT_DOWNLOADED; every other MlKitException becomes
            // UNKNOWN_ERROR.
            if (e.getErrorCode() == 14) {
                errorCode = ErrorCode.MODEL_NOT_DOWNLOADED;
            } else {
                errorCode = ErrorCode.UNKNOWN_ERROR;
            }
            // Logged with a null list so no formats or types are collected, then the original
            // exception is rethrown unchanged.
            logDetection(errorCode, jElapsedRealtime, inputImage, null);
            throw e;
        }
        logDetection(errorCode, jElapsedRealtime, inputImage, list);
        // Cleared only after logging, so the first successful call is itself still reported as a
        // first run.
        firstRun = false;
        return list;
    }

    public final void logDetection(ErrorCode errorCode, long jElapsedRealtime, InputImage inputImage, List list) {
        OooO00o_2 immutableSetBuilder = new OooO00o_2();
        OooO00o_2 immutableSetBuilder2 = new OooO00o_2();
        if (list != null) {
            for (BarcodeResult barcodeResult : (List<BarcodeResult>) list) {
                int format = barcodeResult.delegate.getFormat();
                // Formats above 4096 or equal to 0 are forced to -1, which legacyFormats maps to
                // FORMAT_UNKNOWN; 8192, for example, becomes -1. A value like 3 passes this check
                // but has no table entry, so the null check below also gives FORMAT_UNKNOWN.
                if (format > 4096 || format == 0) {
                    format = -1;
                }
                ChimeSdRecordPresenter barcodeFormat = (ChimeSdRecordPresenter) BarcodeUtils.legacyFormats.get(format);
                if (barcodeFormat == null) {
                    barcodeFormat = ChimeSdRecordPresenter.FORMAT_UNKNOWN;
                }
                immutableSetBuilder.OooO00o(barcodeFormat);
                int valueType = barcodeResult.delegate.getValueType();
                // Value types outside 0 to 12 have no entry and fall back to TYPE_UNKNOWN.
                BarcodeType barcodeType = (BarcodeType) BarcodeUtils.legacyValueTypes.get(valueType);
                if (barcodeType == null) {
                    barcodeType = BarcodeType.TYPE_UNKNOWN;
                }
                immutableSetBuilder2.OooO00o(barcodeType);
            }
        }
        // Latency on the monotonic clock, covering detection and the collection loop above.
        long jElapsedRealtime2 = SystemClock.elapsedRealtime() - jElapsedRealtime;
        ImageMemoryCache detectEvent = new ImageMemoryCache();
        detectEvent.hotEntries = this;
        detectEvent.lastTrimTime = jElapsedRealtime2;
        detectEvent.coldEntries = errorCode;
        detectEvent.sizer = immutableSetBuilder;
        detectEvent.paramsSupplier = immutableSetBuilder2;
        detectEvent.cacheParams = inputImage;
        // First sink: the detect event holding this detector, latency, error, both collected sets
        // and the image, passed through logThrottled.
        this.eventLogger.logThrottled(detectEvent, LayoutState.ON_DEVICE_BARCODE_DETECT);
        // Second sink: a request with the error, first-run flag, options derived from the format
        // flags and both sets, executed with the latency on TimeLapseViewModel.INSTANCE.
        MultiStateHolder detectorLogRequest = new MultiStateHolder(9);
        ((MultiStateHolder) detectorLogRequest).valueE = errorCode;
        ((MultiStateHolder) detectorLogRequest).valueA = firstRun;
        ((MultiStateHolder) detectorLogRequest).valueD = BarcodeUtils.toBarcodeOptions(this.options);
        ((MultiStateHolder) detectorLogRequest).valueB = immutableSetBuilder.OooO0OO();
        ((MultiStateHolder) detectorLogRequest).valueC = immutableSetBuilder2.OooO0OO();
        EncodedConfig eventLog = new EncodedConfig(detectorLogRequest);
        MultiListener taskSuccessListener = new MultiListener(this, 6);
        ModuleStatusChecker moduleStatusChecker = this.eventLogger;
        TimeLapseViewModel.INSTANCE.execute(new com.google.firebase.messaging.o0ooOOo_2(moduleStatusChecker, eventLog, jElapsedRealtime2, taskSuccessListener));
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean fallback = this.usedFallback;
        // Wall-clock start estimated by subtracting the monotonic latency from the current time;
        // with a current time of 1,000,500 and a latency of 500, the start is 1,000,000.
        long startTimeMillis = jCurrentTimeMillis - jElapsedRealtime2;
        DateSeekTask telemetryLogger = this.telemetry;
        int methodKey = true != fallback ? 24301 : 24302;
        int resultCode = errorCode.kind;
        synchronized (telemetryLogger) {
            AtomicLong lastLogTime = (AtomicLong) telemetryLogger.lastLogTime;
            // A lastLogTime of -1 means nothing has been logged yet, so that case always sends.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Telemetry is sent at most once every 30 minutes.
            if (lastLogTime.get() == -1L
                    || elapsedRealtime - ((AtomicLong) telemetryLogger.lastLogTime).get() > TimeUnit.MINUTES.toMillis(30L)) {
                ((ClientNotificationApiClient) telemetryLogger.client)
                        .log(new TelemetryData(0,
                        Arrays.asList(new MethodInvocation[]{new MethodInvocation(methodKey, resultCode, 0, startTimeMillis,
                        jCurrentTimeMillis, null, null, 0, -1)})))
                        .addOnFailureListener(new androidx.recyclerview.widget.OooOo00(telemetryLogger, 2, elapsedRealtime));
                return;
            }
        }
    }
}
