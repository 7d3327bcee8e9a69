/*
 * Holds one multi-purpose callback object whose integer kind picks which behaviour each interface
 * method runs, with three untyped slots cast to whatever that behaviour needs. Instances are built
 * with the slots already filled, and each method casts them to the types it expects, so a method
 * only works on an instance constructed for it. Besides device-setting and cloud-playback
 * callbacks, the class carries an OkHttp download callback that writes to a file and emits into an
 * RxJava emitter, and a cache of marked input streams backed by a byte-array pool. It also serves
 * as a transport-context builder, a lifecycle event dispatcher through a Handler, and a
 * JobScheduler upload scheduler. Builder use needs setBackendName and the priority slot set before
 * build.
 */
package app.device.ui

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.PersistableBundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.camera.camera2.internal.o00Ooo_2
import androidx.lifecycle.LifecycleOwner
import com.fenrofen.base.databinding.ActivityActionbarBinding
import app.playback.PlaybackCloudControlMode as CloudDayPage
import app.playback.VideoDayResult as CloudDaysResult
import app.playback.VideoDayRequest as CloudRequester
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.fenrofen.sdk.VideoInfo
import com.fenrofen.sdk.FenrofenDeviceController
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenRoom
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment
import com.dormelin.weeye.view.activity.message.ImagePagerCallback as SettingResultCallback
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter as RoomAdapter
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import app.encoding.StringFormatter
import com.google.android.datatransport.runtime.logging.Logging
import app.encoding.ViewBindings as ViewLookup
import app.ui.adapter.OnIndexClickListener as ItemClickListener
import app.ui.adapter.OnIndexActionListener
import com.dormelin.weeye.view.adapter.DeviceViewHolder3
import com.dormelin.weeye.view.adapter.HomeSimplifyAdapter
import app.callback.device.ResultCallback
import app.callback11.DeviceManager as DeviceCommandSender
import app.callback11.DeviceManager
import app.callback11.LogHelper
import app.callback.device.StringListCallback as DaysListener
import app.callback.device.CompleteCallback
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import okhttp3.Response as HttpResponse
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.Adler32
import logging.Logger
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as SqliteEventStore
import com.google.android.datatransport.Priority
import io.reactivex.ObservableEmitter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag as JobFlag
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import okio.Okio
import com.google.android.datatransport.runtime.TransportContext
import app.ui.base.RootBinding

/**
 * Shared callback holder; [kind] selects which behaviour each callback runs,
 * and the meaning of [primary], [secondary] and [tertiary] depends on it.
 */
