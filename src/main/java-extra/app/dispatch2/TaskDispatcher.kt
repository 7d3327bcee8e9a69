package app.dispatch2

import actions.ActionDialog
import actions.ActionFactory
import android.content.Intent
import android.view.Surface
import android.view.View
import androidx.camera.camera2.internal.OooOO0O_2
import androidx.camera.camera2.internal.OooOOO0_2
import androidx.camera.camera2.internal.o0000O0_2
import androidx.camera.camera2.internal.o000O000_2
import androidx.camera.camera2.internal.oOO00O_2
import androidx.camera.core.impl.DeferrableSurface as o0000oo_2
import androidx.collection.ArrayMap as CacheMap
import androidx.camera.core.DynamicRange as ArrowClickListener
import cameracore.CaptureSessionHolder
import androidx.camera.core.SurfaceRequest as ConfigHolder
import androidx.camera.core.FocusMeteringAction as FocusMeteringRequest
import androidx.camera.core.SurfaceRequest.TransformationInfoListener as QuabeNiaPreviewViewModel
import androidx.camera.core.SurfaceRequest.TransformationInfo as SurfaceInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener as ClickListener
import com.google.common.util.concurrent.ListenableFuture
import consumers.CompleterConsumer
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor as SecondaryRenderer
import androidx.work.ForegroundInfo as ForegroundHolder
import androidx.camera.core.processing.util.GLUtils.InputFormat
import health.DropReason
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter as ItemAdapter
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent as StoredEvent
import preview.TextureSurfaceProvider
import androidx.camera.core.processing.DefaultSurfaceProcessor as DataCallback
import request.ApiRequestHolder
import app.tasks.DispatchRunnable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader as DatabaseHolder
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as DeviceSyncManager
import com.google.android.gms.tasks.OnCompleteListener as ApnSaveCallback
import com.google.android.gms.tasks.Continuation as CountFunc
import tasks.OpenHelperConfig
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.datatransport.runtime.TransportContext as EventContext
import androidx.camera.core.impl.utils.executor.CameraXExecutors as ExecutorProvider
import androidx.camera.core.Logger
import work.ActionClickListener
import androidx.camera.core.ZoomState as ZoomValue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Second copy (outside the build): TaskDispatcher's kinds and members that no file of the app
 * constructs or calls (CameraX surfaces, sessions and renderers, WorkManager foreground work, the
 * datatransport store, Firebase messaging tasks, the action sheet), moved unchanged from
 * src/main/java/app/dispatch2/TaskDispatcher.kt.
 */
