/*
 * MultiTypeHandler is one class that plays a different role for each kind: the kind is set by the
 * constructor, and primary and secondary hold the two objects that role works with. Each callback
 * casts those fields to the types its kind expects, so calling a method on an instance of the
 * wrong kind ends in a ClassCastException. Several roles forward work. Platform-view calls pass
 * the view id to secondary and then go to a PlatformViewsController in primary. Cache calls go to
 * a MemoryCache in primary and are recorded on a tracker in secondary. Action-mode calls go to a
 * wrapped callback. Other roles finish work themselves: the glyph check, the product query, the
 * single-run callable and the device callbacks. The fields can change after construction through
 * setProductDetails and cancelPending.
 */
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
import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import android.view.ViewGroup
import androidx.core.graphics.TypefaceCompat
import androidx.core.view.o000O0_2
import androidx.core.view.o000OO00_2
import base.BaseBindingActivity
import billing.ProductQueryBuilder
import billingparams.ProductQuery
import com.facebook.imagepipeline.cache.MemoryCacheTracker as CacheTracker
import app.cache4.MemoryCache
import capture.CameraHandlerHolder
import capture.CaptureCallbackWrapper
import com.elvifen.module_add_device.view.ScanAddDeviceActivity
import com.elvifen.module_add_device.view.SmartWiFiActivity
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer as CountdownTimer
import com.google.common.util.concurrent.ListenableFuture
import com.fenrofen.google.pay.GooglePayServiceImpl
import com.dormelin.ppsplayer.FenrofenIotDeviceStatusListener
import com.dormelin.weeye.view.activity.user.EmailViewModel as CountdownPresenter
import common.DeliverRunnable
import app.util.CommonUtils as NetworkUtils
import app.util.CommonUtils3 as Router
import components.Component
import core.TokenHolder
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.callback11.FenrofenIotManager as DeviceStatusManager
import device.TaskHandle
import androidx.emoji2.text.EmojiCompat.Config as EmojiConfig
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as MetadataLoader
import androidx.emoji2.text.EmojiCompat.GlyphChecker
import androidx.emoji2.text.EmojiMetadata as GlyphMetadata
import androidx.emoji2.text.EmojiProcessor.DefaultGlyphChecker as PaintGlyphChecker
import executors.CallbackExecutor
import androidx.core.util.Consumer as ResultConsumer
import futures.ResultCallback
import androidx.core.util.Preconditions as Checks
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.OooOO0O_2
import io.flutter.plugin.platform.OooOOO0_2
import io.flutter.plugin.platform.PlatformViewsController
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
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
import app.device.SdkUtils as KeyUtil
import logging.Logger as LogUtil
import androidx.camera.core.Logger
import viewcreation.ViewCreationRequest
import wifi.SmartWifiPresenter

/**
 * The parts of MultiTypeHandler that nothing in the program runs: the kinds that no file
 * constructs (the flutter platform views, the camera capture and surface processing, the emoji
 * glyph checks, the billing product query, the image memory cache, the action-mode and futures
 * callbacks, the countdown, the device-status listener, the scan screen's kind 10, the email
 * countdown's kind 17 and the smart Wi-Fi setup), kept out of the build.
 */
