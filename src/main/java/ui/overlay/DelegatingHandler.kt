/*
 * One class adapts a single held object to many callback, factory and image-reader interfaces, and
 * each method casts that object to the one type it needs before forwarding to it or acting on it.
 * The constructors and the companion factories decide what is held: a counter, input-content info,
 * a Glide URL cache or a migration map, or accessibility collection info. The kind value is read
 * only by the onName and onSuccess branches, where 12 selects the time-lapse test screen and every
 * other kind the AP-connect presenter. A method therefore works only on an instance built around
 * the type it casts to; on any other instance the cast throws ClassCastException.
 */
package ui.overlay

import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import android.net.wifi.WifiInfo
import android.os.Build
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import app.adddevice.ApConnectPresenter
import app.adddevice.PasswordResultTask
import app.adddevice.RouterWiFiPresenter
import app.adddevice.SmartWiFiPresenter
import app.base.callback.AddDeviceView
import app.callback13.StringCallback
import androidx.camera.core.internal.CameraCaptureResultImageInfo
import com.google.android.gms.common.api.internal.ListenerHolder.Notifier
import app.counter.CounterOwner
import androidx.room.migration.Migration as RoomMigration
import app.device.FileLogger
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.GlideUrl
import javax.inject.Provider
import camera.ValueHolder
import app.devicesetup.adapter.CommonHelper as PrefixLogger
import app.service.ContextService
import app.taskcallback.TaskCallbackHandler
import app.dispatch2.TaskDispatcher
import app.taskevent.TaskEventHandler
import app.taskresult.TaskResultHandler
import app.tasks.DispatchRunnable
import app.tasks.ProgressRunnable
import app.text2.MiscUtils as StringTrim
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import app.util.CommonUtils as NetworkUtils
import app.util.function.ValueConsumer
import app.wifi.DeviceAddListener
import app.wifi.WifiStateListener
import camera.result.TimestampCaptureResult
import com.android.billingclient.api.BillingResult
import com.velrizo.smarteye.R
import com.google.android.gms.location.LocationResult
import com.kongzue.dialogx.util.views.ProgressView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.google.pay.GooglePayServiceImpl
import com.fenrofen.module_map_google.fragemnt.MapFragment
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment
import com.fenrofen.scene.view.activity.SceneSelectDeviceActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.debug.TestTimeLapseActivity
import com.dormelin.weeye.view.activity.debug.ControlClickListener as TimeLapseWifiTask
import com.dormelin.weeye.widget.media.OnVideoSizeChangedListener as ClickListener
import com.dormelin.weeye.widget.media.IMediaPlayer
import com.dormelin.weeye.widget.media.IjkVideoView
import androidx.core.view.inputmethod.InputContentInfoCompat
import android.view.inputmethod.InputContentInfo
import app.callback10.DataCallback
import okhttp3.Response
import okhttp3.Call
import okhttp3.Callback
import maps.binder.LocationCallback
import maps.delegate.SnapshotListener
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import androidx.camera.core.ImageProxy
import androidx.camera.core.SettableImageProxy

/**
 * Holds the delegate and the kind and fixes neither afterwards, so the instance a caller registers
 * decides which overrides can run without a failed cast.
 */
