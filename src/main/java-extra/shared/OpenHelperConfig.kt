package shared

import api.config.ApiConfig
import account.DeviceRequestManager
import app.callback11.ClickListener6 as ResponseHandler
import account.ResultListener
import account.SdkClient
import app.callback11.UserRequestManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.camera.camera2.internal.o00O0O_2
import androidx.camera.core.impl.o0000oo_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.datatransport.runtime.backends.BackendRegistry as BackendLookup
import androidx.viewbinding.ViewBinding as RootViewBinding
import cache.LocalCache
import callback.RequestCallback
import app.callback.device.ResultCallback
import camera.BoundCamera
import camera.CameraKey
import camera.OwnerObserver
import com.google.firebase.messaging.o00Ooo_2
import com.fenrofen.base.entity.app_bean.HomeCardBabyBean
import com.fenrofen.base.entity.app_bean.HomeCardBean
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.FenrofenMusic
import com.dormelin.weeye.view.activity.user.ActivityApiCallback as EmailStatusCallback
import components.ConfigSource
import components.WorkRunner
import contract.HostContract
import core.CameraCoordinator
import core.UrlBuilder
import javax.inject.Provider as CachedProvider
import di.InstanceFactory
import extras.ExtrasBundle
import headers.HeaderList
import http.HttpRequest
import http.PostRequest
import javax.inject.Provider as InstanceProvider
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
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
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler as UploadScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler as TaskScheduler
import services.InputValidator
import services.OutputFormatter
import services.ServiceFacade
import support.Checks
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as LockGuard
import tasks.MainThreadTask
import app.text2.MiscUtils as StringJoins
import usecase.UseCaseAdapter
import usecase.UseCaseException
import app.device.SdkUtils as SignUtils
import viewmodel.ProviderImpl
import okhttp3.HttpUrl as ParsedUrl

/**
 * The roles of `OpenHelperConfig` (src/main/java) that no file of the program constructs: the
 * listener registry, the result callbacks, CameraX's lifecycle camera
 * repository, the capture output config and request builders, the Dagger/Hilt-style instance
 * factory, the bindings' root, the ViewModel lazy, and the constructors of kinds 7, 15 and 16:
 * kept here, outside the build, with the interfaces they implement. Same slots as the class in
 * src/main/java.
 */
class OpenHelperConfig : Lazy<Any?>, RootViewBinding, InstanceFactory,
    HostContract, ResultCallback, RequestCallback {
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

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            else -> {
                primary = Any()
                secondary = MainThreadTask(this, 29)
                tertiary = ArrayList<Any?>()
                quaternary = ArrayList<Any?>()
                label = Handler(Looper.getMainLooper())
            }
        }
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
}