open class MultiTypeHandler(@JvmField val kind: Int) : ResultCallback, ActionModeCallback, TokenCallbackAlias,
    CountdownCallback, FenrofenIotDeviceStatusListener, com.google.common.util.concurrent.o0OO00O_2<Any?>,
    RefreshListener, ItemClickListener, RequestListener, ProductSource<Any>, OooOO0O_2, ViewHandler,
    DeviceStatusCallback, MemoryCache, app.callback.device.CompleteCallback {

    /**
     * First object for the current kind. Examples: an AtomicReference for kind 24, the Component
     * for kind 0, the CameraCaptureSession for kind 1, the product id list in subscribe, a
     * TaskHandle in cancelPending.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second object for the current kind. Examples: a CameraHandlerHolder, a GlyphChecker, a cache
     * tracker, an offer token or serial string, or the object whose OooOOO0 the platform-view
     * calls notify.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 24 starts with an empty AtomicReference and a fresh SequenceState(0), so no two
     * instances share state.
     */
    constructor() : this(24) {
        primary = AtomicReference<Any?>()
        secondary = SequenceState(0)
    }

    /**
     * The component's peer is read once, so if component.peer is reassigned later, secondary still
     * holds the earlier peer.
     */
    constructor(component: Component) : this(0) {
        primary = component
        secondary = component.peer
    }

    /**
     * Kind 1 is the capture-session wrapper that captureBurst and startRepeating use. The handler
     * on handlerHolder is read at each call, not stored here.
     */
    constructor(
        session: CameraCaptureSession,
        handlerHolder: CameraHandlerHolder
    ) : this(1) {
        primary = session
        secondary = handlerHolder
    }

    /**
     * Each kind 21 instance gets its own ObjectPool(20) next to the stream source.
     */
    constructor(source: StreamSource) : this(21) {
        val pool = ObjectPool(20)
        primary = source
        secondary = pool
    }

    /**
     * Only the loader and the checker are kept; the config argument is not stored. hasGlyph later
     * uses the checker from secondary.
     */
    constructor(loader: MetadataLoader, config: EmojiConfig, checker: PaintGlyphChecker) : this(22) {
        primary = loader
        secondary = checker
    }

    /**
     * Kind 5 keeps only the info object, in secondary; primary is null.
     */
    constructor(info: androidx.camera.camera2.internal.o00oO0o_2) : this(5) {
        secondary = info
        primary = null
    }

    /**
     * Each platform-view call first passes the view id to OooOOO0 on secondary, then delegates to
     * primary.
     */
    override fun onSizeChanged(viewId: Int, value: Int) {
        (secondary as OooOOO0_2).OooOOO0(viewId)
        (primary as PlatformViewsController).o00o0O.onSizeChanged(viewId, value)
    }

    /**
     * The same bridge is written to both sides, so the controller and the secondary object hold
     * one shared reference.
     */
    override fun OooO00o(bridge: io.flutter.view.OooOO0O_2?) {
        (primary as PlatformViewsController).Ooooo0o.OooO00o = bridge
        (secondary as OooOOO0_2).OoooOoo.OooO00o = bridge
    }

    /**
     * A non-empty string in secondary ends the call with showResult(1001), and no timer is
     * created. A null or empty string starts the countdown.
     */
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

    /**
     * The flag is written to a controller reached through primary's o00o0O.OoooOOO, not to primary
     * itself.
     */
    override fun setVisible(enabled: Boolean) {
        (((primary as PlatformViewsController)
            .o00o0O
            .OoooOOO as PlatformViewsController)
            .ooOO) = enabled
    }

    /**
     * Kind 2 reports the surface with result code 0 here; onFailure reports it with code 1. Every
     * other kind treats the result as an OutputSurface for the splitter in secondary.
     */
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
                    // The output is passed to addOutput along with a CloseRunnable that wraps it.
                    // The released check above means a released splitter never receives it.
                    val listener = PairRunnable(9, splitter, output)
                    Objects.requireNonNull(output)
                    splitter.addOutput(listener, CloseRunnable(output, 9))
                }
                return
            }
        }
    }

    /**
     * The tracker records the put before the delegate runs, so the put is recorded even if the
     * delegate's put throws.
     */
    override fun put(key: Any?, value: SharedReference<*>?): SharedReference<*>? {
        (secondary as CacheTracker<Any?>).onCachePut(key)
        return (primary as MemoryCache).put(key, value)
    }

    /**
     * Removals go straight to the delegate and nothing is recorded on the tracker.
     */
    override fun removeAll(predicate: KeyPredicate?): Int {
        return (primary as MemoryCache).removeAll(predicate)
    }

    /**
     * The wrapped callback hears about the destroy first, then the delegate's state is cleaned up.
     * Any running fade animator is stopped, and a new one, started with 0.0f, is stored in o00O0O
     * so a later call can stop it. onSupportActionModeFinished receives OoooooO before that field
     * is cleared; clearing it first would pass null.
     */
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

    /**
     * Secondary is notified before the controller runs, as in the other per-view calls.
     */
    override fun OooOOO0(viewId: Int) {
        (secondary as OooOOO0_2).OooOOO0(viewId)
        (primary as PlatformViewsController).OooOOO0(viewId)
    }

    override fun createForTexture(request: ViewCreationRequest): Long {
        return (primary as PlatformViewsController).o00o0O.createForTexture(request)
    }

    /**
     * The same OooO0OO step that ends onDestroyActionMode runs on the sub-decor before the wrapped
     * callback prepares the menu.
     */
    override fun onPrepareActionMode(mode: SupportActionMode?, menu: Menu?): Boolean {
        val subDecor: ViewGroup = (secondary as androidx.appcompat.app.o0OO00O_2).o00Ooo
        androidx.core.view.o0000O0_2.OooO0OO(subDecor)
        return (primary as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun onActionItemClicked(mode: SupportActionMode?, item: MenuItem?): Boolean {
        return (primary as ActionModeCallback).onActionItemClicked(mode, item)
    }

    override fun renderFrame(request: FrameRequest) {
        (secondary as OooOOO0_2).OooOOO0(request.viewId)
        (primary as PlatformViewsController).o00o0O.renderFrame(request)
    }

    override fun setStatus(viewId: Int) {
        (secondary as OooOOO0_2).OooOOO0(viewId)
        (primary as PlatformViewsController).o00o0O.setStatus(viewId)
    }

    override fun onPointerEvent(request: PointerRequest, callback: PointerCallback?) {
        (secondary as OooOOO0_2).OooOOO0(request.viewId)
        (primary as PlatformViewsController).o00o0O.onPointerEvent(request, callback)
    }

    /**
     * The same list is handed to the TaskHandle, so the query's callback can fill in and emit this
     * list. An empty id list emits it still empty.
     */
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

    /**
     * The controller's answer is returned unchanged; secondary is only notified of the id first.
     */
    override fun OooOoO0(viewId: Int): Boolean {
        (secondary as OooOOO0_2).OooOOO0(viewId)
        return (primary as PlatformViewsController).OooOoO0(viewId)
    }

    /**
     * The order is reversed here: the controller runs first, then secondary's OooOoo0.
     */
    override fun OooOoo0() {
        (primary as PlatformViewsController).OooOoo0()
        (secondary as OooOOO0_2).OooOoo0()
    }

    /**
     * The checks run in order, so a missing ProductDetails is reported before a missing offer
     * token. The params object is built from this instance, so it reads the primary and secondary
     * values checked here.
     */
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
        (primary as PlatformViewsController).o00o0O.onTouchMoved(viewId, x, y)
    }

    /**
     * The task's flag is set before its scheduled future is cancelled. Then primary is cleared, so
     * a second call finds null and only clears it again.
     */
    fun cancelPending() {
        val task = primary as TaskHandle?
        if (task != null) {
            (task.secondary as AtomicBoolean).set(true)
            (task.primary as ScheduledFuture<*>).cancel(true)
        }
        primary = null
    }

    /**
     * The registry is reached through two levels of secondary's fields, and the lookup uses the
     * request's view type. A type with no registered factory fails with an IllegalStateException
     * that names the type.
     */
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
        (primary as PlatformViewsController).o00o0O.setMode(viewId)
    }

    /**
     * The session runs the burst with the wrapper, and the returned int is the capture sequence id
     * given by Camera2's captureBurst.
     */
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
            // The checker is read from secondary, which the kind 22 constructor filled with the
            // PaintGlyphChecker.
            val checker: GlyphChecker = secondary as GlyphChecker
            val item: androidx.core.view.o0000oo_2 = metadata.getMetadataItem()
            val offset = item.OooO00o(8)
            if (offset != 0) {
                (item.OooO0Oo as ByteBuffer).getShort(offset + item.OooO00o)
            }
            val paintChecker = checker as PaintGlyphChecker
            // The shared builder is created on first use and then kept for later checks.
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
            // Paint.hasGlyph decides the answer. setHasGlyph turns it into the 1 or 2 state read
            // below.
            metadata.setHasGlyph(paint.hasGlyph(s))
        }
        return metadata.hasGlyph == 2
    }

    /**
     * Both outcomes go through the executor in secondary, so the adapter in primary is called on
     * that executor, never on the caller's thread.
     */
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

    /**
     * primary is always replaced. secondary changes only when an offer token exists, so build can
     * still see a token from earlier details.
     */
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

    /**
     * Callbacks are routed the same way as in captureBurst. The returned int is the sequence id
     * given by setRepeatingRequest.
     */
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

    /**
     * When the check fails, checkState throws before the consumer is called, so the consumer never
     * gets result code 1 for that failure.
     */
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
                // The target is a number. For example, target 2 with a CancellationException logs
                // a debug line, while target 2 with any other error, or any other target, logs an
                // error.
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
            // When the compare fails, the shared instance in Ooooo0o is returned if it is set;
            // otherwise a new o0000O_2 is created.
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
        (primary as PlatformViewsController).o00o0O.createView(request)
    }

    /**
     * The serial in secondary is normalized with normalizeSerial before each lookup, so map keys
     * must be normalized serials to match.
     */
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

    /**
     * Kind 10 only sets the failed flag on the activity state. Kind 17 passes the real code on
     * when secondary holds a non-empty string and -2 otherwise. Any other kind ignores the error.
     */
    override fun onError(code: Int, message: String?) {
        when (kind) {
            10 -> {
                val activity: BaseBindingActivity = primary as ScanAddDeviceActivity
                activity.state.failed = true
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
        }
    }

    /**
     * For kind 10 the token goes to TokenHolder, while the bundle carries the string from
     * secondary. The activity finishes after navigation starts. For other kinds a closed view
     * means nothing happens.
     */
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
            else -> {
                val presenter = primary as SmartWifiPresenter
                if (!presenter.view.isClosed()) {
                    // The token is stored whenever the page is open, but configuration starts only
                    // on Wi-Fi.
                    TokenHolder.getInstance().token = token
                    val ssid = secondary as String?
                    if (NetworkUtils.isWifiConnected(presenter.context)) {
                        // The token is read back from TokenHolder, not from the parameter; it is
                        // the value stored two lines above unless it has been replaced since.
                        DeviceController().startConfig(ssid, null, TokenHolder.getInstance().token, null)
                    }
                }
                return
            }
        }
    }

    /**
     * Only kind 13 describes itself by the wrapped callable's text; every other kind uses the
     * default Object text.
     */
    override fun toString(): String {
        when (kind) {
            13 -> return (secondary as com.google.common.util.concurrent.o0OO00O_2<*>).toString()
        }
        return super.toString()
    }
}

/**
 * The alias names RangeCallback in the class header. onRange implements it for kind 10 and for
 * every other kind.
 */
private typealias TokenCallbackAlias = app.callback.device.RangeCallback
