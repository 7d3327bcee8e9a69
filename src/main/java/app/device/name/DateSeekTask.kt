/*
 * A multi-purpose callback in which the integer kind decides what each interface method does, and
 * primary and secondary hold the objects that behaviour casts and acts on. Video URL results and
 * failures go to a playback presenter, either through the task's own callback or as handler
 * messages 4100 and 4101. Date-seek results go to playback presenters, hunt-name outcomes go to
 * the naming activity's handler, and OSS transfers are logged or forwarded to an uploader.
 * acquireLock and releaseLock pair up around a cross-process file lock. Every path casts its
 * fields to the type its kind expects, so a mismatched construction fails with ClassCastException
 * only when the callback fires.
 */
package app.device.name

import android.app.Activity
import android.content.Context
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.common.internal.TelemetryLogging
import com.google.android.gms.common.internal.TelemetryLoggingOptions
import androidx.viewbinding.ViewBinding
import app.callback.device.ActionCallback
import callback.ErrorCallback
import app.callback.device.ResultCallback
import app.callback13.StringCallback
import app.callback.device.StatusCallback as UploadCallback
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.ALiOssObject
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean
import com.fenrofen.device.hunting.view.HuntDeviceNameActivity
import com.dormelin.weeye.view.activity.setting.CameraSettingNewActivity
import app.callback.device.ObjectCallback
import app.ui.adapter.CameraSettingAdapter as AddItemDialog
import dialog.ItemClickListener
import app.device.callbacks.UiActionRunnable as HuntNameErrorRunnable
import app.hunting.listener.DispatchTask as HuntNameSuccessRunnable
import logging.AppLog
import app.util.OssUtils as OssHandlers
import app.util.AppConfigManager as OssImageDownloader
import app.util.OssDownloadTask2 as OssUploadRunnable
import app.util.OssUploadCallback as PetAvatarUploader
import app.playback.CloudPlaybackPresenter2 as CameraPlayPresenter
import app.playback.PlaybackPresenter
import app.playback.DeviceController2
import app.playback.LicenseDownloadCallback as PresetImageUploader
import app.playback.PlaybackController2 as PreviewPresenter
import app.playback.CloudPlaybackController as ShortVideoPresenter
import app.playback.StreamStarter as VideoUrlTask
import app.callback14.ResultCallback as UrlResultCallback
import app.text2.DispatchTask as CallbackRunnable
import videourl.VideoUrlCallback
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Shared callback object; [kind] selects which behaviour each callback method runs,
 * and [primary] / [secondary] hold the objects that behaviour works on.
 */
