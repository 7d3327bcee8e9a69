package app.dispatch2

import actions.ActionDialog
import actions.ActionFactory
import app.util.ChoiceDialogListener as AlarmModeCallback
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.Surface
import android.view.View
import androidx.camera.camera2.internal.OooOO0O_2
import androidx.camera.camera2.internal.OooOOO0_2
import androidx.camera.camera2.internal.o0000O0_2
import androidx.camera.camera2.internal.o000O000_2
import androidx.camera.camera2.internal.SynchronizedCaptureSession as o00O0000_2
import androidx.camera.camera2.internal.oOO00O_2
import androidx.camera.core.impl.DeferrableSurface as o0000oo_2
import androidx.camera.core.impl.ImageReaderProxy as o000O00_2
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as o000Oo0_2
import androidx.core.provider.OooO0o_2
import app.callback11.UserRequestManager as ApiClient
import app.callback11.AppConfig2 as ApiHosts
import api.ParamsBuilder
import app.callback11.ApiResponseHandler as ResultCallback
import androidx.collection.ArrayMap as CacheMap
import androidx.camera.core.DynamicRange as ArrowClickListener
import cameracore.CaptureSessionHolder
import androidx.camera.core.SurfaceRequest as ConfigHolder
import androidx.camera.core.CameraX as DelegatingHandler
import androidx.camera.core.FocusMeteringAction as FocusMeteringRequest
import androidx.camera.core.SurfaceRequest.TransformationInfoListener as QuabeNiaPreviewViewModel
import androidx.camera.core.impl.ImageReaderProxy as StateHolder
import androidx.camera.core.SurfaceRequest.TransformationInfo as SurfaceInfo
import androidx.camera.core.impl.ImageReaderProxy as SurfaceStateHolder
import androidx.camera.core.impl.CaptureConfig
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener as ClickListener
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.common.util.concurrent.ListenableFuture
import com.fenrofen.base.entity.map_bean.NaviLatLng
import com.fenrofen.base.view.widget.SwitchButton
import com.fenrofen.module_map_google.fragemnt.MapFragment
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment
import com.fenrofen.sdk.bean.BabyInfo
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.adapter.AiSettingAdapter
import com.dormelin.weeye.view.adapter.DeviceViewHolder2 as DeviceViewHolder
import com.dormelin.weeye.view.fragment.BabyMrdaFragment
import com.dormelin.weeye.view.fragment.BabyMusicCallback
import com.dormelin.weeye.view.fragment.FragmentResultCallback
import com.dormelin.weeye.view.pop.MoreMenuPopup
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as FutureResolver
import consumers.CompleterConsumer
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor as SecondaryRenderer
import androidx.work.ForegroundInfo as ForegroundHolder
import com.google.android.gms.tasks.OnSuccessListener as ConnectFailDialogListener
import androidx.camera.core.impl.utils.futures.Futures as FutureUtils
import androidx.camera.core.processing.util.GLUtils.InputFormat
import health.DropReason
import http.PostRequest
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter as ItemAdapter
import httpcallback.ResponseCallback as RequestCallbackAdapter
import androidx.camera.core.impl.utils.futures.AsyncFunction as BasePlayFragmentBase
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent as StoredEvent
import app.ui.adapter.OnIndexClickListener
import app.device.PreferenceStore as Preferences
import preview.CaptureResultCallback
import preview.TextureSurfaceProvider
import com.google.android.datatransport.Priority as EventPriority
import androidx.camera.lifecycle.ProcessCameraProvider as CameraProviderImpl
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
import app.text2.MiscUtils as UrlBuilder
import androidx.camera.core.impl.utils.executor.CameraXExecutors as ExecutorProvider
import androidx.camera.core.Logger
import work.ActionClickListener
import androidx.camera.core.ZoomState as ZoomValue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback object; [kind] selects which behaviour each callback method runs,
 * with [primary] and [secondary] holding the captured values.
 */
