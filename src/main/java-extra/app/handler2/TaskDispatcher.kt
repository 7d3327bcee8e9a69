package app.handler2

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.o0000O0_2
import androidx.camera.camera2.internal.o00Oo0_2
import androidx.camera.core.impl.o0000O00_2
import androidx.camera.core.impl.o0000oo_2
import androidx.camera.core.impl.o00O0O0_2
import androidx.camera.core.impl.o00O0OO0_2
import androidx.cardview.widget.CardView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.room.o00O00O_2
import apk.ApkConfig
import app.callback.device.CodeErrorCallback
import app.callback.device.CompleteCallback
import app.callback.device.DeviceParamsCallback
import app.callback.device.ErrorCallback
import app.callback.device.RangeCallback
import androidx.camera.core.CameraState.StateError as CameraStateError
import support.CancelledFutureException as SurfaceRequestCancelledException
import camerautil.CameraExecutors
import androidx.camera.core.Logger as CameraLogger
import chain.ParseStep
import com.elvifen.module_add_device.view.ChimeClickListener as CameraSettingItemHost
import com.google.firebase.messaging.o00Ooo_2
import app.account.AccountCallback
import com.dormelin.weeye.widget.media.RenderHolder as SurfaceHolderCallback
import app.util.ChoiceDialogListener
import app.cache2.CacheEntry
import com.facebook.cache.disk.DiskStorage
import digest.DigestHolder
import executors.CameraExecutor
import factories.ObjectFactory
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.google.common.util.concurrent.ListenableFuture as CompleterFuture
import androidx.core.util.Preconditions as StateChecks
import hex.HexBuffers
import java.io.File
import java.util.concurrent.CancellationException
import keys.CacheKey
import com.facebook.common.internal.Supplier as ValueProvider
import matchers.IndexedStep
import objects.ObjectSupplier
import parsers.TypedStep
import pools.PoolBuilder
import app.text2.DispatchRunnable
import sdk.ObjectPool
import solver.GoalVariable
import steps.KindStep
import storage.ContextStep
import io.reactivex.ObservableOnSubscribe as EmitterSource
import tasks.TaskCallback
import work.WorkProcessor
import work.WorkSpecId

