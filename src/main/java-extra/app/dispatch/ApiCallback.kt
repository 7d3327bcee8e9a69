package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import androidx.appcompat.app.o000000_2
import androidx.appcompat.view.menu.MenuBuilder as Oooo0_2
import androidx.appcompat.view.menu.MenuPresenter.Callback as o0OO00O_2
import androidx.appcompat.widget.ActionMenuView
import com.velrizo.smarteye.R
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.o0O00o0_2
import com.google.common.util.concurrent.ListenableFuture
import com.fenrofen.base.app.FenrofenApplication
import app.text2.ConfigHandler
import app.rollout.LogUtil
import app.util.ToastLogUploader
import app.dispatch6.CallbackAdapter2
import app.billing.SerialExecutor
import app.billing.TaskExecutor
import app.devicecontrol.MainExecutors
import app.tasks.AlarmQueryParamsPlaceholder
import app.tasks.CameraFutureUtils
import app.tasks.ItemClickListener2
import app.pay.wechat.CaptureCallbackHolder
import app.pay.wechat.CaptureRequestListener
import app.io.FileListener
import app.storage.ConcatHelper
import app.checks.StateChecks
import app.alarm.AlarmQueryParams
import app.textdir.ConnectFailDialogListener
import app.textdir.OpenHelperConfig
import app.logevent.BillingLogEvent
import app.logevent.PlaybackCallback
import app.transport.EventTransport
import app.futures.FutureHolder
import work.data.WorkDataConverter
import java.io.File
import java.util.ArrayList
import java.util.Arrays

/**
 * Second copy (outside the build): the ApiCallback constructors and members that no file of the app
 * constructs or calls (menus, disk-cache file visitors, camera request monitoring and futures, text
 * direction, billing logging, the deal toast), moved unchanged from src/main/java/app/dispatch/ApiCallback.kt.
 */
class ApiCallback : o0OO00O_2, FileListener, LogUtil {
    // Selects which of the shared callback behaviours this instance performs.
    @JvmField
    var kind = 0
    @JvmField
    var target: Any? = null
    @JvmField
    var flag = false


    constructor(camera2Control: androidx.camera.camera2.internal.OooOOOO_2, executor: SerialExecutor) {
        kind = 2
        flag = false
        target = CallbackAdapter2(6)
    }

    /**
     * Kind 10 is used by isRtlText. Here the flag is the answer returned when no direction is
     * decided.
     */
    constructor(config: OpenHelperConfig, flag: Boolean) {
        kind = 10
        target = config
        this.flag = flag
    }

    /**
     * Kind 12 starts with flag true so the first appendValue writes no separator. Appending 3, 5
     * and 7 produces "3, 5, 7".
     */
    constructor(builder: StringBuilder) {
        kind = 12
        target = builder
        flag = true
    }

    /**
     * The flag is raised before the popup is dismissed and cleared only after the panel-closed
     * callback. A close that arrives again during that window returns at once instead of
     * dismissing twice.
     */
    override fun onCloseMenu(menu: Oooo0_2, isClosing: Boolean) {
        val host = target as o000000_2
        // Guards against re-entry while the menu is being closed.
        if (flag) {
            return
        }
        flag = true
        val menuView: ActionMenuView? = host.OooO00o.OooO00o.o000oOoO
        if (menuView != null) {
            val actionMenuPresenter = menuView.o00Ooo
            if (actionMenuPresenter != null) {
                actionMenuPresenter.OooOO0o()
                val popup = actionMenuPresenter.o00o0O
                if (popup != null && popup.OooO0O0()) {
                    popup.OooO.dismiss()
                }
            }
        }
        // The window callback is told the panel closed only after the overflow popup has been
        // dismissed.
        host.OooO0O0.onPanelClosed(108, menu)
        flag = false
    }

    private fun logLoadStart(code: Int, message: String) {
    }

    private fun logLoadEnd(code: Int, message: String) {
    }

    /**
     * Error path for each kind. Kinds 5 and 7 ignore errors, and kind 6 only logs them. The
     * hunting-settings kinds post to the activity's handler, so the UI update runs on that
     * handler's thread. The error is dropped when the handler is null.
     */
    /**
     * While flag is false, every file except the root directory is deleted. Once flag is set by
     * onFileModified, files are kept until versionDirectory is seen again, and that clears the
     * flag.
     */
    override fun onFileCreated(file: File) {
        val helper = target as ConcatHelper
        if (!helper.rootDirectory.equals(file) && !flag) {
            file.delete()
        }
        if (flag && file.equals(helper.versionDirectory)) {
            flag = false
        }
    }

    /**
     * Ignores code and message and always shows the same deal message. Target must be the
     * application instance.
     */
    override fun showDealToast(code: Int, message: String) {
        ToastLogUploader.getInstance()
            .sendToastMessage(0, (target as FenrofenApplication).getString(R.string.com_message_deal))
    }

    /**
     * The params argument is ignored, and only the value is appended. The flag is cleared after
     * the first value, so every later value is preceded by ", ".
     */
    override fun appendValue(params: AlarmQueryParams, value: Int) {
        val builder = target as StringBuilder
        if (flag) {
            flag = false
        } else {
            builder.append(", ")
        }
        builder.append(value)
    }