class DelegatingHandler(
    @JvmField val delegatingHandler: Any?,
    @JvmField val kind: Int
) : androidx.camera.core.impl.ImageReaderProxy,
    androidx.core.view.OnApplyWindowInsetsListener,
    com.google.gson.internal.ObjectConstructor<Any>,
    SnapshotListener,
    Callback,
    DataCallback,
    StringCallback,
    ClickListener,
    Provider<Any>,
    ModelLoaderFactory<GlideUrl, InputStream>,
    WifiStateListener,
    DeviceAddListener,
    TaskEventHandler,
    TaskResultHandler,
    TaskCallbackHandler,
    Notifier<Any>,
    ValueConsumer {

    /**
     * Holds a fresh counter starting at zero with kind 4; the owner argument plays no part in the
     * result.
     */
    constructor(owner: CounterOwner?) : this(AtomicInteger(0), 4)

    /**
     * From API 25 the platform InputContentInfo is held; below that the compat wrapper is built,
     * and there a null data or description fails at the non-null assertion. The kind is 23 in both
     * cases.
     */
    constructor(data: Uri?, doc: ClipDescription?, media: Uri?) : this(
        if (Build.VERSION.SDK_INT >= 25) InputContentInfo(data, doc, media) else InputContentInfoCompat(
            data!!,
            doc!!,
            media
        ), 23
    )

    /**
     * Kind 17 wraps Glide's URL model cache of 500 entries; every other kind holds a migration map.
     */
    constructor(index: Int) : this(
        if (index == 17) ModelCache<GlideUrl, GlideUrl>(500L) else LinkedHashMap<Any, Any>(),
        index
    )

    /**
     * The delegate must be a ProgressView; the value is passed on as it is.
     */
    fun setProgress(f: Float) {
        (delegatingHandler as ProgressView).progress(f)
    }

    /**
     * The delegate is a ProgressRunnable whose target carries the output file path as its first
     * argument and the MapFragment as its second. A null bitmap ends the call and no callback is
     * reached.
     */
    override fun onSnapshotReady(bitmap: Bitmap?) {
        val taskStack = delegatingHandler as ProgressRunnable
        val dispatchRunnable = taskStack.target as DispatchRunnable
        if (bitmap != null) {
            try {
                val outputStream = FileOutputStream(dispatchRunnable.firstArg as String)
                // PNG is lossless, so the quality value of 100 does not change the output;
                // compress returns whether the bitmap was written.
                val compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                // Flush and close each have their own try, so a failed flush still lets close run;
                // neither failure changes the reported result.
                try {
                    outputStream.flush()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (MapFragment.getScreenShopCallback(dispatchRunnable.secondArg as MapFragment) != null) {
                    // A true compress maps to 1001 and reaches onSuccess with the file path; a
                    // false one maps to -1 and reaches onError with an empty message.
                    val `object` = if (compress) 1001 else -1
                    if (`object` == 1001) {
                        MapFragment.getScreenShopCallback(dispatchRunnable.secondArg as MapFragment)
                            .onSuccess(dispatchRunnable.firstArg as String)
                    } else {
                        MapFragment.getScreenShopCallback(dispatchRunnable.secondArg as MapFragment)
                            .onError(`object`, "")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception from opening the path, writing or a failed cast is reported as -1
                // with its message, or an empty string when it has none; the safe call skips the
                // report if the fragment has no callback.
                MapFragment.getScreenShopCallback(dispatchRunnable.secondArg as MapFragment)
                    ?.onError(-1, e.message ?: "")
            }
        }
    }

    /**
     * Every image-reader getter and call in this class goes to the held ImageReaderProxy
     * unchanged, except the two acquire methods and listener registration.
     */
    override fun getImageFormat(): Int {
        return (delegatingHandler as androidx.camera.core.impl.ImageReaderProxy).getImageFormat()
    }

    override fun clearOnImageAvailableListener() {
        (delegatingHandler as androidx.camera.core.impl.ImageReaderProxy).clearOnImageAvailableListener()
    }

    /**
     * Failure callback for setting the AP. Kind 12 shows state 0 with the result on the test
     * screen and then releases its player and recorder.
     */
    override fun onName(result: String?) {
        when (kind) {
            12 -> {
                val task = delegatingHandler as TimeLapseWifiTask
                TestTimeLapseActivity.updateConnectButton(task.activity, 0, result)
                task.activity.releasePlayer()
                task.activity.releaseRecorder()
            }

            else -> {
                val presenter =
                    (delegatingHandler as ProgressRunnable).target as ApConnectPresenter
                PrefixLogger.logPrefixed("APConnect--setApRunnable--setAp--failed: ", result, presenter.tag)
                // Without a handler the failure is only logged: no retry is scheduled and no
                // message is sent.
                val handler = presenter.handler
                if (handler != null) {
                    val failedTime = presenter.maxRetries
                    // Each failure takes one from maxRetries. Starting from 2, the first failure
                    // leaves 1 and retries, the second leaves 0 and retries, and the third sends
                    // message 1.
                    if (failedTime <= 0) {
                        handler.sendEmptyMessage(1)
                    } else {
                        // retry setting the AP after a second while attempts remain
                        presenter.maxRetries = failedTime - 1
                        handler.postDelayed(presenter.setupRunnable, 1000L)
                    }
                }
            }
        }
    }

    override fun getMaxImages(): Int {
        return (delegatingHandler as androidx.camera.core.impl.ImageReaderProxy).getMaxImages()
    }

    /**
     * The data must be a list; null or any other type fails the cast before the activity sees it.
     */
    override fun onData(data: Any?) {
        val objects = data as List<*>
        SceneSelectDeviceActivity.onDevicesLoaded(delegatingHandler as SceneSelectDeviceActivity, objects)
    }

    override fun onError6(retCode: String, retMsg: String) {
        // errors are ignored here
    }

    /**
     * Clears the shown network name and password only while the BSSID check is not pending and the
     * host context reports no Wi-Fi connection.
     */
    override fun onWifiConnected() {
        val presenter = delegatingHandler as RouterWiFiPresenter
        val activity = presenter.activity
        if (!presenter.bssidChecked && !NetworkUtils.isWifiConnected(presenter.hostContext)) {
            activity.setWifiName("")
            activity.setWifiPassword("")
        }
    }

    /**
     * Hands the held LocationResult to whichever callback the listener holder supplies.
     */
    override fun notifyListener(callback: Any) {
        (callback as LocationCallback).onLocationResult(delegatingHandler as LocationResult)
    }

    override fun onNotifyListenerFailed() {
        // a result that found no listener is dropped
    }

    /**
     * A pending BSSID check ends only when the current SSID, with its quotes removed, equals the
     * stored prefix; for example "\"Home\"" becomes Home. It then clears the flag and the prefix
     * and posts result 0 to the UI handler.
     */
    override fun onWifiLost() {
        FileLogger.logInfo("wifiReceiver", "connect")
        val presenter = delegatingHandler as RouterWiFiPresenter
        val activity = presenter.activity
        if (presenter.bssidChecked) {
            val wifiScanner = presenter.wifiScanner
            val toastPrefix = presenter.toastPrefix
            if (wifiScanner.wifiManager.connectionInfo.getSSID().replace("\"", "") == toastPrefix) {
                presenter.bssidChecked = false
                presenter.toastPrefix = ""
                presenter.uiHandler.post(PasswordResultTask(this, 0))
            }
        }
        // This check runs whether or not the pending check ended, so losing the connection always
        // clears both fields.
        if (!NetworkUtils.isWifiConnected(presenter.hostContext)) {
            activity.setWifiName("")
            activity.setWifiPassword("")
        }
    }

    /**
     * The held reader receives a TaskDispatcher built from 4, this handler and the caller's
     * listener, not the listener itself.
     */
    override fun setOnImageAvailableListener(
        listener: androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener,
        executor: Executor
    ) {
        (delegatingHandler as androidx.camera.core.impl.ImageReaderProxy).setOnImageAvailableListener(
            TaskDispatcher(4, this, listener),
            executor
        )
    }

    override fun onWifiChanged(info: WifiInfo) {
        val presenter = delegatingHandler as RouterWiFiPresenter
        FileLogger.logInfo("wifiReceiver", "刷新3")
        val activity = presenter.activity
        // Updates are skipped while a BSSID check is pending.
        if (!presenter.bssidChecked) {
            val ssid = StringTrim.substringTrimmed(1, 1, info.getSSID())
            val ssidTextBak = activity.getWifiName()
            FileLogger.logInfo("ssid---3", ssid)
            val resolvedSsid = presenter.resolveSsid(ssid)
            // The value looked up for the resolved SSID fills the password field, not a BSSID
            // field.
            val bssid = presenter.wifiCallback.getPassword(resolvedSsid)
            // A resolved SSID of "unknown ssid" in any case is ignored. So is a repeat event for
            // the network already shown, which leaves the fields, and any password typed into
            // them, untouched.
            if (!"unknown ssid".equals(resolvedSsid.trim { it <= ' ' }, ignoreCase = true) && ssidTextBak != resolvedSsid) {
                activity.setWifiName(resolvedSsid)
                if (bssid != null && bssid.isNotEmpty()) {
                    activity.setWifiPassword(bssid)
                } else {
                    activity.setWifiPassword("")
                }
                // The security type is recomputed only when the shown network changes.
                presenter.securityType = presenter.getSecurityType(info)
            }
        }
    }

    override fun handleEvent(`object`: Any?) {
        // the task result needs no handling here
    }

    /**
     * Marks the camera with add status 2, tells the host activity, which must implement
     * AddDeviceView, and restarts the connect task with false.
     */
    override fun onCountryMismatch(cameraInfo: CameraInfo) {
        val presenter = delegatingHandler as SmartWiFiPresenter
        cameraInfo.setAddStatus(2)
        (presenter.baseActivity as AddDeviceView).showCountryMismatch()
        presenter.startConnectTask(cameraInfo, false)
    }

    /**
     * A null image from the reader stays null; any other image is re-wrapped by wrapImageProxy.
     */
    override fun acquireNextImage(): ImageProxy? {
        return wrapImageProxy(
            (delegatingHandler as androidx.camera.core.impl.ImageReaderProxy).acquireNextImage()
        )
    }

    /**
     * Unlike onWifiLost, this compares no SSID and keeps the stored prefix; a pending check simply
     * ends with result 1.
     */
    override fun onWifiUnavailable() {
        val presenter = delegatingHandler as RouterWiFiPresenter
        if (presenter.bssidChecked) {
            presenter.bssidChecked = false
            presenter.uiHandler.post(PasswordResultTask(this, 1))
        }
    }

    /**
     * Needs the map held by the index constructor, which is built for every index except 17.
     * Migrations are grouped by start version in insertion order, and each group is a TreeMap
     * keyed by end version, so targets stay sorted. For example, adding 1→3, 1→2 and 2→3 gives {1:
     * {2, 3}, 2: {3}}.
     */
    @Suppress("UNCHECKED_CAST")
    fun addMigration(migration: RoomMigration) {
        val startVersion = migration.startVersion
        val endVersion = migration.endVersion
        val migrations = delegatingHandler as LinkedHashMap<Int, TreeMap<Int, RoomMigration>>
        var targetMap = migrations[startVersion]
        if (targetMap == null) {
            targetMap = TreeMap()
            migrations[startVersion] = targetMap
        }
        // A second migration with the same start and end replaces the first and logs a warning
        // rather than failing.
        if (targetMap.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration ${targetMap[endVersion]} with $migration")
        }
        targetMap[endVersion] = migration
    }

    /**
     * The stride and buffer accessors read from the held Image.Plane.
     */
    fun getPixelStride(): Int {
        return (delegatingHandler as Image.Plane).getPixelStride()
    }

    override fun onBindFailed(cameraInfo: CameraInfo) {
        val presenter = delegatingHandler as SmartWiFiPresenter
        FileLogger.logWarn(
            "=====SmartWiFiPresenter",
            "addDevice--AddStatus--17--OnBindFailed: 强绑定失败"
        )
        cameraInfo.setAddStatus(2)
        (presenter.baseActivity as AddDeviceView).showBindFailed()
        presenter.startConnectTask(cameraInfo, false)
    }

    /**
     * Gson object constructor for EnumSet fields. The held type must be parameterized with a
     * concrete class as its first argument, so a raw EnumSet or a wildcard or type-variable
     * argument throws JsonIOException. For EnumSet<Color> it returns an empty set of Color for the
     * caller to fill.
     */
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        val type = delegatingHandler as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.JsonIOException("Invalid EnumSet type: $type")
        } else {
            val elementType = type.actualTypeArguments[0]
            return if (elementType !is Class<*>) {
                throw com.google.gson.JsonIOException("Invalid EnumSet type: $type")
            } else {
                EnumSet.noneOf(elementType as Class<Nothing>)
            }
        }
    }

    fun getBuffer(): ByteBuffer {
        return (delegatingHandler as Image.Plane).getBuffer()
    }

    override fun handleResult(`object`: Any?) {
        // the task result needs no handling here
    }

    fun getRowStride(): Int {
        return (delegatingHandler as Image.Plane).getRowStride()
    }

    override fun handleCallback(`object`: Any?) {
        // the task result needs no handling here
    }

    /**
     * Response code 0 is the billing library's OK. Any other code leaves isConnected unchanged.
     */
    fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            FileLogger.logWarn("GooglePayServiceImpl", "--->GooglePay--连接成功")
            val gp = delegatingHandler as GooglePayServiceImpl
            gp.isConnected = true
            // A purchase query flagged as waiting on the connection is started now, using the
            // service's stored callback.
            if (gp.queryPurchasesAsyncTag) {
                gp.queryPurchasesAsync(GooglePayServiceImpl.getQueryPurchasesCallback(gp))
            }
        }
    }

    /**
     * The insets listener of appcompat's sub-decor: hands the insets on to the view's own
     * handling.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: androidx.core.view.WindowInsetsCompat
    ): androidx.core.view.WindowInsetsCompat {
        val top = insets.getSystemWindowInsetTop()
        // The status guard lives in fields of appcompat's AppCompatDelegateImpl that are not
        // public (its action mode view, sub-decor and guard view), and no public call updates it:
        // the top inset passes on unchanged.
        val newTop = insets.getSystemWindowInsetTop()
        var newInsets = insets
        if (top != newTop) {
            newInsets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom())
        }

        // ViewCompat lets the view apply the insets itself and returns what it leaves over.
        return androidx.core.view.ViewCompat.onApplyWindowInsets(view, newInsets)
    }

    /**
     * A failed request is only logged; the fragment is not told.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.e("TAG", "Directions API request error", e)
    }

    /**
     * A 2xx body is read whole as a string, which also closes it, and is given to the fragment to
     * parse; a missing body fails the non-null assertion. Any other code closes the response
     * without telling the fragment.
     */
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val code = response.code()
        if (code in 200..299) {
            val responseData = response.body()!!.string()
            MapHuntFragment.callParseRouteData(
                delegatingHandler as MapHuntFragment,
                responseData
            )
        } else {
            response.close()
        }
    }

    /**
     * Each call builds a new loader, but all of them share the one URL cache held by the kind 17
     * constructor, which holds up to 500 entries.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
        return HttpGlideUrlLoader(delegatingHandler as ModelCache<GlideUrl, GlideUrl>)
    }

    override fun teardown() {
        // the model cache lives as long as the factory: nothing to release
    }

    /**
     * Logs under the activity's class name; the received value is not included in the log.
     */
    override fun accept(o: Any) {
        FileLogger.logError(
            (delegatingHandler as BaseActivity).className,
            "mqttPushMsg handle error"
        )
    }

    override fun acquireLatestImage(): ImageProxy? {
        return wrapImageProxy(
            (delegatingHandler as androidx.camera.core.impl.ImageReaderProxy).acquireLatestImage()
        )
    }

    override fun close() {
        (delegatingHandler as androidx.camera.core.impl.ImageReaderProxy).close()
    }

    /**
     * Each get builds a new ContextService around the Context stored in the held ValueHolder.
     */
    override fun get(): Any {
        val context = (delegatingHandler as ValueHolder).value as Context
        return ContextService(context)
    }

    override fun getHeight(): Int {
        return (delegatingHandler as androidx.camera.core.impl.ImageReaderProxy).getHeight()
    }

    override fun getSurface(): Surface? {
        return (delegatingHandler as androidx.camera.core.impl.ImageReaderProxy).getSurface()
    }

    override fun getWidth(): Int {
        return (delegatingHandler as androidx.camera.core.impl.ImageReaderProxy).getWidth()
    }

    /**
     * Kind 12 shows state 2 with no text. Other kinds send message 0, do not touch the retry
     * count, and send nothing when the presenter has no handler.
     */
    override fun onSuccess(result: String?) {
        when (kind) {
            12 -> {
                TestTimeLapseActivity.updateConnectButton((delegatingHandler as TimeLapseWifiTask).activity, 2, null)
            }

            else -> {
                val presenter =
                    (delegatingHandler as ProgressRunnable).target as ApConnectPresenter
                PrefixLogger.logPrefixed("APConnect--setApRunnable--setAp--success: ", result, presenter.tag)
                val handler = presenter.handler
                if (handler != null) {
                    handler.sendEmptyMessage(0)
                }
            }
        }
    }

    /**
     * Size and sample aspect come from the player itself; the four integer arguments are not read.
     */
    override fun onVideoSizeChanged(
        iMediaPlayer: IMediaPlayer,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int
    ) {
        val ijkVideoView = delegatingHandler as IjkVideoView
        ijkVideoView.mVideoWidth = iMediaPlayer.getVideoWidth()
        ijkVideoView.mVideoHeight = iMediaPlayer.getVideoHeight()
        ijkVideoView.mVideoSarNum = iMediaPlayer.getVideoSarNum()
        ijkVideoView.mVideoSarDen = iMediaPlayer.getVideoSarDen()
        // The fields are updated even when a dimension is zero, but the render view and layout
        // change only when both width and height are nonzero.
        if (ijkVideoView.mVideoWidth != 0 && ijkVideoView.mVideoHeight != 0) {
            val mRenderView = ijkVideoView.mRenderView
            if (mRenderView != null) {
                mRenderView.setVideoSize(
                    ijkVideoView.mVideoWidth,
                    ijkVideoView.mVideoHeight
                )
                ijkVideoView.mRenderView.setVideoSampleAspectRatio(
                    ijkVideoView.mVideoSarNum,
                    ijkVideoView.mVideoSarDen
                )
            }
            ijkVideoView.requestLayout()
        }
    }

    companion object {
        /**
         * The new proxy keeps the image's own width and height and its timestamp. Its image info
         * wraps a capture result with no camera result and an empty tag bundle, not the source
         * image's tags.
         */
        @JvmStatic
        fun wrapImageProxy(imageProxy: ImageProxy?): SettableImageProxy? {
            return if (imageProxy == null) {
                null
            } else {
                val imageInfo = androidx.camera.core.impl.TagBundle.emptyBundle()
                SettableImageProxy(
                    imageProxy,
                    Size(imageProxy.getWidth(), imageProxy.getHeight()),
                    CameraCaptureResultImageInfo(
                        TimestampCaptureResult(null, imageInfo, imageProxy.getImageInfo().getTimestamp())
                    )
                )
            }
        }

        /**
         * The platform's obtain takes the hierarchical flag before the selection mode, so the
         * arguments are reordered here. The result is held with kind 21.
         */
        @JvmStatic
        fun obtainCollectionInfo(
            rowCount: Int,
            columnCount: Int,
            selectionMode: Int,
            isHierarchical: Boolean
        ): DelegatingHandler {
            return DelegatingHandler(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                    rowCount,
                    columnCount,
                    isHierarchical,
                    selectionMode
                ), 21
            )
        }
    }
}