/**
 * The parts of TaskDispatcher that no file constructs or calls: the camera futures' callback
 * (kinds 1 and 4), the disk storage's file visitor (26), the work processor (21), the apk config
 * handler chain (29), the digest cache (22), the card padding, the goal variable's toString (3),
 * with the interfaces only they implement; kept out of the build.
 */
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField var secondary: Any?,
    @JvmField var primary: Any?,
) : TaskCallback,
    ObjectSupplier {

    override fun onFileDone(file: File) {

    }

    /**
     * Kind 1 completes the Completer with null, and kind 4 updates camera state. Any other kind
     * treats primary as a Surface and secondary as a SurfaceTexture and releases both.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            1 -> {
                // The result of set is passed to StateChecks.checkState.
                StateChecks.checkState((primary as Completer<Any?>).set(null))
            }
            4 -> {
                val camera = secondary as Camera2CameraImpl
                // State changes to 10 only when both fields show the expected values, 2 and 9;
                // otherwise the success is ignored.
                if (camera.o0OoOo0.OoooOOo == 2 && camera.o000OOo == 9) {
                    (secondary as Camera2CameraImpl).OooOooO(10)
                }
            }
            else -> {
                (primary as Surface).release()
                (secondary as SurfaceTexture).release()
            }
        }
    }

    /**
     * For kind 1, a cancelled surface request cancels the future without interrupting it, and any
     * other error completes the Completer with null.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            1 -> {
                if (e is SurfaceRequestCancelledException) {
                    StateChecks.checkState((secondary as CompleterFuture<*>).cancel(false))
                } else {
                    StateChecks.checkState((primary as Completer<Any?>).set(null))
                }
            }
            4 -> {
                // For this failure type, the use case that owns the failed surface is searched
                // for, and its callback, if any, is posted on the default executor instead of
                // being run on this thread.
                if (e is o0000O00_2) {
                    val cameraStateMachine = secondary as Camera2CameraImpl
                    val deferrableSurface: o0000oo_2 = e.o000oOoO
                    var matchingUseCase: o00O0OO0_2? = null
                    for (useCase in cameraStateMachine.o000oOoO.OooO0Oo() as Collection<o00O0OO0_2>) {
                        if (useCase.OooO0O0().contains(deferrableSurface)) {
                            matchingUseCase = useCase
                            // Only the first use case that contains the surface is handled.
                            break
                        }
                    }
                    if (matchingUseCase != null) {
                        val camera = secondary as Camera2CameraImpl
                        val useUpTo: CameraExecutor = CameraExecutors.defaultExecutor()
                        val callback: o00O0O0_2? =
                            matchingUseCase.OooO0o
                        if (callback != null) {
                            camera
                                .OooOOoo(
                                    "Posting surface closed",
                                    Throwable()
                                )
                            useUpTo.execute(
                                DispatchRunnable(
                                    17,
                                    callback,
                                    matchingUseCase
                                )
                            )
                        }
                    }
                } else if (e is CancellationException) {
                    (secondary as Camera2CameraImpl).OooOOoo(
                        "Unable to configure camera cancelled",
                        null
                    )
                } else {
                    val cameraStateMachine = secondary as Camera2CameraImpl
                    // Only state 9 is moved to an error state, error code 4, with the cause
                    // attached. Other states just log the failure.
                    if (cameraStateMachine.o000OOo == 9) {
                        (secondary as Camera2CameraImpl).OooOooo(
                            9,
                            CameraStateError.create(
                                4,
                                e
                            ),
                            true
                        )
                    }
                    CameraLogger.e(
                        "Camera2CameraImpl",
                        "Unable to configure camera " + (secondary as Camera2CameraImpl),
                        e
                    )
                    val stateMachine = secondary as Camera2CameraImpl
                    // The identity comparison means this runs only when the failed future belongs
                    // to the session the camera still holds.
                    if (stateMachine.Oooooo0 === primary as o0000O0_2?) {
                        stateMachine.OooOoo()
                    }
                }
            }
            else -> {
                // Failure is treated as impossible for all other kinds, so this rethrows with the
                // cause attached.
                throw IllegalStateException(
                    "Future should never fail. Did it get completed by GC?",
                    e
                )
            }
        }
    }

    fun enqueueWork(workSpecId: WorkSpecId, reason: Int) {
        val taskExecutor = secondary as o00Ooo_2
        val runnable = com.google.android.material.bottomappbar.OooO_2(
            primary as WorkProcessor,
            workSpecId, false, reason
        )
        (taskExecutor.OoooOOO as o00O00O_2).execute(runnable)
    }

    fun buildHandlerChain(): androidx.constraintlayout.widget.o00oO0o_2 {
        val context = primary as Context
        val config = secondary as ApkConfig
        return androidx.constraintlayout.widget.o00oO0o_2(
            arrayOf<ParseStep>(
                KindStep(15),
                CameraSettingItemHost(context, config),
                IndexedStep(14),
                TypedStep(15),
                KindStep(15),
                ContextStep(29, context, config, false)
            )
        )
    }

    /**
     * Digests are cached per key. The cache is locked only for lookups and stores, so two threads
     * can compute the same digest at once, and the later store wins.
     */
    fun computeDigest(key: CacheKey): String {
        val cache = primary as o00Oo0_2
        var digestFromCache: String?
        synchronized(cache) { digestFromCache = cache.OooO00o(key) as String? }
        if (digestFromCache == null) {
            val digester = (secondary as ObjectPool)
                .acquire() as DigestHolder
            try {
                key.updateDigest(digester.messageDigest)
                val bytes = digester.messageDigest.digest()
                // Hex-encodes the digest into the shared character buffer.
                val chars = HexBuffers.buffer
                synchronized(chars) {
                    for (i in bytes.indices) {
                        val b = bytes[i].toInt()
                        val index = i * 2
                        val digits = HexBuffers.digits
                        chars[index] = digits[(b and 0xff) ushr 4]
                        chars[index + 1] = digits[b and 0xf]
                    }
                    digestFromCache = String(chars)
                }
            } finally {
                (secondary as ObjectPool).release(digester)
            }
        }
        synchronized(cache) {
            // The value is stored again even when it came from the cache.
            cache.OooO0o(key, digestFromCache)
            return digestFromCache!!
        }
    }

    override fun onFileScanned(file: File) {

    }

    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val view = secondary as CardView
        // The user padding is saved first, and then the content padding is added to each side.
        view.OoooOo0[left, top, right] = bottom
        val rect = view.OoooOOo
        CardView.OooO0O0(
            view,
            left + rect.left,
            top + rect.top,
            right + rect.right,
            bottom + rect.bottom
        )
    }

    override fun onFileFound(file: File) {
        val filename = DiskStorage.parseFileInfo(
            secondary as DiskStorage, file
        )
        // The identity comparison with ".cnt" matches only that exact string instance, not just an
        // equal string.
        if (filename != null && (filename.secondary as String?) === ".cnt") {
            (primary as ArrayList<CacheEntry>).add(
                CacheEntry(file, filename.primary as String?)
            )
        }
    }

    constructor(context: Context) : this(29, null, context) {
        val config = ApkConfig(1)
        secondary = config
        config.setSourceDir(context.applicationInfo.sourceDir)
    }

    constructor(processor: WorkProcessor, workTaskExecutor: o00Ooo_2) : this(21, workTaskExecutor, processor)

    constructor(storage: DiskStorage) : this(26, storage, ArrayList<Any?>())

    override fun toString(): String {
        when (kind) {
            3 -> {
                val variable = primary as GoalVariable?
                var buf = "[ "
                if (variable != null) {
                    // Reads strengths indexes 0 to 8, so the array must hold at least nine
                    // entries.
                    for (i in 0..8) {
                        buf = buf + (primary as GoalVariable).strengths[i] + " "
                    }
                }
                return buf + "] " + (primary as GoalVariable?)
            }
        }
        return super.toString()
    }

    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            22 -> {
                // Kind 22 pairs a size-1000 cache with a pool of up to 10 digesters for
                // computeDigest.
                primary = o00Oo0_2(1000L)
                secondary = PoolBuilder.create(10, ObjectFactory(12))
            }
        }
    }
}
