package shared

import api.config.ApiConfig
import account.DeviceRequestManager
import app.callback11.ClickListener6 as ResponseHandler
import account.ResultListener
import account.SdkClient
import app.callback11.UserRequestManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.camera2.internal.o00O0O_2
import androidx.camera.core.impl.o0000oo_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.google.android.datatransport.runtime.backends.BackendRegistry as BackendLookup
import androidx.viewbinding.ViewBinding as RootViewBinding
import cache.LocalCache
import callback.RequestCallback
import app.callback.device.ResultCallback
import camera.BoundCamera
import camera.CameraKey
import camera.OwnerObserver
import com.velrizo.smarteye.R
import com.google.firebase.messaging.o00Ooo_2
import com.fenrofen.base.entity.app_bean.HomeCardBabyBean
import com.fenrofen.base.entity.app_bean.HomeCardBean
import com.fenrofen.base.view.widget.NumberPickerView
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.FenrofenMusic
import com.dormelin.weeye.view.activity.user.ActivityApiCallback as EmailStatusCallback
import com.dormelin.weeye.view.adapter.CardActionCallback as HomeCardActionListener
import com.dormelin.weeye.view.adapter.HomeCardAdapter
import com.dormelin.weeye.view.fragment.ValviViaFragment
import components.ConfigSource
import components.WorkRunner
import contract.HostContract
import core.CameraCoordinator
import core.UrlBuilder
import javax.inject.Provider as CachedProvider
import di.InstanceFactory
import app.callback14.StatusCallback
import extras.ExtrasBundle
import headers.HeaderList
import http.HttpRequest
import http.PostRequest
import app.core.HttpMethods
import javax.inject.Provider as InstanceProvider
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.jvm.internal.ClassReference
import logging.LogUtil
import httpcallback.ResponseCallback as CallbackAdapter
import net.ErrorInfo
import com.fenrofen.sdk.http.RequestParams as SignedParams
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore as EventRepository
import provision.ValueSource
import pushmessaging.MessagingDefaults
import pushmessaging.MessagingHandler
import pushmessaging.MessagingProvider
import range.DynamicRangeValue
import request.BuiltRequest
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo as RevealState
import com.google.android.material.circularreveal.CircularRevealHelper.Delegate as RevealWidget
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler as UploadScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler as TaskScheduler
import services.InputValidator
import services.OutputFormatter
import services.ServiceFacade
import support.Checks
import com.google.android.material.math.MathUtils as RevealGeometry
import app.encoding.ViewBindings as ViewLookup
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as LockGuard
import tasks.MainThreadTask
import app.text2.MiscUtils as StringJoins
import usecase.UseCaseAdapter
import usecase.UseCaseException
import app.device.PreferenceStore as PrefStore
import app.device.SdkUtils as SignUtils
import viewmodel.ProviderImpl
import okhttp3.HttpUrl as ParsedUrl
import okhttp3.RequestBody as RequestPayload

/**
 * One class backs several unrelated roles. `kind` selects the role, and the five untyped slots
 * hold different objects per role. Each constructor fixes which types go where, so a slot must
 * only be cast to the type its constructor stored.
 */
