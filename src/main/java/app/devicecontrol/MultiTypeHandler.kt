package app.devicecontrol

import androidx.appcompat.view.ActionMode.Callback as ActionModeCallback
import androidx.appcompat.view.ActionMode as SupportActionMode
import app.ui.adapter.OnIndexClickListener as ItemClickListener
import android.graphics.Paint
import android.graphics.Typeface
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import android.view.ViewGroup
import androidx.core.graphics.TypefaceCompat
import androidx.core.view.o000O0_2
import androidx.core.view.o000OO00_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrofen.base.base.activity.BaseActivity
import base.BaseBindingActivity
import billing.ProductQueryBuilder
import billingparams.ProductQuery
import com.facebook.imagepipeline.cache.MemoryCacheTracker as CacheTracker
import app.cache4.MemoryCache
import capture.CameraHandlerHolder
import capture.CaptureCallbackWrapper
import com.bigman.wmzx.customcardview.library.CardView
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity
import com.elvifen.module_add_device.view.ApConnectActivity
import com.elvifen.module_add_device.view.RouterWiFiActivity
import com.elvifen.module_add_device.view.ScanAddDeviceActivity
import com.elvifen.module_add_device.view.SmartWiFiActivity
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer as CountdownTimer
import com.google.common.util.concurrent.ListenableFuture
import com.fenrofen.google.pay.GooglePayServiceImpl
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenFamily
import com.dormelin.ppsplayer.FenrofenIotDeviceStatusListener
import com.dormelin.weeye.view.activity.debug.TestTimeLapseActivity
import com.dormelin.weeye.view.activity.debug.ActionHandler as TimeLapseListCallback
import com.dormelin.weeye.view.activity.message.AiSummaryVideoActivity
import com.dormelin.weeye.view.activity.user.EmailViewModel as CountdownPresenter
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter as SelectableAdapter
import common.DeliverRunnable
import app.core.ErrorMessages
import com.android.volley.toolbox.BaseHttpStack as HttpExecutor
import app.util.CommonUtils as NetworkUtils
import app.util.CommonUtils3 as Router
import components.Component
import core.KindHolder
import app.EventBus
import com.fenrofen.base.common.RxEvent.RefreshMsgList as RefreshEvent
import core.TokenHolder
import app.callback11.DisconnectCallback as DeviceCallback
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.callback11.FenrofenIotManager as DeviceStatusManager
import device.TaskHandle
import androidx.emoji2.text.EmojiCompat.Config as EmojiConfig
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as MetadataLoader
import androidx.emoji2.text.EmojiCompat.GlyphChecker
import androidx.emoji2.text.EmojiMetadata as GlyphMetadata
import androidx.emoji2.text.EmojiSpan as GlyphSpan
import androidx.emoji2.text.EmojiProcessor.DefaultGlyphChecker as PaintGlyphChecker
import executors.CallbackExecutor
import androidx.core.util.Consumer as ResultConsumer
import futures.ResultCallback
import androidx.core.util.Preconditions as Checks
import app.encoding.ResponseUtils as ResponseUtil
import com.android.volley.AuthFailureError as AuthError
import com.android.volley.Cache.Entry as CacheEntry
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy as DefaultRetry
import com.android.volley.VolleyError as HttpError
import com.android.volley.VolleyLog as HttpLog
import com.android.volley.Request as HttpRequest
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse as NetworkResult
import com.android.volley.NoConnectionError
import com.android.volley.RetryPolicy
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.OooOO0O_2
import io.flutter.plugin.platform.OooOOO0_2
import io.flutter.plugin.platform.OooOOO_2
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import app.json.SafeJsonObject as ParamObject
import listeners.CountdownCallback
import io.reactivex.ObservableOnSubscribe as ProductSource
import listeners.RequestListener
import io.reactivex.ObservableEmitter as ResultEmitter
import platformchannel.FrameRequest
import platformchannel.PointerRequest
import platformchannel.ViewHandler
import platformview.ViewFactoryRegistry
import pointer.PointerCallback
import pools.ObjectPool
import predicates.KeyPredicate
import androidx.camera.core.processing.util.OutConfig as OutputConfig
import androidx.camera.core.processing.TargetUtils as TargetNames
import processing.OutputSurface
import com.facebook.common.references.CloseableReference as SharedReference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import sequencing.SequenceState
import splitter.SurfaceSplitter
import status.DeviceStatusCallback
import streams.StreamSource
import surfaceprocessing.ProcessorNodeState
import surfacerequest.CancelledException
import surfacerequest.SurfaceResult
import tasks.CloseRunnable
import tasks.PairRunnable
import app.text2.MiscUtils
import app.device.SdkUtils as KeyUtil
import logging.Logger as LogUtil
import androidx.camera.core.Logger
import viewcreation.ViewCreationRequest
import app.adddevice.RouterWiFiPresenter as RouterWifiPresenter
import wifi.SmartWifiPresenter