    /**
     * When flag is false, or the file has no entry from getFileInfo, the file is always deleted.
     */
    override fun onFileDeleted(file: File) {
        if (flag) {
            val helper = target as ConcatHelper
            val multiTypeHandler = ConcatHelper.getFileInfo(helper, file)
            if (multiTypeHandler != null) {
                val s = multiTypeHandler.secondary as String
                // Identity comparison against the shared extension constants.
                if (s !== ".tmp") {
                    StateChecks.verify(s === ".cnt")
                    return
                }
                val lastModified = file.lastModified()
                helper.clock.javaClass
                // A ".tmp" file modified within the last tempFileMaxAge milliseconds is kept, and
                // older ones fall through to deletion.
                if (lastModified > System.currentTimeMillis() - ConcatHelper.tempFileMaxAge) {
                    return
                }
            }
        }
        file.delete()
    }

    /**
     * Sets flag on reaching versionDirectory, which switches onFileCreated and onFileDeleted to
     * keeping files.
     */
    override fun onFileModified(file: File) {
        if (!flag && file.equals((target as ConcatHelper).versionDirectory)) {
            flag = true
        }
    }

    /**
     * When flag is false, the given callback is returned unchanged and nothing is tracked.
     * Otherwise each call adds one future to target and returns a callback that feeds both the
     * monitoring holder and the original callback.
     */
    fun wrapCaptureCallback(arg: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        if (flag) {
            val holder = CaptureCallbackHolder(1)
            val future = holder.futureHolder as FutureHolder
            (target as MutableList<Any?>).add(future)
            Log.d("RequestMonitor", "RequestListener " + holder + " monitoring " + this)
            val listener = CaptureRequestListener(this, holder, future, 1)
            val executor: TaskExecutor = MainExecutors.getExecutor()
            // The listener runs on the main executor when the holder's future completes.
            future.listenableFuture.addListener(listener, executor)
            val callbacks = Arrays.asList<CameraCaptureSession.CaptureCallback>(holder, arg)
            return androidx.camera.camera2.internal.o0OO00O_2(callbacks)
        }
        return arg
    }

    /**
     * An empty list returns the shared empty future without scheduling anything. Otherwise the
     * current list is snapshotted, so futures added later are not part of the combined result.
     */
    fun combineFutures(): ListenableFuture<*> {
        val futures = target as List<*>
        if (futures.isEmpty()) {
            return AlarmQueryParamsPlaceholder.EMPTY_FUTURE
        }

        val futureList = ArrayList(futures)
        val combiner = ItemClickListener2(ArrayList(futureList), false, MainExecutors.getExecutor())
        val config = ConfigHandler(5)
        val executor: TaskExecutor = MainExecutors.getExecutor()
        return CameraFutureUtils.wrapFuture(
            CameraFutureUtils.transform(
                combiner,
                AiProjectClickListener(config, 1),
                executor
            )
        )
    }

    /**
     * Returns true when the first strongly directional character among the first i characters is
     * right-to-left. Returns false when it is left-to-right. When no such character is found, or
     * when no OpenHelperConfig is set, it returns flag. The index i must be in 0..length,
     * otherwise IllegalArgumentException is thrown. For example, "abc" gives false, a Hebrew
     * letter first gives true, and "123" gives flag.
     */
    fun isRtlText(sequence: CharSequence?, i: Int): Boolean {
        if (sequence == null || i < 0 || sequence.length - i < 0) {
            throw IllegalArgumentException()
        }
        val helper = target as OpenHelperConfig?
        if (helper == null) {
            return isFlagSet()
        }
        helper.javaClass
        // 0: right-to-left found, 1: left-to-right found, 2: still undecided
        var state = 2
        // The loop stops at the first decisive character, so later characters never override an
        // earlier decision.
        for (index in 0 until i) {
            if (state != 2) break
            val directionality = Character.getDirectionality(sequence[index])
            val apiCallback = ConnectFailDialogListener.defaultDirection
            // The byte values are java.lang.Character DIRECTIONALITY_* constants. 0 is
            // LEFT_TO_RIGHT, 1 and 2 are RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC, 14 and 15 are the
            // LRE and LRO embeddings and overrides, and 16 and 17 are RLE and RLO.
            if (directionality != 0.toByte()) {
                if (directionality == 1.toByte() || directionality == 2.toByte()) {
                    state = 0
                    continue
                }
                when (directionality) {
                    // LRE and LRO leave the when and reach state = 1 below, so they count as
                    // left-to-right just like directionality 0.
                    14.toByte(), 15.toByte() -> {
                    }
                    16.toByte(), 17.toByte() -> {
                        state = 0
                        continue
                    }
                    else -> {
                        // Weak and neutral characters such as digits, spaces and punctuation keep
                        // the scan undecided, so the next character is examined.
                        state = 2
                        continue
                    }
                }
            }
            state = 1
        }
        if (state != 0) {
            if (state != 1) {
                return isFlagSet()
            }
            return false
        }
        return true
    }

    /**
     * Reports the menu opening to the window callback and always returns true.
     */
    override fun onOpenSubMenu(menu: Oooo0_2): Boolean {
        (target as o000000_2).OooO0O0.onMenuOpened(108, menu)
        return true
    }

    /**
     * When flag is set, initialization failed, so every event is skipped. Any Throwable from
     * scheduling is caught and logged, so billing logging never throws to the caller.
     */
    fun logBillingEvent(event: o0O00o0_2) {
        if (flag) {
            zzb.zzo("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (target as EventTransport).schedule(
                BillingLogEvent(
                    event,
                    PlaybackCallback.DEFAULT,
                    null
                ),
                WorkDataConverter(28)
            )
        } catch (e: Throwable) {
            zzb.zzo("BillingLogger", "logging failed.")
        }
    }
}