class OpenHelperConfig : Lazy<Any?>, HomeCardActionListener, StatusCallback, RootViewBinding, InstanceFactory,
    HostContract, ResultCallback, RequestCallback {
    /**
     * Set once in every constructor. `onError2`, `onSuccess`, `get` and `getRoot` branch on it.
     */
    val kind: Int

    var tertiary: Any? = null

    var label: Any? = null

    var primary: Any? = null

    var quaternary: Any? = null

    var secondary: Any? = null

    /**
     * Runs under the lock in `primary`, so removal does not overlap other code that holds the same
     * lock.
     */
    fun removeListener(listener: ChangeListener?) {
        synchronized(primary!!) { (tertiary as ArrayList<Any?>).remove(listener) }
    }

    override fun onCardAction(
        bean: HomeCardBean?,
        i: Int,
        downloadFlg: Int,
        babyBean: HomeCardBabyBean?,
        msgId: String?
    ) {
        val devices = tertiary as List<*>?
        val deviceParams = label as DeviceParams?
        val adapter = secondary as HomeCardAdapter
        // Nothing happens without a listener. Action 1 switches music with `false` and action 3
        // with `true`; other actions forward the current music unchanged.
        if (adapter.cardListener != null) {
            var music = primary as FenrofenMusic?
            if (i == 1) {
                music = HomeCardAdapter.switchMusic(adapter, false, music, deviceParams, devices)
            } else if (i == 3) {
                music = HomeCardAdapter.switchMusic(adapter, true, music, deviceParams, devices)
            }
            adapter.cardListener!!
                .onMusicAction(
                    quaternary as CameraInfo?,
                    bean,
                    i,
                    downloadFlg,
                    music,
                    msgId
                )
        }
    }

    /**
     * The path is stored under the pet key only when `primary` differs from `label`. It is always
     * stored under the baby key.
     */
    override fun onResult(tag: String, path: String) {
        if ((primary as String) != (label as String?)) {
            PrefStore.putString(
                "PET_VLOG_VIDEO_PATH" + (tertiary as ValviViaFragment).presenter.getCameraInfo().snNum + primary as String?,
                quaternary as String?
            )
        }
        val key = "BABY_VLOG_VIDEO_PATH" + (tertiary as ValviViaFragment).presenter.getCameraInfo().snNum + primary as String?
        PrefStore.putString(key, quaternary as String?)
        val activity = (tertiary as ValviViaFragment).activity
        // A fragment without an activity still clears the ffmpeg build handle; only a destroyed
        // activity skips it.
        if (activity == null || !activity.isDestroyed) {
            val feedFragment = tertiary as ValviViaFragment
            synchronized(feedFragment.executor) {
                feedFragment.ffmpegHandler = 0L
            }
            val savedPath = quaternary as String?
            LogUtil.appendAndLog(
                ValviViaFragment.formatDateKey(secondary as Calendar), "vlog----",
                o00O0O_2.OooO("\u4e0b\u8f7d----\u5bc6\u7801\u6b63\u786e", savedPath, " tag=", tag, " current=")
            )
            // The ready message is posted only when the finished download belongs to the day
            // currently selected. Downloads for other days only update preferences.
            if (tag == ValviViaFragment.formatDateKey(secondary as Calendar)) {
                val feedFragment2 = tertiary as ValviViaFragment
                val obtain = Message.obtain()
                obtain.what = feedFragment2.msgVlogReady
                feedFragment2.handler.sendMessage(obtain)
            }
        }
    }

    /**
     * Kind 15 reports the stored ErrorInfo instead of the code and message passed in.
     */
    override fun onError2(code: Int, message: String?) {
        when (kind) {
            15 -> {
                val listener = label as ResultListener
                val errorInfo = quaternary as ErrorInfo
                listener.onError(errorInfo.code, errorInfo.message())
            }

            else -> {
                (secondary as EmailStatusCallback).onError(code, message)
            }
        }
    }

    /**
     * Precondition: `useCases` must not be empty. The coordinator is stored first so `setActive`
     * below sees the same mode.
     */
    fun bindToLifecycle(
        lifecycleCamera: BoundCamera,
        effects: List<*>?,
        useCases: Collection<*>,
        coordinator: CameraCoordinator?
    ) {
        synchronized(primary!!) {
            val empty = useCases.isEmpty()
            Checks.requireTrue(!empty)
            secondary = coordinator
            // The owner is read under the camera's own lock, while the registry lock is already
            // held. Both locks are taken in that order elsewhere too.
            val owner = synchronized(lifecycleCamera.lock) { lifecycleCamera.owner }
            val observer = getObserver(owner)
            if (observer != null) {
                val keys = (tertiary as HashMap<Any?, Any?>)[observer] as Set<*>
                val currentCoordinator = secondary as CameraCoordinator?
                if (currentCoordinator == null || currentCoordinator.mode != 2) {
                    for (key in keys) {
                        val camera = (label as HashMap<Any?, Any?>)[key] as BoundCamera
                        if (camera != lifecycleCamera && !camera.getUseCases().isEmpty()) {
                            throw IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.")
                        }
                    }
                }
                try {
                    synchronized(lifecycleCamera.useCaseAdapter.lock) {}
                    val adapter = lifecycleCamera.useCaseAdapter
                    synchronized(adapter.lock) {
                        adapter.effects = effects
                    }
                    synchronized(lifecycleCamera.lock) {
                        lifecycleCamera.useCaseAdapter.addUseCases(useCases)
                    }
                } catch (e: UseCaseException) {
                    throw IllegalArgumentException(e)
                }
                // The enum order puts STARTED before RESUMED, so `>= 0` activates the owner when
                // it is started or resumed. A created-only owner waits for its lifecycle observer.
                if ((owner.lifecycle as LifecycleRegistry).OooO0Oo.compareTo(Lifecycle.State.STARTED) >= 0) {
                    setActive(owner)
                }
            }
        }
    }

    /**
     * All missing properties are collected before throwing, so one error lists them all, for
     * example "Missing required properties: surface mirrorMode".
     */
    fun buildOutputConfig(): androidx.camera.core.impl.OooO_2 {
        var str = ""
        if (primary == null) {
            str += " surface"
        }
        if (label == null) {
            str += " sharedSurfaces"
        }
        if (tertiary == null) {
            str += " mirrorMode"
        }
        if (quaternary == null) {
            str += " surfaceGroupId"
        }
        if (secondary == null) {
            str += " dynamicRange"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return androidx.camera.core.impl.OooO_2(
            primary as o0000oo_2?,
            label as List<*>?,
            tertiary as Int?,
            quaternary as Int?,
            secondary as DynamicRangeValue?
        )
    }

    /**
     * The URL is the only required field. A missing method falls back to the "GET" set by the kind
     * 21 constructor.
     */
    fun buildRequest(): BuiltRequest {
        if ((primary as ParsedUrl?) == null) {
            throw IllegalStateException("url == null")
        }
        return BuiltRequest(this)
    }

    /**
     * Only one BoundCamera may exist per owner and camera id pair. A camera with no use cases
     * starts suspended.
     */
    fun createLifecycleCamera(
        owner: LifecycleOwner,
        adapter: UseCaseAdapter
    ): BoundCamera {
        synchronized(primary!!) {
            val cameraId = adapter.cameraId
            val key = CameraKey(owner, cameraId)
            Checks.requireWithMessage(
                "LifecycleCamera already exists for the given LifecycleOwner and set of cameras",
                (label as HashMap<Any?, Any?>)[key] == null
            )
            val lifecycleCamera = BoundCamera(owner, adapter)
            if (adapter.getUseCases().isEmpty()) {
                lifecycleCamera.suspend()
            }
            // A destroyed owner is not registered: it will never send another lifecycle event, so
            // its entries would never be removed.
            if ((owner.lifecycle as LifecycleRegistry).OooO0Oo != Lifecycle.State.DESTROYED) {
                registerCamera(lifecycleCamera)
            }
            return lifecycleCamera
        }
    }

    /**
     * Linear scan over the observers, matched on owner equality. Returns null when the owner was
     * never registered.
     */
    fun getObserver(owner: LifecycleOwner): OwnerObserver? {
        synchronized(primary!!) {
            for (key in (tertiary as HashMap<Any?, Any?>).keys) {
                val value = key as OwnerObserver
                if (owner == value.owner) {
                    return value
                }
            }
        }
        return null
    }

    fun draw(canvas: Canvas) {
        val maskPaint = tertiary as Paint
        val widget = primary as ViewGroup
        val view: View = label as ViewGroup
        val revealState = quaternary as RevealState?
        if (revealState != null && revealState.radius != Float.MAX_VALUE) {
            (widget as RevealWidget).actualDraw(canvas)
            // The scrim rectangle is skipped while the paint is fully transparent, which is its
            // state until `setScrimColor` is called.
            if (Color.alpha(maskPaint.color) != 0) {
                canvas.drawRect(
                    0.0f,
                    0.0f,
                    view.width.toFloat(),
                    view.height.toFloat(),
                    maskPaint
                )
            }
        } else {
            (widget as RevealWidget).actualDraw(canvas)
            if (Color.alpha(maskPaint.color) != 0) {
                canvas.drawRect(
                    0.0f,
                    0.0f,
                    view.width.toFloat(),
                    view.height.toFloat(),
                    maskPaint
                )
            }
        }
        // Centers the overlay on the reveal center. For example, center (100, 200) with 40x20
        // bounds translates by (80, 190). The translation is undone so later drawing is
        // unaffected.
        val drawable = secondary as Drawable?
        if (drawable != null && quaternary as RevealState? != null) {
            val bounds = drawable.bounds
            val f = (quaternary as RevealState).centerX - bounds.width() / 2.0f
            val f2 = (quaternary as RevealState).centerY - bounds.height() / 2.0f
            canvas.translate(f, f2)
            (secondary as Drawable).draw(canvas)
            canvas.translate(-f, -f2)
        }
    }

    /**
     * Returns a copy, so callers cannot change the stored state. The fully revealed marker is
     * replaced with the real covering radius, so callers never see Float.MAX_VALUE.
     */
    fun getRevealInfo(): RevealState? {
        val current = quaternary as RevealState? ?: return null
        val copy = RevealState(current)
        if (copy.radius == Float.MAX_VALUE) {
            val x = copy.centerX
            val y = copy.centerY
            val view: View = label as ViewGroup
            copy.radius = RevealGeometry.distanceToFurthestCorner(x, y, 0f, 0f, view.width.toFloat(), view.height.toFloat())
        }
        return copy
    }

    /**
     * True as soon as any camera registered for the owner holds at least one use case.
     */
    fun hasUseCases(owner: LifecycleOwner): Boolean {
        synchronized(primary!!) {
            val observer = getObserver(owner)
            if (observer != null) {
                for (key in (tertiary as HashMap<Any?, Any?>)[observer] as Set<*>) {
                    val camera = (label as HashMap<Any?, Any?>)[key] as BoundCamera
                    if (!camera.getUseCases().isEmpty()) {
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    /**
     * Every camera of one owner shares a single key set and a single OwnerObserver. The observer
     * is added to the lifecycle only the first time the owner is seen, so events are not delivered
     * twice.
     */
    fun registerCamera(lifecycleCamera: BoundCamera) {
        synchronized(primary!!) {
            val owner = synchronized(lifecycleCamera.lock) { lifecycleCamera.owner }
            val adapter = lifecycleCamera.useCaseAdapter
            val cameraId = UseCaseAdapter.generateCameraId(adapter.primaryCamera, adapter.secondaryCamera)
            val key = CameraKey(owner, cameraId)
            val observer = getObserver(owner)
            val set: MutableSet<Any?> = if (observer != null) {
                (tertiary as HashMap<Any?, Any?>)[observer] as MutableSet<Any?>
            } else {
                HashSet()
            }

            set.add(key)
            (label as HashMap<Any?, Any?>)[key] = lifecycleCamera
            if (observer == null) {
                val newObserver = OwnerObserver(owner, this)
                (tertiary as HashMap<Any?, Any?>)[newObserver] = set
                owner.lifecycle.addObserver(newObserver)
            }
        }
    }

    /**
     * Opaque only while nothing is being clipped: no reveal state at all, or a fully revealed one.
     */
    fun isOpaque(): Boolean {
        if ((primary as RevealWidget).actualIsOpaque()) {
            val revealState = quaternary as RevealState?
            if (revealState == null || revealState.radius == Float.MAX_VALUE) {
                return true
            }
        }
        return false
    }

    /**
     * Validation order matters. A null or empty method fails first, then a body on a method that
     * forbids one, then POST, PUT, PATCH, PROPPATCH or REPORT without a body. Nothing is stored
     * unless every check passes.
     */
    fun method(method: String?, body: RequestPayload?) {
        if (method == null) {
            throw NullPointerException("method == null")
        }
        if (method.length == 0) {
            throw IllegalArgumentException("method.length() == 0")
        }
        if (body != null && !HttpMethods.isUnsafeMethod(method)) {
            throw IllegalArgumentException("method ".plus(method).plus(" must not have a request body."))
        }
        if (body == null && (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH"
                    || method == "REPORT")
        ) {
            throw IllegalArgumentException("method ".plus(method).plus(" must have a request body."))
        }
        label = method
        quaternary = body
    }

    /**
     * Only an owner with use cases becomes active. Unless the coordinator is in mode 2, only one
     * owner runs at a time: the previous head is suspended before the new owner is pushed. The
     * remove before the push keeps each owner in the deque at most once.
     */
    fun setActive(owner: LifecycleOwner) {
        synchronized(primary!!) {
            if (hasUseCases(owner)) {
                val activeOwners = quaternary as ArrayDeque<LifecycleOwner>
                if (activeOwners.isEmpty()) {
                    activeOwners.push(owner)
                } else {
                    val coordinator = secondary as CameraCoordinator?
                    if (coordinator == null || coordinator.mode != 2) {
                        val peek = activeOwners.peek()
                        if (owner != peek) {
                            suspendUseCases(peek)
                            activeOwners.remove(owner)
                            activeOwners.push(owner)
                        }
                    }
                }
                // Runs even when the owner was already at the head, so cameras whose use cases
                // were added since the last activation get resumed.
                unsuspendUseCases(owner)
            }
        }
    }

    fun removeHeader(str: String?) {
        (tertiary as HeaderList).removeAll(str)
    }

    fun setScrimColor(color: Int) {
        (tertiary as Paint).color = color
        (label as ViewGroup).invalidate()
    }

    fun setOverlayDrawable(drawable: Drawable?) {
        secondary = drawable
        (label as ViewGroup).invalidate()
    }

    /**
     * After removing the owner, the next most recently activated owner gets its use cases resumed.
     * An empty deque means no camera runs.
     */
    fun setInactive(owner: LifecycleOwner) {
        synchronized(primary!!) {
            val activeOwners = quaternary as ArrayDeque<LifecycleOwner>
            activeOwners.remove(owner)
            suspendUseCases(owner)
            if (!activeOwners.isEmpty()) {
                unsuspendUseCases(activeOwners.peek())
            }
        }
    }

    fun suspendUseCases(owner: LifecycleOwner) {
        synchronized(primary!!) {
            val observer = getObserver(owner)
            if (observer != null) {
                for (key in (tertiary as HashMap<Any?, Any?>)[observer] as Set<*>) {
                    val camera = (label as HashMap<Any?, Any?>)[key] as BoundCamera
                    camera.suspend()
                }
            }
        }
    }

    fun setRevealInfo(state: RevealState?) {
        val view: View = label as ViewGroup
        if (state == null) {
            quaternary = null
        } else {
            val current = quaternary as RevealState?
            if (current == null) {
                // The caller's state is copied in, so later changes to the argument do not move
                // the reveal. An existing state is updated in place instead.
                quaternary = RevealState(state)
            } else {
                val x = state.centerX
                val y = state.centerY
                val radius = state.radius
                current.centerX = x
                current.centerY = y
                current.radius = radius
            }
            // A radius within 1e-4 of the distance to the farthest corner already covers the whole
            // view. It is stored as Float.MAX_VALUE, which `draw`, `isOpaque` and `getRevealInfo`
            // treat as fully revealed.
            if (state.radius + 1.0E-4f >= RevealGeometry.distanceToFurthestCorner(
                    state.centerX,
                    state.centerY,
                    0f,
                    0f,
                    view.width.toFloat(),
                    view.height.toFloat()
                )
            ) {
                (quaternary as RevealState).radius = Float.MAX_VALUE
            }
        }
        view.invalidate()
    }

    /**
     * A null tag removes the entry. The first write replaces the shared empty map, because that
     * map rejects `put`.
     */
    fun tag(tag: Any?) {
        if (tag == null) {
            (secondary as MutableMap<Any?, Any?>).remove(Any::class.java)
            return
        }
        if ((secondary as MutableMap<Any?, Any?>).isEmpty()) {
            secondary = LinkedHashMap<Any?, Any?>()
        }
        (secondary as MutableMap<Any?, Any?>)[Any::class.java] = Any::class.java.cast(tag)
    }

    /**
     * Empties every camera's use cases, then deactivates its owner so the next owner on the stack
     * is resumed.
     */
    fun unbindAll() {
        synchronized(primary!!) {
            for (key in (label as HashMap<Any?, Any?>).keys) {
                val camera = (label as HashMap<Any?, Any?>)[key] as BoundCamera
                synchronized(camera.lock) {
                    val adapter = camera.useCaseAdapter
                    adapter.removeUseCases(adapter.getUseCases())
                }
                val owner = synchronized(camera.lock) { camera.owner }
                setInactive(owner)
            }
        }
    }

    fun unsuspendUseCases(owner: LifecycleOwner) {
        synchronized(primary!!) {
            val observer = getObserver(owner)
            for (key in (tertiary as HashMap<Any?, Any?>)[observer] as Set<*>) {
                val camera = (label as HashMap<Any?, Any?>)[key] as BoundCamera
                if (!camera.getUseCases().isEmpty()) {
                    camera.unsuspend()
                }
            }
        }
    }

    /**
     * Clears the ffmpeg build handle under the same lock as a successful download, unless the
     * activity is already destroyed.
     */
    override fun error(tag: String) {
        val activity = (tertiary as ValviViaFragment).activity
        if (activity != null && activity.isDestroyed) {
            return
        }
        val feedFragment = tertiary as ValviViaFragment
        synchronized(feedFragment.executor) {
            feedFragment.ffmpegHandler = 0L
        }
    }

    /**
     * Each call builds a new instance and resolves every dependency from its provider again. Kind
     * 8 yields an UploadScheduler; any other kind yields a ServiceFacade.
     */
    override fun get(): Any {
        when (kind) {
            8 -> {
                val executor = (primary as InstanceProvider<*>).get() as Executor
                val backendLookup = (label as InstanceProvider<*>).get() as BackendLookup
                val taskScheduler = (tertiary as ValueSource).get() as TaskScheduler
                val eventRepository = (quaternary as InstanceProvider<*>).get() as EventRepository
                val lockGuard = (secondary as InstanceProvider<*>).get() as LockGuard
                return UploadScheduler(executor, backendLookup, taskScheduler, eventRepository, lockGuard)
            }

            else -> {
                val configSource = (primary as InstanceProvider<*>).get() as ConfigSource
                val localCache = (label as InstanceProvider<*>).get() as LocalCache
                val workRunner = (tertiary as InstanceProvider<*>).get() as WorkRunner
                val inputValidator = (quaternary as InstanceProvider<*>).get() as InputValidator
                val outputFormatter = (secondary as CachedProvider<*>).get() as OutputFormatter
                return ServiceFacade(configSource, localCache, workRunner, inputValidator, outputFormatter)
            }
        }
    }

    /**
     * The root type depends on the binding kind. A kind whose root was stored as a different
     * layout type fails the cast.
     */
    override fun getRoot(): View {
        return when (kind) {
            12 -> primary as LinearLayout
            13 -> primary as LinearLayout
            14 -> primary as LinearLayout
            17 -> primary as RelativeLayout
            18 -> primary as LinearLayout
            19 -> primary as ConstraintLayout
            else -> primary as LinearLayout
        }
    }

    /**
     * Created on first read and cached in `secondary`; `isInitialized` reports whether that
     * happened. The key is the qualified class name behind the default key prefix, so the same
     * class resolves to the same ViewModel in one store.
     */
    override val value: Any?
        get() {
            val cached = secondary as ViewModel?
            if (cached == null) {
                val store = (label as Function0<*>).invoke() as ViewModelStore
                val factory = (tertiary as Function0<*>).invoke() as ViewModelProvider.Factory
                val extras = (quaternary as Function0<*>).invoke() as ExtrasBundle
                val provider = ProviderImpl(store, factory, extras)
                val reference = primary as ClassReference
                val name = reference.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                secondary = provider.getViewModel(reference, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name)
                return secondary
            }
            return cached
        }

    override fun isInitialized(): Boolean = secondary != null

    fun url(url: String?) {
        if (url == null) {
            throw NullPointerException("url == null")
        }
        val normalized = if (url.regionMatches(0, "ws:", 0, 3, ignoreCase = true)) "http:" + url.substring(3)
        else if (url.regionMatches(0, "wss:", 0, 4, ignoreCase = true)) "https:" + url.substring(4) else url
        val urlBuilder = UrlBuilder(1)
        urlBuilder.parse(null, normalized)
        primary = urlBuilder.build()
    }

    /**
     * Kind 15 repeats the device request with the current session, passing the stored key, devices
     * and listener.
     */
    override fun onSuccess() {
        when (kind) {
            15 -> {
                val manager = secondary as DeviceRequestManager
                val requestKey = primary as String?
                val devices = tertiary as ArrayList<*>?
                val listener = label as ResultListener?
                manager.requestDevices(SdkClient.getInstance().session, requestKey, devices, true, listener, 0)
            }

            else -> {
                val params = SignedParams(6)
                // `localTime` and the signing `timestamp` come from separate clock reads and may
                // differ by a few milliseconds.
                val registerParamsNow: Long = System.currentTimeMillis()
                params.put(
                    "userAccount",
                    SignUtils.encryptParam(registerParamsNow, primary as String?, "/v1/app/email/check/status")
                )
                params.put("localTime", registerParamsNow.toString())
                val countryCode = label as String?
                params.put("countryCode", countryCode)
                val phoneCode = tertiary as String?
                params.put("phoneCode", phoneCode)
                val timestamp: Long = System.currentTimeMillis()
                val nonce = SignUtils.generateRandomDigits()
                val sessionKey = UserRequestManager.sessionKey
                val logBuilder = o00O0O_2.OooO("--->getEmailSign: ", countryCode, "---", phoneCode, "---")
                LogUtil.appendAndLog(ApiConfig.baseUrl, "UserRequestManager", logBuilder)
                params.put("signatureNonce", nonce)
                params.put("timestamp", timestamp.toString())
                val urlBuilder = StringBuilder()
                val requestUrl = StringJoins.appendTwo(ApiConfig.baseUrl, "/v1/app/email/check/status", urlBuilder)
                val request: HttpRequest = PostRequest(requestUrl)
                request.headers(SignUtils.buildSignedHeaders("/v1/app/email/check/status") as Map<String, *>)
                // The nonce and timestamp given to `sign` are the same values already put into the
                // params, so the signature covers what is sent.
                request.params(params.sign(nonce, timestamp.toString()))
                request.client = quaternary as SdkClient?
                val callback = secondary as EmailStatusCallback?
                val handler = ResponseHandler(13, this, callback)
                request.execute(CallbackAdapter(handler))
            }
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, label: Any?, tertiary: Any?, quaternary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.label = label
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.secondary = secondary
    }

    /**
     * Sets kind 21 but leaves every slot null, unlike `OpenHelperConfig(21)`.
     */
    constructor(flag: Boolean) {
        kind = 21
    }

    /**
     * Kind 1 is the camera registry. `primary` is the lock object, `label` maps CameraKey to
     * BoundCamera, `tertiary` maps OwnerObserver to that owner's set of keys, and `quaternary` is
     * the stack of active owners, with the head being the owner whose use cases run.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                primary = Any()
                label = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quaternary = ArrayDeque<Any?>()
            }

            // Kind 21 starts with the immutable empty map in `secondary`. `tag` swaps it for a
            // LinkedHashMap before the first write.
            21 -> {
                secondary = Collections.EMPTY_MAP
                label = "GET"
                tertiary = HeaderList(21)
            }

            else -> {
                primary = Any()
                secondary = MainThreadTask(this, 29)
                tertiary = ArrayList<Any?>()
                quaternary = ArrayList<Any?>()
                label = Handler(Looper.getMainLooper())
            }
        }
    }

    constructor(context: Context, messaging: o00Ooo_2) {
        kind = 7
        val applicationContext = context.applicationContext
        val provider = MessagingProvider(applicationContext, messaging, 0)
        val applicationContext1 = context.applicationContext
        val provider1 = MessagingProvider(applicationContext1, messaging, 1)
        val applicationContext2 = context.applicationContext
        val defaultTag = MessagingDefaults.tag
        val handler = MessagingHandler(applicationContext2, messaging)
        val applicationContext3 = context.applicationContext
        val provider2 = MessagingProvider(applicationContext3, messaging, 2)
        primary = context
        label = provider
        tertiary = provider1
        quaternary = handler
        secondary = provider2
    }

    constructor(
        reference: ClassReference,
        storeProducer: Function0<*>,
        factoryProducer: Function0<*>,
        extrasProducer: Function0<*>
    ) {
        kind = 3
        primary = reference
        label = storeProducer
        tertiary = factoryProducer
        quaternary = extrasProducer
    }

    constructor(
        layout: LinearLayout,
        layout1: RelativeLayout,
        view: ImageView,
        layout2: LinearLayout,
        view1: RecyclerView,
        view2: TextView
    ) {
        kind = 13
        primary = layout
        label = view
        tertiary = layout2
        quaternary = view1
        secondary = view2
    }

    /**
     * The preference key and the "," separator used by `createFromPreferences` are set here.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        kind = 4
        quaternary = ArrayDeque<String>()
        primary = preferences
        label = "topic_operation_queue"
        tertiary = ","
        secondary = executor
    }

    /**
     * `setWillNotDraw(false)` is needed for the ViewGroup's own drawing to run. Paint flag 1 is
     * anti-aliasing, and color 0 leaves the scrim invisible.
     */
    constructor(widget: RevealWidget) {
        kind = 10
        primary = widget as ViewGroup
        val view = widget as View
        label = view as ViewGroup
        view.setWillNotDraw(false)
        Path()
        Paint(7)
        val paint = Paint(1)
        tertiary = paint
        paint.color = 0
    }

    constructor(
        manager: DeviceRequestManager?,
        requestKey: String?,
        devices: ArrayList<*>?,
        listener: ResultListener?,
        errorInfo: ErrorInfo?
    ) {
        kind = 15
        secondary = manager
        primary = requestKey
        tertiary = devices
        label = listener
        quaternary = errorInfo
    }

    constructor(
        adapter: HomeCardAdapter?,
        music: FenrofenMusic?,
        params: DeviceParams?,
        list: List<*>?,
        info: CameraInfo?
    ) {
        kind = 5
        secondary = adapter
        primary = music
        label = params
        tertiary = list
        quaternary = info
    }

    constructor(
        manager: UserRequestManager?,
        account: String?,
        countryCode: String?,
        phoneCode: String?,
        client: SdkClient?,
        callback: EmailStatusCallback?
    ) {
        kind = 16
        primary = account
        label = countryCode
        tertiary = phoneCode
        quaternary = client
        secondary = callback
    }

    companion object {
        @JvmField
        var instance: OpenHelperConfig? = null

        /**
         * The queue is stored as one string joined by ",". A stored value without any separator
         * yields an empty queue. Empty pieces are skipped, so "a,b," restores [a, b].
         */
        @JvmStatic
        fun createFromPreferences(
            preferences: SharedPreferences,
            executor: ScheduledThreadPoolExecutor
        ): OpenHelperConfig {
            val openHelperConfig = OpenHelperConfig(preferences, executor)
            val queue = openHelperConfig.quaternary as ArrayDeque<String>
            // Clearing and refilling happen under the queue's lock, so no reader sees a
            // half-restored queue.
            synchronized(queue) {
                queue.clear()
                val string = (openHelperConfig.primary as SharedPreferences)
                    .getString(openHelperConfig.label as String, "") ?: ""
                if (TextUtils.isEmpty(string) || !string.contains(openHelperConfig.tertiary as String)) {
                    return openHelperConfig
                }
                val items = string.split(openHelperConfig.tertiary as String)
                if (items.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        queue.add(item)
                    }
                }
            }
            return openHelperConfig
        }

        /**
         * `i` always holds the id being looked up, so the exception names the first view that is
         * missing.
         */
        @JvmStatic
        fun inflateSceneStartTime(inflater: LayoutInflater): OpenHelperConfig {
            val inflate: View =
                inflater.inflate(R.layout.item_popwindow_scene_start_time, null as ViewGroup?, false)
            var i: Int = R.id.ok
            val textView = ViewLookup.findChildViewById(R.id.ok, inflate) as TextView?
            if (textView != null) {
                i = R.id.picker_hour
                val numberPickerView = ViewLookup.findChildViewById(R.id.picker_hour, inflate) as NumberPickerView?
                if (numberPickerView != null) {
                    i = R.id.picker_minute
                    val numberPickerView2 =
                        ViewLookup.findChildViewById(R.id.picker_minute, inflate) as NumberPickerView?
                    if (numberPickerView2 != null) {
                        i = R.id.tv_title
                        val textView2 = ViewLookup.findChildViewById(R.id.tv_title, inflate) as TextView?
                        if (textView2 != null) {
                            return OpenHelperConfig(
                                inflate as LinearLayout, textView, numberPickerView, numberPickerView2, textView2,
                                14
                            )
                        }
                    }
                }
            }
            val resourceName = inflate.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