class DateSeekTask constructor(
        @JvmField val kind: Int,
        @JvmField var primary: Any?,
        @JvmField var secondary: Any?
) : ItemClickListener,
        OSSProgressCallback<GetObjectRequest>, OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
        ResultCallback, StringCallback, ActionCallback, ErrorCallback, ViewBinding,
        VideoUrlCallback, UrlResultCallback, ObjectCallback {

    constructor(kind: Int) : this(kind, null, null)

    /**
     * Takes secondary before primary and stores them in the usual fields, so primary and secondary
     * keep the same meaning whichever constructor is used.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, reversed: Boolean) : this(kind, primary, secondary)

    /**
     * Kind 4: secondary becomes an AtomicLong starting at -1 and primary a TelemetryLogging client
     * configured for the "mlkit:vision" API.
     */
    constructor(context: Context) : this(4) {
        secondary = AtomicLong(-1L)
        val telemetryOptions = TelemetryLoggingOptions.builder().setApi("mlkit:vision").build()
        primary = TelemetryLogging.getClient(context, telemetryOptions)
    }

    /**
     * Kind 18: root is stored as primary, which getRoot returns; firstLayout goes to secondary and
     * secondLayout is not kept.
     */
    constructor(root: LinearLayout, firstLayout: LinearLayout, secondLayout: LinearLayout) : this(18, root, firstLayout)

    /**
     * Kind 11: the item list becomes primary and the dialog secondary, which is what onItemClick
     * casts them to; index is not kept.
     */
    constructor(dialog: AddItemDialog, index: Int, items: List<*>) : this(11, items, dialog)

    /** Kind 15: the screen whose name is being set, as the hunt-name runnables read it. */
    val activity: Any?
        get() = secondary

    private fun ignoreValue(value: String) {}

    /**
     * Delivers a stream URL only while the current activity is null or is the expected screen and
     * the player activity is not destroyed; in any other state the URL is dropped without notice.
     */
    override fun onUrlReady(url: String?) {
        when (kind) {
            22 -> {
                val currentActivity = FenrofenApplication.instance.currentActivity
                // The screen is matched by its simple class name, so a renamed activity class
                // would no longer receive the URL.
                if (currentActivity == null || currentActivity.javaClass.simpleName == "CameraPlayActivity") {
                    val playView = ((secondary as VideoUrlTask).capture as CameraPlayPresenter).player
                    if (playView != null && !(playView as Activity).isDestroyed) {
                        // Resets the presenter's ffmpegHandle to 0 while holding the lock on its
                        // executor, so code synchronizing on that executor sees the reset before
                        // the URL is handed on; the block returns the task itself.
                        val task = synchronized(((secondary as VideoUrlTask).capture as CameraPlayPresenter).executor) {
                            val current = secondary as VideoUrlTask
                            (current.capture as CameraPlayPresenter).ffmpegHandle = 0L
                            current
                        }
                        val callback = task.callback
                        // A task-level callback takes precedence; only without one is the URL sent
                        // to the presenter's handler as message 4100 with the URL as obj.
                        if (callback == null) {
                            val message = Message.obtain()
                            message.what = 4100
                            message.obj = url
                            ((secondary as VideoUrlTask).capture as CameraPlayPresenter).handler.sendMessage(message)
                        } else {
                            callback.onSuccess(url)
                        }
                    }
                }
            }
            else -> {
                // Kind 23 and any other non-22 kind end up here: the task's presenter is the
                // short-video one, and the accepted screens are CloudShortVideoActivity and
                // AiSummaryVideoActivity.
                val task = secondary as VideoUrlTask
                val currentActivity = FenrofenApplication.instance.currentActivity
                if ((currentActivity == null || currentActivity.javaClass.simpleName == "CloudShortVideoActivity"
                                || currentActivity.javaClass.simpleName == "AiSummaryVideoActivity")
                        && !((task.capture as ShortVideoPresenter).player as Activity).isDestroyed) {
                    val callback = task.callback
                    if (callback == null) {
                        val message = Message.obtain()
                        message.what = 4100
                        message.obj = url
                        (task.capture as ShortVideoPresenter).handler.sendMessage(message)
                    } else {
                        callback.onSuccess(url)
                    }
                }
            }
        }
    }

    /** The ResultCallback failure takes the same path as onError. */
    override fun onError2(code: Int, message: String?) {
        onError(code, message)
    }

    /**
     * Kind 14 posts the failure, including code, message and the constant 10, onto the OSS main
     * handler, so the upload callback (possibly null) hears it on that handler's thread. Every
     * other kind treats secondary as the hunt-name activity and posts an error runnable there.
     */
    override fun onError(code: Int, message: String?) {
        when (kind) {
            14 -> {
                val handler = OssHandlers.mainHandler
                val callback = secondary as UploadCallback?
                handler.post(CallbackRunnable(callback, code, message, 10))
            }
            else -> {
                val activity = secondary as HuntDeviceNameActivity
                activity.handler.post(HuntNameErrorRunnable(this, 1))
            }
        }
    }

    /**
     * Kind 24 changes the video day and kind 27 selects the date, using the Date in primary.
     * Unlike onSuccess(String), these branches leave the presenter's isSeekQueued or seeking flag
     * as it is.
     */
    override fun onName(message: String?) {
        when (kind) {
            24 -> PlaybackPresenter.changeVideoDay(secondary as PlaybackPresenter?, primary as Date?)
            26 -> {
            }
            27 -> (secondary as PreviewPresenter).selectDate(primary as Date)
        }
    }

    /** ObjectCallback delivery (OssUtils.getAliCredential for kind 14) takes the onResult path. */
    override fun onData(obj: Any?) {
        onResult(obj)
    }

    /**
     * For kind 14 the result is only type-checked and is not passed on: a new thread runs the
     * upload with the object key from primary and the callback from secondary. Other kinds resume
     * the suspended coroutine in primary with the list, and a Continuation may be resumed only
     * once.
     */
    fun onResult(result: Any?) {
        when (kind) {
            14 -> {
                // Throws ClassCastException if the credential result has another type; null passes
                // the check.
                result as ALiOssObject?
                val objectKey = primary as String?
                val callback = secondary as UploadCallback?
                Thread(OssUploadRunnable(objectKey, callback)).start()
            }
            else -> {
                val list = result as List<*>
                @Suppress("UNCHECKED_CAST")
                val continuation = primary as Continuation<List<*>>
                continuation.resume(list)
            }
        }
    }

    /**
     * position indexes the list given at construction, so a position outside that list throws; a
     * null element is passed on as a null bean.
     */
    override fun onItemClick(position: Int) {
        val listener = (secondary as AddItemDialog).onItemClick
        val bean = (primary as List<*>)[position] as CameraSettingAddItemBean?
        CameraSettingNewActivity.onSettingItemClicked(listener.activity, bean)
    }

    /** StreamStarter's failure (kinds 22 and 23) takes the onUrlFailed path. */
    override fun onFailure() = onUrlFailed()

    /**
     * Mirrors onUrlReady with the same screen and destroyed checks, but sends message 4101 or
     * calls the task callback's onFailure.
     */
    override fun onUrlFailed() {
        when (kind) {
            22 -> {
                val currentActivity = FenrofenApplication.instance.currentActivity
                if (currentActivity == null || currentActivity.javaClass.simpleName == "CameraPlayActivity") {
                    val playView = ((secondary as VideoUrlTask).capture as CameraPlayPresenter).player
                    if (playView != null && !(playView as Activity).isDestroyed) {
                        val task = synchronized(((secondary as VideoUrlTask).capture as CameraPlayPresenter).executor) {
                            val current = secondary as VideoUrlTask
                            (current.capture as CameraPlayPresenter).ffmpegHandle = 0L
                            current
                        }
                        val callback = task.callback
                        if (callback == null) {
                            val message = Message.obtain()
                            message.what = 4101
                            // The message carries the string held in primary, not any detail of
                            // the failure.
                            message.obj = primary as String?
                            ((secondary as VideoUrlTask).capture as CameraPlayPresenter).handler.sendMessage(message)
                        } else {
                            callback.onFailure()
                        }
                    }
                }
            }
            else -> {
                val task = secondary as VideoUrlTask
                val currentActivity = FenrofenApplication.instance.currentActivity
                if ((currentActivity == null || currentActivity.javaClass.simpleName == "CloudShortVideoActivity"
                                || currentActivity.javaClass.simpleName == "AiSummaryVideoActivity")
                        && !((task.capture as ShortVideoPresenter).player as Activity).isDestroyed) {
                    val callback = task.callback
                    if (callback == null) {
                        val message = Message.obtain()
                        message.what = 4101
                        message.obj = primary as String?
                        (task.capture as ShortVideoPresenter).handler.sendMessage(message)
                    } else {
                        callback.onFailure()
                    }
                }
            }
        }
    }

    /**
     * The lock is released before the channel closes, and both calls share one try. If release
     * throws an IOException, close is skipped and the error is only logged.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Both branches return the LinearLayout in primary, which for kind 18 is the root passed to
     * the constructor.
     */
    override fun getRoot(): View {
        return when (kind) {
            18 -> primary as LinearLayout
            else -> primary as LinearLayout
        }
    }

    /**
     * A failed PutObject upload is only logged; the uploader's callback is not told.
     */
    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        AppLog.d("tag", "--->uploadPetAvatarImage--onFailure")
    }

    /**
     * Logs download progress under the downloader's tag, with the object name from primary and the
     * current and total byte counts.
     */
    override fun onProgress(request: GetObjectRequest?, currentSize: Long, totalSize: Long) {
        AppLog.d((secondary as OssImageDownloader).tag,
                "ossDownloadImage:" + (primary as String?) + "-\u4e0b\u8f7d\u8fdb\u5ea6:currentSize: " + currentSize
                        + " totalSize: " + totalSize)
    }

    /**
     * Kind 23 refreshes the device controller with the Date in primary. Kind 15 posts a success
     * runnable carrying this task and the name to the activity's handler. Other kinds do nothing.
     */
    override fun onSuccess() {
        when (kind) {
            // Kind 23: the hunting playback's date seek, run once the device is connected.
            23 -> DeviceController2.refreshDate(secondary as DeviceController2, primary as Date)
            15 -> {
                val activity = secondary as HuntDeviceNameActivity
                val handler = activity.handler
                val name = primary as String?
                handler.post(HuntNameSuccessRunnable(0, this, name))
            }
        }
    }

    /**
     * On success the string in primary, not the PutObjectResult, is forwarded to the uploader's
     * callback.
     */
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        AppLog.d("tag", "--->uploadPetAvatarImage--onSuccess")
        (secondary as PetAvatarUploader).callback.onSuccess(primary as String?)
    }

    /**
     * For kinds 22 and 23 the string is a stream URL and follows the onUrlReady path.
     */
    override fun onSuccess(s: String?) {
        when (kind) {
            22, 23 -> onUrlReady(s)
            24 -> {
                val presenter = secondary as PlaybackPresenter
                // The queued-seek flag is cleared before the day change, so a request made during
                // changeVideoDay is not treated as still pending.
                presenter.isSeekQueued = false
                PlaybackPresenter.changeVideoDay(presenter, primary as Date?)
            }
            26 -> {
                val uploader = secondary as PresetImageUploader
                AppLog.d(uploader.session.tag, "--->uploadPresetImage onSuccess: " + s)
                val message = Message.obtain()
                message.what = 65617
                // The handler receives both strings as a map: key 0 holds the string in primary
                // and key 1 the upload result string s, sent as message 65617.
                val map = HashMap<Int, String?>()
                map[0] = primary as String?
                map[1] = s
                message.obj = map
                uploader.session.handler.sendMessage(message)
            }
            27 -> {
                val presenter = secondary as PreviewPresenter
                // Clearing seeking before selectDate lets the presenter accept the next seek that
                // this selection may start.
                presenter.seeking = false
                presenter.selectDate(primary as Date)
            }
        }
    }

    companion object {
        @JvmStatic
        fun acquireLock(context: Context): DateSeekTask? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // Throws OverlappingFileLockException if this JVM already holds an overlapping
                // lock on the file.
                lock = channel.lock()
                return DateSeekTask(9, channel, lock)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are logged and
                // swallowed; any other Throwable propagates after skipping the cleanup below.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Releases and closes whatever was opened before the failure, ignoring further
                // IOExceptions so that cleanup cannot hide the original error.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                // Callers get null instead of an exception, which means no lock is held and there
                // is nothing to release.
                return null
            }
        }
    }
}
