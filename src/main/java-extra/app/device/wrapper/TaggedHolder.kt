package app.device.wrapper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.yalantis.ucrop.view.TransformImageView
import exif.ExifData
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.core.provider.Oooo0_2
import androidx.work.impl.model.WorkSpec
import androidx.viewbinding.ViewBinding as BoundView
import builder.HttpClientHolder
import callback.ActivityDeviceCallback
import app.callback13.StringCallback as StatusCallback
import com.bumptech.glide.OooOO0O_2
import com.velrizo.smarteye.R
import com.facebook.common.time.RealtimeSinceBootClock
import com.google.android.gms.internal.measurement.g3
import com.google.android.gms.internal.measurement.h3
import com.google.android.gms.internal.measurement.o000Oo0_2
import com.google.android.gms.internal.measurement.o00O000o_2
import com.google.android.gms.internal.measurement.oO0O0O0o
import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zzom
import com.google.common.util.concurrent.ListenableFuture
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.ppsplayer.CameraPlayerListener
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import app.ble.ConnectionListener
import controller.ControllerFactory
import datasource.RemoteDataSource
import deviceapi.AlarmCallback
import app.callback11.DeviceManager as PrtpDevice
import dialogs.DeleteHelper
import app.EventBus as EventDispatcher
import executors.DefaultSerialExecutor
import executors.MainThreadExecutor
import executors.SerialExecutor
import io.reactivex.functions.Consumer as ItemConsumer
import androidx.camera.core.impl.utils.futures.FutureCallback as FutureListener
import androidx.camera.core.impl.utils.futures.Futures as FutureUtils
import javax.inject.Provider as InstanceProvider
import javax.inject.Provider as ValueFactory
import java.io.File
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import lambdas.ImplSupplier
import app.callback11.ErrorCallback as MessageListener
import app.callback10.ResultListener
import listener.StatusListener
import analytics.upload.MeasurementCore
import measurement.MeasurementFlags
import measurement.SgtmUploader
import measurement.UploadResponseListener
import measurement.UploadStatus
import app.cache4.ResultCode as DeviceEvent
import pipeline.ExecutorProvider
import pipeline.PipelineCore
import imageconfig.PipelineFactory
import javax.inject.Provider as ValueProvider
import records.RecordList
import release.ReleaseQueue
import repository.DataRepository
import snapshot.SnapshotCallback
import storage.LocalStore
import suppliers.ConstantSupplier
import com.facebook.common.internal.Preconditions as Checks
import com.facebook.common.internal.Supplier as ValueSupplier
import suppliers.IndexedSupplier
import text.ValueHolder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as Transcoder
import app.util.ConnectListener as UploadListener
import app.callback.device.RangeCallback as RequestCallback
import workrequest.WorkBuilder

/**
 * The parts of TaggedHolder that nothing in the program runs: kinds that no file constructs
 * (13: the image pipeline's drawable factory, 16: the value list's toString, 19: the record
 * delete dialog, 21: the activity-device command, 26: the snapshot callback), the measurement
 * upload response and set recording, the work request builder, the repository provider and the
 * camera future's surface hand-off, the cropped-bitmap hand-off to uCrop's TransformImageView (only
 * image/target/BitmapTarget, which no file constructs, calls it), the record delete's failure
 * (onError7, ResultListener: no file hands this class on as a ResultListener), with the interfaces
 * only they implement.
 */
