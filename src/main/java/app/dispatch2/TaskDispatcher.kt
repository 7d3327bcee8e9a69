/*
 * Routes several unrelated callback interfaces through one object: the integer kind chooses the
 * behaviour, and primary and secondary hold the values captured when the object was built. Image
 * readers, place lookups, list-index clicks, choice dialogs, capture-session surface checks and
 * future completers each arrive at their own method. That method casts primary and secondary to
 * the types its kind implies, so a mismatched kind and values fails with a ClassCastException only
 * when the callback fires. No state is kept between calls beyond those three fields.
 */
package app.dispatch2

import app.util.ChoiceDialogListener as AlarmModeCallback
import android.content.Context
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.Surface
import android.view.View
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
import androidx.core.provider.OooO0o_2
import app.callback11.UserRequestManager as ApiClient
import app.callback11.AppConfig2 as ApiHosts
import api.ParamsBuilder
import app.callback11.ApiResponseHandler as ResultCallback
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CaptureConfig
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
import com.google.android.gms.tasks.OnSuccessListener
import androidx.camera.core.impl.utils.futures.Futures
import http.PostRequest
import httpcallback.ResponseCallback as RequestCallbackAdapter
import androidx.camera.core.impl.utils.futures.AsyncFunction
import app.ui.adapter.OnIndexClickListener
import app.device.PreferenceStore as Preferences
import preview.CaptureResultCallback
import com.google.android.datatransport.Priority
import androidx.camera.lifecycle.ProcessCameraProvider
import app.text2.MiscUtils as UrlBuilder
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.Logger
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback object; [kind] selects which behaviour each callback method runs,
 * with [primary] and [secondary] holding the captured values.
 */