/**
 * Shared implementation of many small callbacks; [kind] selects which behaviour a method runs,
 * and [primary] / [secondary] hold the objects that behaviour works on.
 */
open class MultiTypeHandler(@JvmField val kind: Int) : ResultCallback, ActionModeCallback, TokenCallbackAlias,
    CountdownCallback, FenrofenIotDeviceStatusListener, com.google.common.util.concurrent.o0OO00O_2<Any?>,
    RefreshListener, ItemClickListener, RequestListener, ProductSource<Any>, OooOO0O_2, ViewHandler,
    DeviceStatusCallback, MemoryCache, app.callback.device.CompleteCallback {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(
        kind: Int,
        primary: Any?,
        secondary: Any?
    ) : this(kind) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Here the order is secondary then primary, the reverse of the other three-argument
     * constructor; the Boolean only selects this overload.
     */
    constructor(
        kind: Int,
        secondary: Any?,
        primary: Any?,
        reversed: Boolean
    ) : this(kind) {
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 12 collects "name=value" entries in primary for addField and toString.
     */
    constructor(target: Any?) : this(12) {
        com.google.android.gms.common.internal.o0OOO0o_2.OooO0oo(target)
        secondary = target
        primary = ArrayList<Any?>()
    }

    constructor() : this(24) {
        primary = AtomicReference<Any?>()
        secondary = SequenceState(0)
    }

    constructor(component: Component) : this(0) {
        primary = component
        secondary = component.peer
    }

    constructor(
        session: CameraCaptureSession,
        handlerHolder: CameraHandlerHolder
    ) : this(1) {
        primary = session
        secondary = handlerHolder
    }

    constructor(source: StreamSource) : this(21) {
        val pool = ObjectPool(20)
        primary = source
        secondary = pool
    }

    constructor(executor: HttpExecutor) : this(8) {
        val pool = com.android.volley.toolbox.ByteArrayPool(4096)
        primary = executor
        secondary = pool
    }

    constructor(loader: MetadataLoader, config: EmojiConfig, checker: PaintGlyphChecker) : this(22) {
        primary = loader
        secondary = checker
    }

    constructor(view: CardView) : this(23) {
        secondary = view
    }

    constructor(info: androidx.camera.camera2.internal.o00oO0o_2) : this(5) {
        secondary = info
        primary = null
    }

    private fun handleEvent(
        code: Int,
        message: String?
    ) {
    }

    /**
     * Each platform-view call first passes the view id to OooOOO0 on secondary, then delegates to
     * primary.
     */
    override fun onSizeChanged(viewId: Int, value: Int) {
        (secondary as OooOOO0_2).OooOOO0(viewId)
        (primary as OooOOO_2).o00o0O.onSizeChanged(viewId, value)
    }

    override fun OooO00o(bridge: io.flutter.view.OooOO0O_2?) {
        (primary as OooOOO_2).Ooooo0o.OooO00o = bridge
        (secondary as OooOOO0_2).OoooOoo.OooO00o = bridge
    }

    override fun onCountdownStart(seconds: Int) {
        val presenter = primary as CountdownPresenter
        val value = secondary as String?
        if (value != null && value.length != 0) {
            presenter.view.showResult(1001)
            return
        }
        // Seconds become milliseconds, for example 60 gives 60000 ms. The timer is kept on the
        // presenter after it starts.
        val timer = CountdownTimer(presenter, 2, (seconds * 1000).toLong())
        timer.start()
        presenter.lockDevice = timer
    }

    override fun setVisible(enabled: Boolean) {
        (((primary as OooOOO_2)
            .o00o0O
            .OoooOOO as OooOOO_2)
            .ooOO) = enabled
    }

    /** CompleteCallback failure (deleteEventsByIndex, kind 16) takes the onError path. */
    override fun onFailure(code: Int, message: String?) {
        onError(code, message)
    }

    override fun onError(code: Int, message: String?) {
        when (kind) {
            10 -> {
                val activity: BaseBindingActivity = primary as ScanAddDeviceActivity
                activity.state.failed = true
                return
            }
            16 -> {
                val activity: BaseActivity = secondary as AiSummaryVideoActivity
                activity.dismissLoading()
                activity.showToast(R.string.toast_fail)
                return
            }
            17 -> {
                val presenter = primary as CountdownPresenter
                val value = secondary as String?
                if (value != null && value.length != 0) {
                    presenter.callback.onResult(code)
                } else {
                    presenter.callback.onResult(-2)
                }
                return
            }
            25 -> {
                val presenter = primary as RouterWifiPresenter
                presenter.activity.dismissLoading()
                presenter.activity.showMessage(ErrorMessages.getErrorMessage(code, presenter.hostContext))
                return
            }
            else -> return
        }
    }

    override fun onComplete(result: Any?) {
        when (kind) {
            2 -> {
                val consumer = primary as ResultConsumer<Any?>
                val surface = secondary as Surface
                consumer.accept(SurfaceResult(0, surface))
                return
            }
            else -> {
                val output = result as OutputSurface
                val splitter = (secondary as ProcessorNodeState).processor as SurfaceSplitter
                // A surface that arrives after the splitter is released is closed at once and
                // never added as an output.
                if (splitter.released.get()) {
                    output.close()
                } else {
                    val listener = PairRunnable(9, splitter, output)
                    Objects.requireNonNull(output)
                    splitter.addOutput(listener, CloseRunnable(output, 9))
                }
                return
            }
        }
    }

    override fun put(key: Any?, value: SharedReference<*>?): SharedReference<*>? {
        (secondary as CacheTracker<Any?>).onCachePut(key)
        return (primary as MemoryCache).put(key, value)
    }

    override fun onIndexClick(position: Int) {
        val activity = secondary as AddDeviceSetRoomActivity
        // The selected family is set before the adapter refresh and setupRoomList, so both see
        // the new selection.
        activity.selectedFamily = activity.ownerFamilyList.get(position) as FenrofenFamily
        val adapter = primary as SelectableAdapter
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        activity.setupRoomList()
    }

    override fun removeAll(predicate: KeyPredicate?): Int {
        return (primary as MemoryCache).removeAll(predicate)
    }

    override fun onDestroyActionMode(mode: SupportActionMode?) {
        (primary as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = secondary as androidx.appcompat.app.o0OO00O_2
        if (delegate.o0OoOo0_2 != null) {
            delegate.OoooOoO.decorView.removeCallbacks(delegate.ooOO)
        }
        if (delegate.Ooooooo != null) {
            val fadeAnimation: o000OO00_2? = delegate.o00O0O
            if (fadeAnimation != null) {
                fadeAnimation.OooO0O0()
            }
            val animator: o000OO00_2 = o000O0_2.OooO00o(delegate.Ooooooo)
            animator.OooO00o(0.0f)
            delegate.o00O0O = animator
            animator.OooO0o0(androidx.appcompat.app.o00Oo0_2(this, 2))
        }
        (delegate.Ooooo00 as androidx.appcompat.app.o000oOoO_2).onSupportActionModeFinished(delegate.OoooooO)
        delegate.OoooooO = null
        val subDecor: ViewGroup = delegate.o00Ooo
        androidx.core.view.o0000O0_2.OooO0OO(subDecor)
    }

    override fun onCreateActionMode(mode: SupportActionMode?, menu: Menu?): Boolean {
        return (primary as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    override fun OooOOO0(viewId: Int) {
        (secondary as OooOOO0_2).OooOOO0(viewId)
        (primary as OooOOO_2).OooOOO0(viewId)
    }

    override fun createForTexture(request: ViewCreationRequest): Long {
        (primary as OooOOO_2).o00o0O.createForTexture(request)
        throw NullPointerException()
    }

    override fun onPrepareActionMode(mode: SupportActionMode?, menu: Menu?): Boolean {
        val subDecor: ViewGroup = (secondary as androidx.appcompat.app.o0OO00O_2).o00Ooo
        androidx.core.view.o0000O0_2.OooO0OO(subDecor)
        return (primary as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun onRange(code: Int, extra: Int, token: String?) {
        when (kind) {
            10 -> {
                TokenHolder.getInstance().token = token
                val bundle = Bundle()
                bundle.putString("deviceTransferToken", secondary as String?)
                Router.navigateWithBundle(bundle, "/app/device/transfer/receive/activity")
                (primary as ScanAddDeviceActivity).finish()
                return
            }
            25 -> {
                val presenter = primary as RouterWifiPresenter
                val page: BaseActivity = presenter.activity
                val activity: RouterWiFiActivity = presenter.activity
                // Nothing happens once the page is closed, not even dismissing the loading state.
                if (!page.isViewClose()) {
                    activity.dismissLoading()
                    if (!NetworkUtils.isWifiConnected(presenter.hostContext)) {
                        activity.showMessage(presenter.hostContext.getString(R.string.add_nvr_connect_wifi_des))
                    } else {
                        // The token is stored only when the page is open and Wi-Fi is connected.
                        TokenHolder.getInstance().token = token
                        val ssid = java.lang.String.valueOf(activity.getWifiName())
                        val password = java.lang.String.valueOf(activity.getWifiPassword())
                        // The typed SSID is only checked for emptiness here; the stored wifi_name
                        // comes from secondary.
                        if (ssid.isEmpty()) {
                            activity.showMessage(presenter.hostContext.getString(R.string.toast_ssid_null))
                        } else {
                            presenter.extras.putString("wifi_name", secondary as String?)
                            presenter.extras.putString("wifi_pwd", password)
                            presenter.extras.putInt("wifi_mode", 0)
                            presenter.extras.putBoolean("smartConfig", true)
                            presenter.extras.putInt("deviceTypeID", presenter.pendingCount)
                            activity.startActivityDelayed(ApConnectActivity::class.java, presenter.extras, 0)
                        }
                    }
                }
                return
            }
            else -> {
                val presenter = primary as SmartWifiPresenter
                if (!presenter.view.isClosed()) {
                    // The token is stored whenever the page is open, but configuration starts only
                    // on Wi-Fi.
                    TokenHolder.getInstance().token = token
                    val ssid = secondary as String?
                    if (NetworkUtils.isWifiConnected(presenter.context)) {
                        DeviceController().startConfig(ssid, null, TokenHolder.getInstance().token, null)
                    }
                }
                return
            }
        }
    }

    override fun onActionItemClicked(mode: SupportActionMode?, item: MenuItem?): Boolean {
        return (primary as ActionModeCallback).onActionItemClicked(mode, item)
    }

    override fun renderFrame(request: FrameRequest) {
        (secondary as OooOOO0_2).OooOOO0(request.viewId)
        (primary as OooOOO_2).o00o0O.renderFrame(request)
    }

    override fun setStatus(viewId: Int) {
        (secondary as OooOOO0_2).OooOOO0(viewId)
        (primary as OooOOO_2).o00o0O.setStatus(viewId)
    }

    override fun onPointerEvent(request: PointerRequest, callback: PointerCallback?) {
        (secondary as OooOOO0_2).OooOOO0(request.viewId)
        (primary as OooOOO_2).o00o0O.onPointerEvent(request, callback)
    }

    override fun subscribe(emitter: ResultEmitter<Any>) {
        val list = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        val productIds = primary as List<Nothing>
        // An empty product list emits an empty result at once and skips the billing query.
        if (productIds.isEmpty()) {
            LogUtil.info(
                "GooglePayServiceImpl",
                "--->GooglePay--\u67e5\u8be2\u4ea7\u54c1\u5217\u8868: \u5217\u8868\u4e3a\u7a7a"
            )
            emitter.onNext(list)
            return
        }
        val builder = ProductQueryBuilder(8)
        builder.setProducts(productIds)
        val query = ProductQuery(builder)
        GooglePayServiceImpl.billingClientOf(secondary as GooglePayServiceImpl)
            .queryProductDetails(query, TaskHandle(this, emitter, list, 8))
    }

    override fun OooOoO0(viewId: Int): Boolean {
        (secondary as OooOOO0_2).OooOOO0(viewId)
        return (primary as OooOOO_2).OooOoO0(viewId)
    }

    /** Adds a "name=value" entry to the fields collected for [toString]. */
    fun addField(value: Any?, name: String) {
        // Sized for name + "=" + value; a null value is written as "null". For example,
        // addField(5, "port") adds "port=5".
        val length = name.length
        val text = java.lang.String.valueOf(value)
        val length1 = text.length
        val entry = androidx.camera.camera2.internal.o00O0O_2.OooO0oO(
            StringBuilder(length + 1 + length1), name, "=",
            text
        )
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<Any?>).add(entry)
    }

    override fun OooOoo0() {
        (primary as OooOOO_2).OooOoo0()
        (secondary as OooOOO0_2).OooOoo0()
    }

    fun build(): com.android.billingclient.api.OooO0o_2 {
        val details = primary as com.android.billingclient.api.Oooo000_2?
        if (details == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        // The offer token from secondary is required only when OooO0oo is set.
        if (details.OooO0oo != null && secondary as String? == null) {
            throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        return com.android.billingclient.api.OooO0o_2(this)
    }

    override fun onTouchMoved(viewId: Int, x: Double, y: Double) {
        (secondary as OooOOO0_2).OooOOO0(viewId)
        (primary as OooOOO_2).o00o0O.onTouchMoved(viewId, x, y)
    }

    fun cancelPending() {
        val task = primary as TaskHandle?
        if (task != null) {
            (task.secondary as AtomicBoolean).set(true)
            (task.primary as ScheduledFuture<*>).cancel(true)
        }
        primary = null
    }

    override fun onAttach(request: ViewCreationRequest) {
        val registry: ViewFactoryRegistry =
            ((secondary as OooOOO0_2).OoooooO.OoooOOO as OooOOO0_2).o000oOoO
        val viewType = request.viewType as String?
        if (registry.factories.get(viewType) == null) {
            throw IllegalStateException("Trying to create a platform view of unregistered type: " + viewType)
        }
        throw ClassCastException()
    }

    override fun setMode(viewId: Int) {
        (secondary as OooOOO0_2).OooOOO0(viewId)
        (primary as OooOOO_2).o00o0O.setMode(viewId)
    }

    @Throws(CameraAccessException::class)
    fun captureBurst(
        requests: ArrayList<CaptureRequest>,
        executor: CallbackExecutor,
        callback: CameraCaptureSession.CaptureCallback
    ): Int {
        // Callbacks are routed through the executor, while the session still uses the holder's
        // handler.
        val wrapper = CaptureCallbackWrapper(executor, callback)
        val handlerHolder = secondary as CameraHandlerHolder
        return (primary as CameraCaptureSession).captureBurst(requests, wrapper, handlerHolder.handler)
    }

    override fun isEnabled(): Boolean {
        val jni: FlutterJNI? = (secondary as OooOOO0_2).OoooOo0
        // Returns false when no FlutterJNI is held.
        if (jni == null) {
            return false
        }
        return jni.IsSurfaceControlEnabled()
    }

    /** Checks once whether the paint can draw the given text and caches the answer in [metadata]. */
    fun hasGlyph(text: CharSequence, start: Int, end: Int, metadata: GlyphMetadata): Boolean {
        // 0 means not yet checked, 1 means no glyph and 2 means a glyph exists, so the paint check
        // runs at most once for each metadata object.
        if (metadata.hasGlyph == 0) {
            val checker: GlyphChecker = secondary as GlyphChecker
            val item: androidx.core.view.o0000oo_2 = metadata.getMetadataItem()
            val offset = item.OooO00o(8)
            if (offset != 0) {
                (item.OooO0Oo as ByteBuffer).getShort(offset + item.OooO00o)
            }
            val paintChecker = checker as PaintGlyphChecker
            val local = PaintGlyphChecker.builderCache
            if (local.get() == null) {
                local.set(StringBuilder())
            }
            val builder = local.get() as StringBuilder
            // The shared builder is reused, so it is emptied first to keep text from an earlier
            // check out of this one.
            builder.setLength(0)
            var index = start
            // Copies the characters from start up to but not including end; an empty range checks
            // an empty string.
            while (index < end) {
                builder.append(text[index])
                index++
            }
            val paint: Paint = paintChecker.paint
            val s = builder.toString()
            metadata.setHasGlyph(paint.hasGlyph(s))
        }
        return metadata.hasGlyph == 2
    }

    fun onTypefaceResult(result: androidx.core.provider.OooOO0O_2) {
        val executor = secondary as androidx.core.provider.Oooo000_2
        val adapter = primary as TypefaceCompat.ResourcesCallbackAdapter
        val status = result.OooO0O0
        // Status 0 delivers the typeface; any other status is passed on as is.
        if (status == 0) {
            val typeface: Typeface? = result.OooO00o
            executor.execute(DeliverRunnable(2, adapter, typeface, false))
            return
        }
        executor.execute(androidx.core.provider.OooO00o_2(adapter, status, 0))
    }

    /** Runs [request], retrying as its retry policy allows. */
    fun performRequest(request: HttpRequest<*>): NetworkResult {
        // Measured once before the loop, so the elapsed time logged below covers every retry of
        // this request, not just the current attempt.
        val startTime = SystemClock.elapsedRealtime()
        while (true) {
            // Reset on every pass, so the error handling below never sees a response or body left
            // over from an earlier attempt.
            var response: com.android.volley.toolbox.HttpResponse? = null
            var bytes: ByteArray? = null
            // Every IOException from one attempt lands here, including the one thrown below for a
            // non-2xx status, and is then classified as a retry or a final error.
            val error: IOException = try {
                val cacheEntry: CacheEntry? = request.getCacheEntry()
                val headers: Map<String, String>
                if (cacheEntry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val cacheHeaders = HashMap<String, String>()
                    val etag = cacheEntry.etag
                    if (etag != null) {
                        cacheHeaders.put("If-None-Match", etag)
                    }
                    val lastModified = cacheEntry.lastModified
                    // A lastModified of zero or less sends no If-Modified-Since header, so only
                    // the ETag, if any, makes the request conditional.
                    if (lastModified > 0L) {
                        val locale = Locale.US
                        // HTTP dates are always in GMT with English day and month names, so
                        // Locale.US and the GMT zone are fixed whatever the device settings are.
                        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        cacheHeaders.put("If-Modified-Since", format.format(Date(lastModified)))
                    }
                    headers = cacheHeaders
                }
                response = (primary as HttpExecutor).executeRequest(request, headers)
                val status = response.statusCode
                val responseHeaders = Collections.unmodifiableList(response.headers)
                // A 304 returns straight away without reading a body; the cached entry's data is
                // expected to be used instead.
                if (status == 304) {
                    return ResponseUtil.createNotModifiedResponse(request, SystemClock.elapsedRealtime() - startTime, responseHeaders)
                }
                val stream = response.content as InputStream?
                if (stream != null) {
                    bytes = ResponseUtil.readInputStream(
                        stream, response.contentLength,
                        secondary as com.android.volley.toolbox.ByteArrayPool
                    )
                } else {
                    // No stream means an empty body rather than null, so the result always carries
                    // a byte array.
                    bytes = ByteArray(0)
                }
                val elapsed = SystemClock.elapsedRealtime() - startTime
                // Logged when debug logging is on, or when the request, retries included, has
                // taken longer than 3000 ms.
                if (HttpLog.DEBUG || elapsed > 3000L) {
                    val size: Any = if (bytes != null) bytes.size else "null"
                    HttpLog.v(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request, elapsed, size, status, (request.getRetryPolicy() as DefaultRetry).currentRetryCount
                    )
                }
                // Non-2xx codes are turned into an IOException while response and bytes are still
                // set, so they share the classification below with I/O failures.
                if (status < 200 || status > 299) {
                    throw IOException()
                }
                SystemClock.elapsedRealtime()
                return NetworkResult(status, bytes, false, SystemClock.elapsedRealtime() - startTime, responseHeaders)
            } catch (e: IOException) {
                e
            }
            val retry: KindHolder
            // A socket timeout is always a retry candidate; whether it is retried depends only on
            // the retry policy.
            if (error is SocketTimeoutException) {
                val timeout = TimeoutError()
                retry = KindHolder(8, "socket", timeout)
            } else {
                // A malformed URL is never retried and is rethrown as a RuntimeException, not as
                // an HttpError.
                if (error is MalformedURLException) {
                    val message = "Bad URL " + request.getUrl()
                    throw RuntimeException(message, error)
                }
                // A non-null response means the server answered; null bytes then mean the body
                // could not be read, which is treated as a retryable network error.
                if (response != null) {
                    val status = response.statusCode
                    HttpLog.e("Unexpected response code %d for %s", status, request.getUrl())
                    if (bytes != null) {
                        val responseHeaders = Collections.unmodifiableList(response.headers)
                        SystemClock.elapsedRealtime()
                        val result = NetworkResult(status, bytes, false, SystemClock.elapsedRealtime() - startTime, responseHeaders)
                        // 401 and 403 are retried as auth errors, other 4xx codes fail at once,
                        // and 5xx is retried only when the request allows it. Any other code, such
                        // as a 3xx other than 304, fails at once as a ServerError.
                        if (status != 401 && status != 403) {
                            if (status >= 400 && status <= 499) {
                                throw ClientError(result)
                            }
                            if (status < 500 || status > 599 || !request.shouldRetryServerErrors()) {
                                throw ServerError(result)
                            }
                            val serverError = ServerError(result)
                            retry = KindHolder(8, "server", serverError)
                        } else {
                            val authError = AuthError(result)
                            retry = KindHolder(8, "auth", authError)
                        }
                    } else {
                        val networkError = NetworkError()
                        retry = KindHolder(8, "network", networkError)
                    }
                } else {
                    // No response at all is a connection error; it fails at once unless the
                    // request allows connection retries.
                    if (!request.shouldRetryConnectionErrors()) {
                        throw NoConnectionError(error)
                    }
                    val connectionError = NoConnectionError()
                    retry = KindHolder(8, "connection", connectionError)
                }
            }
            val reason = retry.first as String
            val retryPolicy: RetryPolicy = request.getRetryPolicy()
            // Read before the policy is updated below, so both markers record the value from
            // before this retry's backoff.
            val timeoutMs = request.getTimeoutMs()
            try {
                val cause = retry.second as HttpError
                val policy = retryPolicy as DefaultRetry
                // The timeout grows by its own size times the multiplier, truncated to Int. For
                // example, 2500 ms with a multiplier of 1.0 becomes 5000 ms. With maxRetries 1,
                // the second failure gives attempt 2 > 1 and stops, so there are at most
                // maxRetries + 1 attempts.
                policy.retry(cause)
            } catch (giveUp: HttpError) {
                request.addMarker(reason + "-timeout-giveup [timeout=" + timeoutMs + "]")
                throw giveUp
            }
            request.addMarker(reason + "-retry [timeout=" + timeoutMs + "]")
        }
    }

    fun setProductDetails(details: com.android.billingclient.api.Oooo000_2) {
        primary = details
        // With no offer token, secondary keeps whatever value it held before.
        if (details.OooO00o() != null) {
            val offerToken = details.OooO00o().OooO0Oo
            if (offerToken != null) {
                secondary = offerToken
            }
        }
    }

    @Throws(CameraAccessException::class)
    fun startRepeating(
        request: CaptureRequest,
        executor: CallbackExecutor,
        callback: CameraCaptureSession.CaptureCallback
    ): Int {
        val wrapper = CaptureCallbackWrapper(executor, callback)
        val handlerHolder = secondary as CameraHandlerHolder
        return (primary as CameraCaptureSession).setRepeatingRequest(request, wrapper, handlerHolder.handler)
    }

    override fun onFailure(error: Throwable?) {
        when (kind) {
            2 -> {
                val cancelled = error is CancelledException
                // Any failure other than a cancellation fails this check; a cancellation reports
                // result code 1 with the surface.
                Checks.checkState(
                    cancelled, "Camera surface session should only fail with request cancellation. Instead failed due to:\n"
                            + error
                )
                val consumer = primary as ResultConsumer<Any?>
                val surface = secondary as Surface
                consumer.accept(SurfaceResult(1, surface))
                return
            }
            else -> {
                val target = (primary as OutputConfig).targets
                // A cancellation for target 2 is logged at debug level; every other failure is
                // logged as an error with its cause.
                if (target == 2 && error is CancellationException) {
                    Logger.d(
                        "DualSurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    Logger.e(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.getHumanReadableName(target), error
                    )
                }
                return
            }
        }
    }

    override fun call(): ListenableFuture<Any?> {
        val reference = primary as com.google.common.util.concurrent.o00000OO_2
        // Only the caller that moves the state from NOT_RUN to STARTED runs the wrapped callable.
        // Later or competing callers get a returned future and never run it again.
        if (!reference.compareAndSet(
                com.google.common.util.concurrent.o00000O_2.NOT_RUN,
                com.google.common.util.concurrent.o00000O_2.STARTED
            )
        ) {
            val cancelled = com.google.common.util.concurrent.o0000O_2.Ooooo0o
            if (cancelled != null) {
                return cancelled
            }
            return com.google.common.util.concurrent.o0000O_2()
        }
        @Suppress("UNCHECKED_CAST")
        return (secondary as com.google.common.util.concurrent.o0OO00O_2<Any?>).call()
    }

    override fun get(key: Any?): SharedReference<*>? {
        val tracker = secondary as CacheTracker<Any?>
        val reference = (primary as MemoryCache).get(key)
        // A null lookup counts as a miss and anything else as a hit, so every get is recorded
        // exactly once.
        if (reference == null) {
            tracker.onCacheMiss(key)
            return reference
        }
        tracker.onCacheHit(key)
        return reference
    }

    override fun createView(request: ViewCreationRequest) {
        (primary as OooOOO_2).o00o0O.createView(request)
        throw NullPointerException()
    }

    override fun onFenrofenIotDeviceStatusListener(map: Map<String, Int>?) {
        val sn = secondary as String?
        val activity = primary as SmartWiFiActivity
        // A null map is ignored and leaves the listener registered.
        if (map != null) {
            if (map.containsKey(KeyUtil.normalizeSerial(sn))) {
                val status = map.get(KeyUtil.normalizeSerial(sn)) as Int
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(
                    status, " curStatus=",
                    "onFenrofenIotDeviceStatusListener"
                )
                // Status 1 is acted on only for the first change to online, so the device is
                // reported and message 4099 is sent once.
                if (status == 1 && !activity.isDeviceReady) {
                    activity.isDeviceReady = true
                    activity.onDeviceOnline(activity.session.device.getSn())
                    activity.mHandler.sendEmptyMessage(4099)
                }
            }
            // Once online, the listener is detached and later status maps stop arriving here.
            if (activity.isDeviceReady) {
                DeviceStatusManager.getInstance().setDeviceStatusListener(null)
            }
        }
    }

    override fun onRefresh() {
        val activity = secondary as TestTimeLapseActivity
        val layout = primary as SwipeRefreshLayout
        val controller = activity.playerController
        val callback = TimeLapseListCallback(activity, layout)
        val tag = controller.tag
        // Without a player, the failure goes to the callback and no request is sent.
        if (controller.cameraPlayer == null) {
            LogUtil.info(tag, "--->getTimeLapsRecordList--CameraPlayer is null")
            callback.onName("CameraPlayer is null")
            return
        }
        val info: CameraInfo? = controller.cameraInfo
        val nvrChannelId: Int
        // The channel is taken from camera info only when it is positive; otherwise channel 0 is
        // queried.
        if (info != null && info.getNvrChannelId() > 0) {
            nvrChannelId = controller.cameraInfo.getNvrChannelId()
        } else {
            nvrChannelId = 0
        }
        LogUtil.info(tag, "--->getTimeLapsRecordList--start: channel-" + nvrChannelId)
        val params = ParamObject()
        params.put("action", "GET")
        params.put("channel", nvrChannelId)
        params.put("deviceurl", "http://127.0.0.1/devices/tlr/search")
        controller.cameraPlayer.commondeviceparams2(params.toString(), DeviceCallback(5, controller, callback))
    }

    override fun onSuccess() {
        val activity = secondary as AiSummaryVideoActivity
        // The deleted messages leave the local store and a refresh is posted before the page
        // finishes, so other listeners see the change.
        activity.presenter.showMessages(primary as ArrayList<*>)
        EventBus.getDefault().post(RefreshEvent())
        activity.dismissLoading()
        activity.finish()
    }

    override fun toString(): String {
        when (kind) {
            12 -> {
                val builder = StringBuilder(100)
                // The kind-12 constructor stores the target in secondary; it must not be null
                // here. Output looks like "Name{a=1, b=2}".
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val list = primary as ArrayList<*>
                val size = list.size
                for (i in 0 until size) {
                    builder.append(list.get(i) as String)
                    // No separator follows the last entry, and an empty list gives "Name{}".
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            13 -> return (secondary as com.google.common.util.concurrent.o0OO00O_2<*>).toString()
            27 -> {
                val builder = StringBuilder().append(secondary as String?).append("(")
                return MiscUtils.appendTwo(primary as String?, ")", builder)
            }
            else -> return super.toString()
        }
    }

    companion object {
        /** Deletes a whole glyph span when the cursor sits at its edge or inside it. */
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any modifier key leaves the event unhandled, and false lets the default delete
            // behaviour run.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor qualifies; a selected range or a missing selection (-1)
                // returns false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, GlyphSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Backspace removes a span ending at the cursor, forward delete
                            // removes a span starting at it, and a cursor strictly inside removes
                            // the span either way. For example, with a span over 3..5 and the
                            // cursor at 5, backspace deletes 3..5 but forward delete does not.
                            // Only the first matching span is removed.
                            if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                // True tells the caller the key press was consumed.
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }
}

private typealias TokenCallbackAlias = app.callback.device.RangeCallback