class TaskDispatcher(val kind: Int, val primary: Any?, val secondary: Any?) :
    FutureResolver<Any?>, o000Oo0_2, QuabeNiaPreviewViewModel, ConnectFailDialogListener<Any?>, OpenHelperConfig,
    CountFunc<Any?, Any?>, ApnSaveCallback<Any?>, DeviceSyncManager<Any?>, ClickListener, OnIndexClickListener,
    AlarmModeCallback, BasePlayFragmentBase<Any?, Any?> {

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

    override fun onImageAvailable(value: o000O00_2) {
        when (kind) {
            2 -> {
                val source = primary as SurfaceStateHolder
                val listener = secondary as o000Oo0_2
                listener.onImageAvailable(source)
            }
            else -> {
                val source = primary as StateHolder
                val listener = secondary as o000Oo0_2
                listener.onImageAvailable(source)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            18 -> {
                MapFragment.onPlaceFetched(primary as MapFragment?, secondary as NaviLatLng?, result as FetchPlaceResponse?)
            }
            else -> {
                MapHuntFragment.callFetchPlaceSuccess(primary as MapHuntFragment?, secondary as NaviLatLng?, result as FetchPlaceResponse?)
            }
        }
    }

    override fun onIndexClick(position: Int) {
        val popup = primary as MoreMenuPopup
        val callback = secondary as BabyMusicCallback
        // The clicked position indexes the popup items, which must hold BabyInfo entries.
        val id = (popup.items[position] as BabyInfo).id
        val fragment: BabyMrdaFragment = callback.fragment
        val client = ApiClient.getInstance()
        val deviceID = fragment.presenter.getCameraInfo().deviceID
        val resultCallback = FragmentResultCallback(fragment, id, 0)
        val params = ParamsBuilder.of("deviceID", deviceID, 5, "babyId", id)
        val builder = StringBuilder()
        val url = UrlBuilder.appendTwo(ApiHosts.userId, "/v1/app/baby/bind/save", builder)
        val request = PostRequest(url)
        // The same endpoint path is used for both the URL and the signed request body.
        request.setBody(OooO0o_2.OooOo00("/v1/app/baby/bind/save", request, params))
        request.owner = client
        request.execute(RequestCallbackAdapter(ResultCallback(11, resultCallback)))
        // The bind dialog is dismissed right after the request is sent, without waiting for its
        // result.
        fragment.babyPopup.dismiss()
    }

    override fun onChoice(dialog: DialogInterface, vararg items: String) {
        when (kind) {
            20 -> {
                val holder = primary as DeviceViewHolder
                val info: BaseDeviceInfo = secondary as CameraInfo
                holder.tipView.visibility = View.GONE
                val prefix = Preferences.MQTT_ALARM_FREQUENTLY_KEY
                ApiClient.getInstance()
                // The removed key joins the prefix, the current user id and the device serial, so
                // the alarm-frequently key is cleared for this user and device only.
                Preferences.removeKey(
                    prefix + ApiClient.getInstance().getUserInfo().userID + info.snNum
                )
                dialog.dismiss()
            }

            else -> {
                val adapter = primary as AiSettingAdapter
                val button = secondary as SwitchButton?
                dialog.dismiss()
                // Declining in the dialog turns the switch back off.
                adapter.setSwitchChecked(button, false)
            }
        }
    }

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val dialog = primary as ActionDialog
        val request = secondary as ApiRequestHolder?
        dialog.sheet.dismiss()
        // The action runs on a new thread after the sheet is dismissed, keeping the click handler
        // off the work.
        Thread(ActionFactory(dialog, request, adapter, position)).start()
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any?> {
        when (kind) {
            11 -> {
                val session = primary as o0000O0_2
                val surface: o0000oo_2 = secondary as CaptureSessionHolder
                session.OooO00o()
                surface.OooO00o()
                return session.OooOOO0() as ListenableFuture<Any?>
            }
            else -> {
                val session = primary as o00O0000_2
                val surfaces = secondary as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                val results = input as List<Any?>
                Logger.d("SyncCaptureSessionBase",
                    "[" + session + "] getSurface done with results: " + results)
                val future: ListenableFuture<*>
                // An empty surface list fails the session open with an IllegalArgumentException
                // instead of opening with no outputs.
                if (results.isEmpty()) {
                    val error = IllegalArgumentException("Unable to open capture session without surfaces")
                    future = FutureUtils.immediateFailedFuture<Any?>(error)
                } else if (results.contains(null)) {
                    val error = androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException("Surface closed",
                        surfaces[results.indexOf(null)] as o0000oo_2)
                    future = FutureUtils.immediateFailedFuture<Any?>(error)
                } else {
                    // Only a list with every surface present completes successfully.
                    future = FutureUtils.immediateFuture(results)
                }
                return future as ListenableFuture<Any?>
            }
        }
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

    override fun attachCompleter(completer: FutureCompleter<Any?>): Any? {
        when (kind) {
            1 -> {
                val handler = primary as DelegatingHandler
                // CameraX starts its own initialization (with its retries) when it is built; the
                // completer follows that initialization's result.
                FutureUtils.propagate(handler.initializeFuture as ListenableFuture<Any?>, completer)
                return "CameraX initInternal"
            }
            3 -> {
                val config = primary as ConfigHolder
                (secondary as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + config.hashCode() + ")"
            }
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
            8 -> {
                val provider = primary as CameraProviderImpl
                val handler = secondary as DelegatingHandler?
                // The provider's CameraX is ready once that CameraX has initialized.
                FutureUtils.propagate(handler!!.initializeFuture as ListenableFuture<Any?>, completer)
                return "ProcessCameraProvider-initializeCameraX"
            }
            9 -> {
                val owner = primary as androidx.camera.core.impl.CameraInfoInternal
                val callbacks = secondary as ArrayList<Any?>
                val callback = CaptureResultCallback(completer, owner)
                // The callback is kept in the list as well as registered with the owner.
                callbacks.add(callback)
                owner.addSessionCaptureCallback(ExecutorProvider.directExecutor(), callback)
                return "waitForCaptureResult"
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

    /**
     * The capture config is not stored; only the owner and callback list are kept.
     */
    constructor(
        config: CaptureConfig?,
        owner: androidx.camera.core.impl.CameraInfoInternal?,
        callbacks: ArrayList<*>?
    ) : this(9, owner, callbacks)
}