class TaskDispatcher(val kind: Int, val primary: Any?, val secondary: Any?) :
    QuabeNiaPreviewViewModel, OpenHelperConfig,
    CountFunc<Any?, Any?>, ApnSaveCallback<Any?>, DeviceSyncManager<Any?>, ClickListener {

    override fun onTransformationInfoUpdate(info: SurfaceInfo) {
        val renderer = primary as DataCallback
        val config = secondary as ConfigHolder

        // YUV input is chosen only when the request's dynamic range is 10-bit HDR and the
        // transformation info has a camera transform; otherwise the default format is used.
        val format =
            if (config.dynamicRange.is10BitHdr() && info.hasCameraTransform()) {
                InputFormat.YUV
            } else {
                InputFormat.DEFAULT
            }
        val pipeline = renderer.pipeline
        // The renderer checks that it is initialized and on its GL thread, and reapplies its
        // program only when the format actually changes.
        pipeline.setInputFormat(format)
    }

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val dialog = primary as ActionDialog
        val request = secondary as ApiRequestHolder?
        dialog.sheet.dismiss()
        // The action runs on a new thread after the sheet is dismissed, keeping the click handler
        // off the work.
        Thread(ActionFactory(dialog, request, adapter, position)).start()
    }

    override fun then(task: PendingTask<Any?>): Any? {
        val store = primary as com.google.firebase.messaging.OooOOO_2
        val key = secondary as String?
        synchronized(store) {
            (store.OooO0O0 as CacheMap<Any?, Any?>).remove(key)
            return task
        }
    }

    override fun execute(): Any? {
        when (kind) {
            27 -> {
                val holder = primary as DatabaseHolder
                val ids = secondary as Iterable<*>
                val store = holder.eventStore as EventStore
                // The store deletes the events by id; an empty collection issues no SQL.
                @Suppress("UNCHECKED_CAST")
                store.recordSuccess(ids as Iterable<StoredEvent>)
                return null
            }
            else -> {
                val holder = primary as DatabaseHolder
                // Each map entry records its count of dropped events under its key with the
                // invalid payload reason.
                for (entry in (secondary as HashMap<*, *>).entries) {
                    val recorder = holder.healthRecorder
                    val count = (entry.value as Int).toLong()
                    val key = entry.key as String?
                    (recorder as EventStore).recordLogEventDropped(count, DropReason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    override fun onComplete(task: PendingTask<Any?>) {
        (primary as com.google.firebase.messaging.OooOO0_2).OooO00o(secondary as Intent?)
    }

    override fun applyOnDatabase(input: Any?): Any? {
        val store = primary as EventStore
        val context = secondary as EventContext
        // The store's own batch load: the context's priority first, then the other priorities up
        // to loadBatchSize, each event with its metadata entries added.
        return store.loadBatch(context)
    }

    /**
     * Binds the renderer and config to the renderer init case.
     */
    constructor(renderer: DataCallback, config: ArrowClickListener) :
            this(5, renderer, config) {
        val map = emptyMap<Any, Any>()
    }

    /**
     * Binds the secondary renderer and config to its own init case.
     */
    constructor(renderer: SecondaryRenderer, config: ArrowClickListener) :
            this(7, renderer, config) {
        val map = emptyMap<Any, Any>()
    }

    override fun apply(input: Any?): ListenableFuture<Any?> {
        when (kind) {
            11 -> {
                val session = primary as o0000O0_2
                val surface: o0000oo_2 = secondary as CaptureSessionHolder
                session.OooO00o()
                surface.OooO00o()
                return session.OooOOO0() as ListenableFuture<Any?>
            }
        }
        throw IllegalStateException("Unexpected kind: $kind")
    }

    override fun attachCompleter(completer: FutureCompleter<Any?>): Any? {
        when (kind) {
            5 -> {
                val renderer = primary as DataCallback
                val config = secondary as ArrowClickListener?
                val map = emptyMap<Any, Any>()
                renderer.submit(DispatchRunnable(renderer, config, completer), OooOOO0_2(0))
                return "Init GlRenderer"
            }
            7 -> {
                val renderer = primary as SecondaryRenderer
                val config = secondary as ArrowClickListener?
                val map = emptyMap<Any, Any>()
                renderer.submit(DispatchRunnable(renderer, config, completer), OooOOO0_2(0))
                return "Init GlRenderer"
            }
            10 -> {
                val provider = primary as TextureSurfaceProvider
                val surface = secondary as Surface?
                Logger.d("TextureViewImpl", "Surface set on Preview.")
                provider.surfaceRequest.provideSurface(surface, ExecutorProvider.directExecutor(), CompleterConsumer(completer, 3))
                return "provideSurface[request=" + provider.surfaceRequest + " surface=" + surface + "]"
            }
            12 -> {
                val control = primary as o000O000_2
                val request = secondary as FocusMeteringRequest?
                control.OooO0O0.execute(OooOO0O_2(control, completer, request, 1))
                return "startFocusAndMetering"
            }
            14 -> {
                val control = primary as oOO00O_2
                val zoom = secondary as ZoomValue?
                control.OooO0O0.execute(OooOO0O_2(control, completer, zoom, 2))
                return "setZoomRatio"
            }
            23 -> {
                val executor = primary as Executor
                val foreground = secondary as ForegroundHolder?
                val cancelled = AtomicBoolean(false)
                // The listener runs on the thread that completes or cancels the completer, so the
                // flag is set without extra hops.
                completer.addCancellationListener(ActionClickListener(cancelled, 0), ExecutorProvider.directExecutor())
                executor.execute(DispatchRunnable(cancelled, completer, foreground, 12))
                return "setForegroundAsync"
            }
            else -> {
                val executor = primary as Executor
                val function = secondary as Function0<*>?
                val cancelled = AtomicBoolean(false)
                completer.addCancellationListener(ActionClickListener(cancelled, 1), ExecutorProvider.directExecutor())
                executor.execute(DispatchRunnable(cancelled, completer, function, 13))
                // Returns Unit as the tag for this case, unlike the others which return a
                // descriptive string.
                return Unit
            }
        }
    }

}