class TaggedHolder : FutureListener<String?>, StatusListener, ConnectionListener, BoundView, MessageListener, Transcoder<Drawable, ByteArray>,
    RequestCallback, ValueSupplier<Any>, ValueFactory<Any>, UploadListener, CameraPlayerListener, ItemConsumer<Any?>, ResultListener,
    AlarmCallback, UploadResponseListener, StatusCallback {

    private var kind: Int = 0
    private var payloadA: Any? = null
    private var payloadB: Any? = null
    private var payloadC: Any? = null

    constructor(context: Context) {
        this.kind = 13
        val factory = PipelineFactory.instance
        Checks.checkNotNull(factory, "ImagePipelineFactory was not initialized!")
        this.payloadC = context
        val pipeline = factory.getPipeline()
        this.payloadA = pipeline
        val controllerFactory = ControllerFactory(8)
        this.payloadB = controllerFactory
        val resources = context.resources
        // The shared ReleaseQueue is created under a class lock, so only one instance ever exists.
        val releaser = synchronized(ReleaseQueue::class.java) {
            if (ReleaseQueue.instance == null) {
                ReleaseQueue.instance = ReleaseQueue(0)
            }
            ReleaseQueue.instance
        }
        val animatedFactory = factory.getAnimatedFactory()
        val drawableFactory: OooOO0O_2?
        if (animatedFactory == null) {
            drawableFactory = null
        } else {
            // The animated drawable factory is built once and cached on animatedFactory. Later
            // constructions reuse it.
            if (animatedFactory.OooO0oo == null) {
                val firstSupplier = IndexedSupplier(23)
                var serialExecutor: SerialExecutor? = animatedFactory.OooO
                // If no serial executor is set, one is created from the background executor.
                if (serialExecutor == null) {
                    val service = (animatedFactory.OooO0O0 as ExecutorProvider).backgroundExecutor
                    serialExecutor = DefaultSerialExecutor(service)
                }
                val secondSupplier = IndexedSupplier(24)
                if (animatedFactory.OooO0o == null) {
                    animatedFactory.OooO0o = ImplSupplier(animatedFactory, 27)
                }
                val implSupplier = animatedFactory.OooO0o
                if (MainThreadExecutor.instance == null) {
                    val mainLooper = Looper.getMainLooper()
                    val handler = Handler(mainLooper)
                    MainThreadExecutor.instance = MainThreadExecutor(handler)
                }
                val mainExecutor = MainThreadExecutor.instance
                val clock = RealtimeSinceBootClock.get()
                val bitmapCreator = animatedFactory.OooO00o
                val countingCache = animatedFactory.OooO0OO
                val firstFlag = animatedFactory.OooOO0O
                val firstFlagSupplier = ConstantSupplier(firstFlag, 0)
                val secondFlag = animatedFactory.OooO0Oo
                val secondFlagSupplier = ConstantSupplier(secondFlag, 0)
                val firstCount = animatedFactory.OooOO0
                val firstCountSupplier = ConstantSupplier(firstCount, 0)
                val secondCount = animatedFactory.OooOO0o
                val secondCountSupplier = ConstantSupplier(secondCount, 0)
                animatedFactory.OooO0oo = OooOO0O_2(
                    implSupplier, mainExecutor, serialExecutor, clock, bitmapCreator, countingCache,
                    firstSupplier, secondSupplier, firstFlagSupplier, secondFlagSupplier, firstCountSupplier,
                    secondCountSupplier
                )
            }
            // drawableFactory stays null when the pipeline has no animated factory.
            drawableFactory = animatedFactory.OooO0oo
        }
        // The main-thread executor is created on first use. This check is not synchronized.
        if (MainThreadExecutor.instance == null) {
            val mainLooper = Looper.getMainLooper()
            val handler = Handler(mainLooper)
            MainThreadExecutor.instance = MainThreadExecutor(handler)
        }
        val uiExecutor = MainThreadExecutor.instance
        val memoryCache = pipeline.memoryCache
        controllerFactory.resources = resources
        controllerFactory.releaser = releaser
        controllerFactory.animatedFactory = drawableFactory
        controllerFactory.uiExecutor = uiExecutor
        controllerFactory.memoryCache = memoryCache
    }

    constructor(name: String?) {
        this.kind = 16
        val head = ValueHolder(5)
        this.payloadB = head
        this.payloadA = head
        this.payloadC = name
    }

    // endregion

    // region public API

    override fun onUploadResponse(
        url: String?,
        responseCode: Int,
        error: Throwable?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        val uploader = payloadC as SgtmUploader
        uploader.checkOnWorkerThread()
        val row = payloadB as zzom

        // Only 200, 204 and 304 with no exception count as success. Any other code, or any
        // exception, is a failure.
        val resultStatus = if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && error == null) {
            val logger = (uploader.core as MeasurementCore).logger
            MeasurementCore.checkRegistered(logger)
            logger.verbose.logWithArg(row.o000oOoO, "[sgtm] Upload succeeded for row_id")
            UploadStatus.SUCCESS
        } else {
            val logger = (uploader.core as MeasurementCore).logger
            MeasurementCore.checkRegistered(logger)
            logger.warning.logWithArgs("[sgtm] Upload failed for row_id. response, exception", row.o000oOoO, responseCode, error)

            // The failure is classed as BACKOFF only when the response code appears in the
            // comma-separated flag value. Otherwise it is FAILURE.
            val codes = (MeasurementFlags.backoffResponseCodes.get(null) as String).split(",")
            if (codes.contains(responseCode.toString())) {
                UploadStatus.BACKOFF
            } else {
                UploadStatus.FAILURE
            }
        }

        val atomicRef = payloadA as AtomicReference<Any?>
        val service = (uploader.core as MeasurementCore).getServiceClient()
        val rowId = row.o000oOoO
        val metadata = zzaf(resultStatus.code, rowId, row.OoooOoo)
        service.checkOnWorkerThread()
        service.checkInitialized()
        val appMetadata = service.buildMetadata(true)
        service.runOnService(Oooo0_2(service, appMetadata, metadata, 18, false))

        val logger = (uploader.core as MeasurementCore).logger
        MeasurementCore.checkRegistered(logger)
        logger.verbose.logWithArgs(rowId, "[sgtm] Updated status for row_id", resultStatus)

        // The status is stored and waiters are woken under the reference's own monitor, so a
        // thread waiting on atomicRef sees the result once it is notified.
        synchronized(atomicRef) {
            atomicRef.set(resultStatus)
            (atomicRef as java.lang.Object).notifyAll()
        }
    }

    override fun onSurfaceReady(surface: Any?) {
        FutureUtils.propagate(payloadC as ListenableFuture<Any?>, payloadA as FutureCompleter<Any?>)
    }

    fun buildWorkRequest(): WorkBuilder {
        // The builder captures the current id, spec and tag set. The fields are then replaced at
        // the end, so the next call builds a request with a fresh id.
        val workBuilder = WorkBuilder(payloadC as UUID, payloadA as WorkSpec, payloadB as LinkedHashSet<String>)
        val constraints = (payloadA as WorkSpec).constraints
        // Content-URI triggers and the battery, charging and idle requirements all count as
        // constraints that expedited work may not have.
        val hasConstraint = constraints.contentUriTriggers.size() > 0 || constraints.requiresBatteryNotLow() ||
            constraints.requiresCharging() || constraints.requiresDeviceIdle()
        val original = payloadA as WorkSpec
        if (original.expedited) {
            require(!hasConstraint) { "Expedited jobs only support network and storage constraints" }
            require(original.initialDelay <= 0L) { "Expedited jobs cannot be delayed" }
        }

        val tag = original.traceTag
        if (tag == null) {
            val spec = payloadA as WorkSpec
            val parts = spec.workerClassName.split(".")
            // The trace tag defaults to the last dot-separated part of the worker class name. For
            // example, "a.b.SyncWorker" gives "SyncWorker".
            val simpleName: String = if (parts.size == 1) parts[0] else parts.last()
            // Trace tags are capped at 127 characters, whether derived from the class name or set
            // explicitly.
            spec.traceTag = if (simpleName.length > 127) simpleName.take(127) else simpleName
        } else if (tag.length > 127) {
            (payloadA as WorkSpec).traceTag = tag.take(127)
        }

        val id = UUID.randomUUID()
        payloadC = id
        // The new spec is a copy of the old one under a new id, so the builder returned above
        // keeps the earlier spec.
        payloadA = WorkSpec(id.toString(), payloadA as WorkSpec)
        return workBuilder
    }

    fun createHttpClient(): HttpClientHolder {
        return HttpClientHolder(payloadC as Context, payloadB as ControllerFactory, payloadA as PipelineCore)
    }

    fun recordSet(operation: o000Oo0_2, dataItems: Set<*>, counterKey: String) {
        // The registration into oO0O0O0o runs at most once per instance, because getAndSet(true)
        // lets only the first non-empty call through. Calls with an empty set skip it but still
        // update the counter map below.
        if (!dataItems.isEmpty() && !(payloadC as AtomicBoolean).getAndSet(true)) {
            // This is double-checked creation of the shared oO0O0O0o instance. The inner re-check
            // under the class lock stops two threads from each creating one.
            if (oO0O0O0o.OoooOOo == null) {
                synchronized(oO0O0O0o::class.java) {
                    if (oO0O0O0o.OoooOOo == null) {
                        oO0O0O0o.OoooOOo = oO0O0O0o(0)
                    }
                }
            }
            val registry = oO0O0O0o.OoooOOo
            val task = o00O000o_2(15)
            (registry.OoooOOO as CopyOnWriteArrayList<Any>).add(0, task)
        }
        val bag = operation.OooOO0()
        (payloadA as ConcurrentHashMap<Any, Any>).compute(counterKey, g3(bag))
        // Each id maps to an AtomicReference holding either one h3 or an array of h3 sorted by
        // key. Merging a key updates its h3 in place, and adding a key replaces the holder's value
        // with a larger sorted array.
        outer@ for (id in dataItems as Set<String>) {
            val holder = (payloadB as ConcurrentHashMap<String, AtomicReference<Any>>)
                .putIfAbsent(id, AtomicReference<Any>(h3(counterKey, bag)))
            if (holder != null) {
                while (true) {
                    val e = holder.get()
                    val newCounters: Array<h3?>
                    if (e is h3) {
                        if (counterKey == e.o000oOoO) {
                            e.OooO00o(bag)
                            break
                        }
                        val counter1 = h3(counterKey, bag)
                        // Two single counters become a two-element array ordered by key, which
                        // keeps the sorted form that binarySearch relies on later.
                        newCounters = if (counterKey.compareTo(e.o000oOoO) < 0) {
                            arrayOf<h3?>(counter1, e)
                        } else {
                            arrayOf<h3?>(e, counter1)
                        }
                    } else {
                        // sorted array of counters; insert the new key at its search position
                        val old = e as Array<h3>
                        val found = Arrays.binarySearch(old, counterKey)
                        if (found >= 0) {
                            old[found].OooO00o(bag)
                            break
                        }
                        // binarySearch returns -(insertion point) - 1 when the key is missing, so
                        // inv() gives the insertion point. For example, -3 gives index 2.
                        val index = found.inv()
                        val length = old.size
                        val newLength = length + 1
                        val tail = length - index
                        // When the new key sorts last, copyOf makes the array one longer and the
                        // new slot stays null until it is filled just below. Otherwise the
                        // elements from index onward shift right by one. For example, with length
                        // 4 and index 1, three elements move from 1..3 to 2..4.
                        if (tail == 0) {
                            newCounters = old.copyOf(newLength)
                        } else {
                            newCounters = arrayOfNulls(newLength)
                            System.arraycopy(old, 0, newCounters, 0, index)
                            System.arraycopy(old, index, newCounters, index + 1, tail)
                        }
                        newCounters[index] = h3(counterKey, bag)
                    }
                    // publish the new value; start over only if another thread replaced it meanwhile
                    do {
                        // On success the next id is processed. If another thread has swapped in a
                        // different value, the loop restarts from a fresh get() so that value is
                        // merged instead of overwritten.
                        if (holder.compareAndSet(e, newCounters)) {
                            continue@outer
                        }
                    } while (holder.get() === e)
                }
            }
        }
    }

    override fun onNoop(message: String?) {
        // no-op
    }

    override fun get(): Any {
        // Kind 13 supplies an HTTP client holder. Every other kind builds a DataRepository from
        // three providers.
        return if (kind == 13) {
            createHttpClient()
        } else {
            val context = (payloadC as ValueProvider<*>).get() as CoroutineContext
            val remote = (payloadA as ValueProvider<*>).get() as RemoteDataSource
            val local = (payloadB as InstanceProvider<*>).get() as LocalStore
            DataRepository(context, remote, local)
        }
    }

    override fun onName(title: String?) {
        when (kind) {
            21 -> (payloadA as ActivityDeviceCallback).onError(102, title)
        }
    }

    override fun onSuccess(file: String?) {
        when (kind) {
            21 -> {
                val device = payloadB as PrtpDevice
                device.requestCommand(payloadC as String?, payloadA as ActivityDeviceCallback?)
            }
            26 -> {
                // The file is renamed from the path in payloadC to the path in payloadA before
                // success is reported. The result of the rename is not checked.
                File(payloadC as String).renameTo(File(payloadA as String))
                (payloadB as SnapshotCallback).onSuccess(file)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            16 -> {
                val sb = StringBuilder(32)
                sb.append(payloadC as String?)
                sb.append('{')

                // the head node carries no value; printing starts at its successor
                var currentNode = (payloadA as ValueHolder).next as ValueHolder?
                var separator = ""

                while (currentNode != null) {
                    val value = currentNode.value
                    sb.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the value in an array lets deepToString print primitive and
                        // nested arrays. The outer brackets are then cut off, so [1, 2] prints as
                        // 1, 2.
                        val text = Arrays.deepToString(arrayOf(value))
                        sb.append(text, 1, text.length - 1)
                    } else {
                        sb.append(value)
                    }
                    currentNode = currentNode.next as ValueHolder?
                    separator = ", "
                }

                sb.append('}').toString()
            }
            else -> super.toString()
        }
    }

    override fun onSuccess() {
        when (kind) {
            19 -> {
                val helper = payloadC as DeleteHelper
                val host = helper.host
                (host as BaseActivity).showToast(R.string.toast_delete_success)
                helper.deleteResult.update(true)
                val list = (payloadB as RecordList).items
                // An empty or null record list after deletion posts DeviceEvent(18).
                if (list == null || list.size == 0) {
                    EventDispatcher.getDefault().post(DeviceEvent(18))
                }
                (payloadA as DialogInterface).dismiss()
            }
        }
    }

    fun onBitmapCropped(bitmap: Bitmap?) {
        val outputUri = payloadA as Uri?
        val inputUri = payloadC as Uri?
        val view = payloadB as TransformImageView
        // A null bitmap takes the separate path that has no bitmap. Otherwise a mutable copy of
        // the bitmap is passed on.
        if (bitmap == null) {
            view.OooO(inputUri, outputUri)
            return
        }
        view.OooO0oO(bitmap.copy(bitmap.config, true), ExifData(0, 0, 0), inputUri, outputUri)
    }

    override fun onError7(code: String, error: String) {
        val helper = payloadC as DeleteHelper
        val host = helper.host
        (host as BaseActivity).showToast(R.string.toast_fail)
        (payloadA as DialogInterface).dismiss()
        helper.deleteResult.update(false)
    }
}