class DeviceActionHandler(
    @JvmField val kind: Int,
): RootBinding,
    ItemClickListener,
    OnIndexActionListener,
    CameraPlayerListener,
    CompleteCallback,
    HttpCallback,
    DaysListener,
    Runnable
{

    // Slot contents depend on kind; for example, for kind 27 primary is the cloud-days result,
    // secondary the emitter and tertiary the requester.
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    // Arguments arrive third-first: the first parameter goes to tertiary, then primary, then
    // secondary, so passing the same values to the other overload fills different slots.
    constructor(third: Any?, first: Any?, second: Any?, kind: Int) : this(kind) {
        tertiary = third
        primary = first
        secondary = second
    }

    // Stores the arguments in slot order; the Boolean parameter only distinguishes this signature
    // from the one above, whose other parameter types are the same.
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, fieldOrder: Boolean) : this(kind) {
        primary = first
        secondary = second
        tertiary = third
    }

    // Kind 0, the stream cache used by getInstance: primary keeps the opened keys, secondary maps
    // each key to its stream, and tertiary is a byte-array pool for putBytes and getBytes.
    constructor() : this(0) {
        primary = HashSet<String>()
        secondary = ConcurrentHashMap<String, MarkableInputStream>()
        tertiary = LruArrayPool()
    }

    // Kind 3 dispatches lifecycle events: the registry is built for the given owner, and the
    // no-argument Handler binds to the calling thread's Looper, so this must run on a thread that
    // has one.
    constructor(owner: LifecycleOwner) : this(3) {
        primary = androidx.lifecycle.LifecycleRegistry(owner)
        secondary = Handler()
    }

    private fun logMessage(message: String) {}

    override fun onSuccess() {
        when (kind){
            // Kind 22 stores the chosen chime song from primary in the device parameters before
            // the caller's callback hears of success; if deviceParams is null, the song is skipped
            // but success is still reported.
            22 -> {
                val params = (tertiary as DeviceManager).deviceParams
                params?.setWirelessChimeSelectSong(primary as String?)
                (secondary as ResultCallback).onSuccess()
            }
            else -> {
                // Any other kind is the cloud day-delete of the fragment in tertiary; primary is
                // the deleted day's Date and secondary the cloud playback mode.
                val host = (tertiary as PlaybackCloudNewBlackFragment)
                Toast.makeText(host.context, R.string.toast_delete_success, Toast.LENGTH_SHORT).show()
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val stringDate = dateFormat.format(primary as Date)
                val setDate = Calendar.getInstance()
                setDate.time = primary as Date
                (secondary as CloudDayPage).setSpeed(0)
                (secondary as CloudDayPage).loadMonth(host.playManager.year, host.playManager.month)
                host.pendingCloudRefresh = false
                (secondary as CloudDayPage).seekToDate(primary as Date)
                val data = (host.playManager.getPlayModeAt(2) as CloudDayPage)
                // The loader mode follows the cloud mode at play-mode index 2: 1 when it does not
                // use 20-minute segments, 2 when it does.
                host.alarmMsgLoader.refresh(if (!data.is20MinSegments) 1 else 2, host.alarmMsgAdapter.data)
                PlaybackCloudNewBlackFragment.enterCloudPlayback(host)
                // Cloud playback is entered and the controls disabled last, after the alarm
                // refresh is started.
                host.setControlsEnabled(false)
            }
        }
    }

    // The Black cloud fragment's day-delete failed: its message is shown as a toast, as the
    // fragment's other delete callback does.
    // Kind 27 is the cloud-days request (StringListCallback): its failure takes the kind-27 path of
    // onFailed.
    override fun onFailure(code: Int, message: String?) {
        if (kind == 27) {
            onFailed(code, message)
            return
        }
        Toast.makeText((tertiary as PlaybackCloudNewBlackFragment).context, message, Toast.LENGTH_SHORT).show()
    }

    // Both required slots are checked before building; with primary and tertiary both null, the
    // exception text is "Missing required properties: backendName priority", while extras in
    // secondary may stay null.
    fun build(): TransportContext {
        var str = ""
        if (primary == null) {
            str += " backendName"
        }
        if (tertiary == null) {
            str += " priority"
        }
        if (str.isEmpty()) {
            return TransportContext.builder().setBackendName(primary as String).setExtras(secondary as ByteArray?).setPriority(tertiary as Priority).build()
        }
        throw IllegalStateException("Missing required properties:${str}")
    }

    // Returns an array to the kind-0 pool so that a later getBytes call can reuse it.
    fun putBytes(bs: ByteArray) {
        (tertiary as LruArrayPool).put(bs)
    }

    // A network failure of the m3u8 download ends the emitter in primary with an error; the
    // VideoInfo in secondary is only read for the log.
    override fun onFailure(call: HttpCall, e: IOException) {
        (primary as ObservableEmitter<Any>).onError(Throwable("download failed"))
        Logger.debug(
            "downloadMultiCameraM3u8",
            "onFailure: url=" + (secondary as VideoInfo).url + " error=" + e.message
        )
    }

    // Download callback: tertiary is the destination file, primary the emitter and secondary the
    // remote VideoInfo.
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val target = (tertiary as File)
        val pool = (primary as ObservableEmitter<Any>)
        val video = (secondary as VideoInfo)
        try {
            if (response.code() == 200) {
                // The whole body is read into memory before the file is opened, so a read failure
                // lands in the catch below without touching the target file.
                val bytes = response.body()!!.bytes()
                Logger.debug(
                    "downloadMultiCameraM3u8",
                    "download success: url=" + video.url
                )
                val sink = Okio.sink(target)
                val buffered = Okio.buffer(sink)
                // The sink is closed whether or not the write succeeds.
                try {
                    buffered.write(bytes)
                } finally {
                    buffered.close()
                }
                // The emitted VideoInfo points at the local file but keeps the remote duration.
                pool.onNext(VideoInfo(target.absolutePath, video.duration))
            } else {
                Logger.debug(
                    "downloadMultiCameraM3u8",
                    "download [server] error = " + response.code() + " " + response.message() + " url=" + video.url
                )
                // The response is closed here because its body is never read on this path.
                response.close()
                pool.onError(Throwable("response code is not 200"))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Logger.debug(
                "downloadMultiCameraM3u8",
                "download [local exception] error = " + e.message + " url=" + video.url
            )
            // Local failures, write errors included, are reported through StringFormatter with the
            // emitter instead of a direct onError call.
            StringFormatter.reportError("download exception", pool)
        }
    }

    // On a sleep-mode P2P failure, the time list from primary is logged and the ResultCallback in
    // secondary receives code -1 with the message.
    override fun PPFailureError(msg: String) {
        val logTag: String = (tertiary as DeviceCommandSender).tag
        LogHelper.appendAndLog(
            StringBuilder("--->setSleepModeTimes--P2P: timeList: "),
            primary as String?,
            "; errorMsg: ",
            msg,
            logTag
        )
        (secondary as ResultCallback).onError2(-1, msg)
    }

    // The success counterpart logs the same line with the success message, then calls onSuccess on
    // the callback.
    override fun PPSuccessHandler(msg: String) {
        val logTag: String = (tertiary as DeviceCommandSender).tag
        LogHelper.appendAndLog(
            StringBuilder("--->setSleepModeTimes--P2P: timeList: "),
            primary as String?,
            "; successMsg: ",
            msg,
            logTag
        )
        (secondary as ResultCallback).onSuccess()
    }

    // Passes the given code through unchanged, unlike PPFailureError, which always sends -1.
    fun onError(a: Int, msg: String) {
        (secondary as ResultCallback).onError2(a, msg)
    }

    // Asks the kind-0 pool for a byte array of at least size bytes, either a cached one or a new
    // one.
    fun getBytes(size: Int): ByteArray {
        return (tertiary as LruArrayPool).get(size, ByteArray::class.java)
    }

    // For the kind-26 binding built by inflate, the root LinearLayout sits in primary.
    override fun getRoot(): View {
        return primary as LinearLayout
    }

    // Opens a file as a markable stream and marks it so it can be reset to the start, then records
    // it in the stream map and key set under the path. A 5,000-byte file gives mark(5000); if
    // available() reports 0 or less, the mark limit becomes 8 * 1024 * 1024 = 8,388,608 bytes.
    fun openFileStream(str: String?): MarkableInputStream? {
        var stream: MarkableInputStream? = null
        return try {
            stream = MarkableInputStream(FileInputStream(str))
            var size = stream.available()
            if (size <= 0) size = 8 * 1024 * 1024
            stream.mark(size)
            (secondary as ConcurrentHashMap<String?, MarkableInputStream>).put(str, stream)
            (primary as HashSet<String?>).add(str)
            stream
        }catch (e: Exception){
            e.printStackTrace()
            stream
        }
    }

    // Works like openFileStream, but the stream comes from the ContentResolver and is keyed by the
    // URI's string form.
    fun openUriStream(resolver: ContentResolver, uri: Uri): MarkableInputStream? {
        var stream: MarkableInputStream? = null
        return try {
            stream = MarkableInputStream(resolver.openInputStream(uri))
            var size = stream.available()
            if (size <= 0) size = 8 * 1024 * 1024
            stream.mark(size)
            (secondary as ConcurrentHashMap<String, MarkableInputStream>).put(uri.toString(), stream)
            (primary as HashSet<String>).add(uri.toString())
            stream
        }catch (e: Exception){
            e.printStackTrace()
            stream
        }
    }

    companion object {

        /**
         * The shared kind-0 instance, created lazily by getInstance.
         */
        @Volatile @JvmField var fallbackInstance: DeviceActionHandler? = null

        @JvmField var otherInstance: DeviceActionHandler? = null

        /**
         * Lazily creates the shared instance with double-checked locking; the field is
         * volatile.
         */
        @JvmStatic
        fun getInstance(): DeviceActionHandler? {
            if (fallbackInstance == null) {
                synchronized(DeviceActionHandler::class.java) {
                    if (fallbackInstance == null) {
                        fallbackInstance = DeviceActionHandler()
                    }
                }
            }
            return fallbackInstance
        }

        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater): DeviceActionHandler {
            // Inflates the pet nickname layout without a parent and checks its required children
            // in order.
            val view = layoutInflater.inflate(R.layout.activity_pet_nick_name, null, false)
            // id tracks the view being checked, so the exception names the first one missing; for
            // example, if et_name is found but iv_delete is not, the message names iv_delete.
            var id = R.id.et_name
            val nameInput = ViewLookup.findChildViewById(R.id.et_name, view) as EditText?
            if (nameInput != null) {
                id = R.id.iv_delete
                val deleteIcon = ViewLookup.findChildViewById(R.id.iv_delete, view) as ImageView?
                if (deleteIcon != null) {
                    id = R.id.tool_bar
                    val toolBar = ViewLookup.findChildViewById(R.id.tool_bar, view) as View?
                    if (toolBar != null) {
                        // Binding the toolbar checks its own children, but the binding is not
                        // kept; the result is kind 26, with root, name field and delete icon in
                        // slot order.
                        ActivityActionbarBinding.bind(toolBar)
                        return DeviceActionHandler(view as LinearLayout, nameInput, deleteIcon, 26, false)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    // Kind 8 sends the settings with a callback of mode 0; kind 20 sets the ROI; the music play
    // mode kind, which no file constructs, stands in the second copy.
    fun onSuccess(s: String) {
        when (kind){
            // The device is reached with the request's connection options (online_mode,
            // without_connect), as UserRequestManager's wake-blocked requests are.
            8 -> DeviceManager.getInstance().deviceController
                .updateParams(
                    primary as HashMap<String, String>?,
                    SettingResultCallback(this, 0),
                )
        }
    }

    /** Kind 8 runs on DeviceManager.runner (ImagePagerActivity's HD image of a wake-blocked device). */
    override fun run() {
        onSuccess("")
    }

    override fun onIndexClick(position: Int) {
        when (kind){
            // Kind 4: primary is the room list, secondary the adapter and tertiary the activity;
            // the clicked room becomes selected and the whole adapter is redrawn to move the
            // highlight.
            4 -> (tertiary as AddDeviceSetRoomActivity).run {
                selectedRoom = (primary as List<FenrofenRoom>)[position]
                (secondary as RoomAdapter).selectedPosition = position
                (secondary as RoomAdapter).notifyDataSetChanged()
            }
            // Kind 9, the long press on a card of a camera row (HomeSimplifyAdapter): as the row's
            // own long press, the home fragment's card menu for that camera.
            9 -> (tertiary as HomeSimplifyAdapter).homeFragment?.onCardClick(
                primary as CameraInfo?,
                (secondary as DeviceViewHolder3).rootView,
                (secondary as DeviceViewHolder3).cardList
            )
            // The camera list's item click stands in the second copy: no file builds it over a
            // camera list adapter.
        }
    }

    // Kind 27 reports a failed cloud-days request as an ordinary item with success false and the
    // code, so subscribers get a result instead of an error.
    fun onFailed(what: Int, s: String?) {
        when (kind){
            27 -> (secondary as ObservableEmitter<Any>).onNext(
                (primary as CloudDaysResult).apply {
                    success = false
                    code = what
                }
            )
            else ->  Toast.makeText(
                (tertiary as PlaybackCloudNewBlackFragment).context, s, Toast.LENGTH_SHORT
            ).show()
        }
    }

    // For a successful cloud-days request, the result object in primary is filled with the message
    // and day list and emitted; tertiary's owner supplies the log tag.
    override fun onStringList(s: String, list: ArrayList<*>?) {
        Logger.debug((tertiary as CloudRequester).owner.TAG, "getCloudHaveShortVideoDaysInMonth $s$list" )
        (primary as CloudDaysResult).run {
            success = true
            errorMessage = s
            days = list
            (secondary as ObservableEmitter<Any>).onNext(this)
        }
    }

    // The runnable stored from the previous call, if any, is run directly first; then a new one
    // for this event is stored in tertiary and posted ahead of all pending Handler messages.
    fun postDispatchRunnable(event: androidx.lifecycle.Lifecycle.Event) {
        (tertiary as o00Ooo_2?)?.run()
        val runnable = o00Ooo_2(primary as androidx.lifecycle.LifecycleRegistry, event)
        tertiary = runnable
        (secondary as Handler).postAtFrontOfQueue(runnable)
    }

    // Builder setter paired with build: null is rejected here at once, not at build time.
    fun setBackendName(s: String?) {
        if (s == null) {
            throw NullPointerException("Null backendName")
        }
        primary = s
    }

    // Job scheduling uses primary as the Context, secondary as the event store and tertiary as the
    // scheduler config.
    fun schedule(uploadContext: TransportContext, attemptNumber: Int, force: Boolean) {
        val settings = tertiary as SchedulerConfig
        val context = primary as Context
        val componentName = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
        val checksum = Adler32()
        checksum.update(context.getPackageName().toByteArray(Charset.forName("UTF-8")))
        val name = uploadContext.backendName
        val backendName = uploadContext.backendName
        checksum.update(name.toByteArray(Charset.forName("UTF-8")))
        val buffer = ByteBuffer.allocate(4)
        val priority = uploadContext.priority
        checksum.update(buffer.putInt(PriorityMapping.toInt(priority)).array())
        val extras = uploadContext.extras
        if (extras != null) {
            checksum.update(extras)
        }
        // The job id is derived from the package, backend, priority and extras.
        val jobId = checksum.value.toInt()
        // Unless forced, a pending job with the same id and an attempt at least as high ends the
        // call; a pending attempt 2 with attemptNumber 1 returns, while attemptNumber 3 goes on to
        // reschedule.
        if (!force) {
            val iterator = jobScheduler!!.getAllPendingJobs().iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val info = iterator.next()
                val attempt = info.extras.getInt("attemptNumber")
                if (info.id == jobId) {
                    if (attempt >= attemptNumber) {
                        Logging.d(
                            "JobInfoScheduler",
                            "Upload for context %s is already scheduled. Returning...",
                            uploadContext
                        )
                        return
                    }
                    break
                }
            }
        }

        // With no row for this backend and priority, the next request time is 0.
        val nextRequestMs: Long = (secondary as SqliteEventStore).getNextCallTime(uploadContext)
        val builder = JobInfo.Builder(jobId, componentName)
        // The delay depends on the priority, the backend's next call time and the attempt number.
        builder.setMinimumLatency(settings.getScheduleDelay(priority, nextRequestMs, attemptNumber))
        val set = settings.getFlags(priority)
        // Network type 2 is JobInfo.NETWORK_TYPE_UNMETERED, and 1 is NETWORK_TYPE_ANY.
        if (set.contains(JobFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }
        if (set.contains(JobFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (set.contains(JobFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        // The job extras carry what is needed to rebuild the context: attempt, backend name,
        // priority as an int and, when present, the extras in Base64 with default flags.
        val persistableBundle = PersistableBundle()
        persistableBundle.putInt("attemptNumber", attemptNumber)
        persistableBundle.putString("backendName", backendName)
        persistableBundle.putInt("priority", PriorityMapping.toInt(priority))
        if (extras != null) {
            persistableBundle.putString(
                "extras",
                Base64.encodeToString(extras, 0)
            )
        }
        builder.setExtras(persistableBundle)
        val args = arrayOf<Any?>(
            uploadContext,
            jobId,
            settings.getScheduleDelay(priority, nextRequestMs, attemptNumber),
            nextRequestMs,
            attemptNumber
        )
        // Logging.d prefixes the tag and skips formatting unless debug logging is enabled for it.
        Logging.d(
            "JobInfoScheduler",
            "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
            *args
        )
        // Scheduling with an id that is already pending replaces that job, so a higher attempt
        // supersedes the pending one.
        jobScheduler!!.schedule(builder.build())
    }

    // Kind 8's failure path sends the same parameter map as onSuccess, but with callback mode 1.
    fun onRequestFailed(source: String) {
        when (kind) {
            8 -> DeviceManager.getInstance().deviceController
                .updateParams(
                    primary as HashMap<String, String>?,
                    SettingResultCallback(this, 1),
                )
        }
    }
}