class TaskDispatcher(val kind: Int, val primary: Any?, val secondary: Any?) :
    FutureResolver<Any?>, OnImageAvailableListener, OnSuccessListener<Any?>,
    OnIndexClickListener,
    AlarmModeCallback, AsyncFunction<Any?, Any?> {

    /**
     * Both kinds forward the reader held in primary, not the value passed in, to the listener held
     * in secondary.
     */
    override fun onImageAvailable(value: ImageReaderProxy) {
        when (kind) {
            2 -> {
                val source = primary as ImageReaderProxy
                val listener = secondary as OnImageAvailableListener
                listener.onImageAvailable(source)
            }
            else -> {
                val source = primary as ImageReaderProxy
                val listener = secondary as OnImageAvailableListener
                listener.onImageAvailable(source)
            }
        }
    }

    /**
     * Kind 18 hands the fetched place to a MapFragment and every other kind hands it to a
     * MapHuntFragment, each with the coordinate from secondary. The casts are nullable, so a null
     * result is passed on as null.
     */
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

    /**
     * Kind is not read here. The clicked position indexes the popup's items, which must be
     * BabyInfo, and that baby's id is bound to the fragment's current camera by a POST to the
     * bind-save path.
     */
    override fun onIndexClick(position: Int) {
        val popup = primary as MoreMenuPopup
        val callback = secondary as BabyMusicCallback
        val id = (popup.items[position] as BabyInfo).id
        val fragment: BabyMrdaFragment = callback.fragment
        val client = ApiClient.getInstance()
        val deviceID = fragment.presenter.getCameraInfo().deviceID
        val resultCallback = FragmentResultCallback(fragment, id, 0)
        val params = ParamsBuilder.of("deviceID", deviceID, 5, "babyId", id)
        val builder = StringBuilder()
        // The same path string is passed again when the body is built, so both calls must be
        // changed together.
        val url = UrlBuilder.appendTwo(ApiHosts.userId, "/v1/app/baby/bind/save", builder)
        val request = PostRequest(url)
        request.setBody(OooO0o_2.OooOo00("/v1/app/baby/bind/save", request, params))
        request.owner = client
        // The reply reaches a FragmentResultCallback holding the fragment and the baby id, wrapped
        // in a ResultCallback of kind 11.
        request.execute(RequestCallbackAdapter(ResultCallback(11, resultCallback)))
        // The popup closes as soon as execute returns, without waiting for the server's reply.
        fragment.babyPopup.dismiss()
    }

    /**
     * The chosen items are never read; only kind decides what happens.
     */
    override fun onChoice(dialog: DialogInterface, vararg items: String) {
        when (kind) {
            20 -> {
                val holder = primary as DeviceViewHolder
                val info: BaseDeviceInfo = secondary as CameraInfo
                // Kind 20 hides the holder's tip view before clearing the stored alarm-frequently
                // flag for this device.
                holder.tipView.visibility = View.GONE
                val prefix = Preferences.MQTT_ALARM_FREQUENTLY_KEY
                ApiClient.getInstance()
                // The removed key joins the prefix, the current user id and the device serial, so
                // the alarm-frequently key is cleared for this user and device only.
                Preferences.removeKey(
                    prefix + ApiClient.getInstance().getUserInfo().userID + info.snNum
                )
                // The dialog closes only after the key has been removed.
                dialog.dismiss()
            }

            else -> {
                val adapter = primary as AiSettingAdapter
                // The button may be null and is passed on to setSwitchChecked as it is.
                val button = secondary as SwitchButton?
                dialog.dismiss()
                adapter.setSwitchChecked(button, false)
            }
        }
    }

    /**
     * Turns the surfaces gathered for a capture session into an already-completed future, either
     * failed or holding the results list itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any?> {
        when (kind) {
            else -> {
                val session = primary as SynchronizedCaptureSession
                val surfaces = secondary as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                val results = input as List<Any?>
                Logger.d("SyncCaptureSessionBase",
                    "[" + session + "] getSurface done with results: " + results)
                val future: ListenableFuture<*>
                // The empty check runs first, so an empty list fails with IllegalArgumentException
                // and never reaches the null search.
                if (results.isEmpty()) {
                    val error = IllegalArgumentException("Unable to open capture session without surfaces")
                    future = Futures.immediateFailedFuture<Any?>(error)
                } else if (results.contains(null)) {
                    // The index of the first null result picks the matching DeferrableSurface. For
                    // example, results [a, null, c] give index 1, so the exception names the
                    // surface at index 1 of secondary.
                    val error = androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException("Surface closed",
                        surfaces[results.indexOf(null)] as DeferrableSurface)
                    future = Futures.immediateFailedFuture<Any?>(error)
                } else {
                    future = Futures.immediateFuture(results)
                }
                return future as ListenableFuture<Any?>
            }
        }
    }

    /**
     * Each kind ties the completer to a different source, and the returned string serves as the
     * future's label.
     */
    override fun attachCompleter(completer: FutureCompleter<Any?>): Any? {
        when (kind) {
            1 -> {
                val handler = primary as CameraX
                // CameraX starts its own initialization (with its retries) when it is built; the
                // completer follows that initialization's result.
                Futures.propagate(handler.initializeFuture as ListenableFuture<Any?>, completer)
                return "CameraX initInternal"
            }
            // Kind 3 does not complete anything here. It stores the completer in the shared
            // AtomicReference so that whoever holds the reference can finish it later, and the
            // label carries the request's hash code.
            3 -> {
                val config = primary as SurfaceRequest
                (secondary as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + config.hashCode() + ")"
            }
            8 -> {
                val provider = primary as ProcessCameraProvider
                val handler = secondary as CameraX?
                // The provider's CameraX is ready once that CameraX has initialized.
                Futures.propagate(handler!!.initializeFuture as ListenableFuture<Any?>, completer)
                return "ProcessCameraProvider-initializeCameraX"
            }
            else -> {
                // A new CaptureResultCallback holding the completer is registered on the camera
                // with the direct executor, so it runs on the thread that delivers capture
                // results. It is also appended to the callbacks list, where the caller can reach
                // it.
                val owner = primary as androidx.camera.core.impl.CameraInfoInternal
                val callbacks = secondary as ArrayList<Any?>
                val callback = CaptureResultCallback(completer, owner)
                callbacks.add(callback)
                owner.addSessionCaptureCallback(CameraXExecutors.directExecutor(), callback)
                return "waitForCaptureResult"
            }
        }
    }

    /**
     * Builds a kind 9 dispatcher, which attachCompleter handles in its default branch. There owner
     * is cast without allowing null, so it must not be null by the time the completer is attached.
     */
    constructor(
        config: CaptureConfig?,
        owner: androidx.camera.core.impl.CameraInfoInternal?,
        callbacks: ArrayList<*>?
    ) : this(9, owner, callbacks)
}
