/*
 * Holds the time-lapse task state as LiveData and works against the current device through the
 * DeviceManager2 singleton. Screens write the interval, start and end times and the task id, then
 * submitRecording packs them into a TimeLapseRecordingInfo and sends it as device config;
 * removeRecording sends a recording id the same way. refreshCameraStatus sends a recording query
 * whose answer goes to a DelegatingCallbackHandler. recordingListData is split by status into
 * finished and unfinished lists. A one-second Timer drives periodic updates, and loadThumbnail
 * binds a cloud image to a Fresco view.
 */
package app.photography

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.callback11.IotCloudManager as DeviceConfigManager
import app.callback11.DeviceManager2
import app.callback11.MultiResultCallbackAdapter
import app.callback13.StringCallback
import com.fenrofen.sdk.FenrofenDeviceController
import app.core.GsonUtil
import app.customer.CustomerRecordHolder
import dispatch6.EnableCallback as ActivityTask
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.json.SafeJsonObject
import app.thumbnail.DeviceControllerHolder
import app.util.CommonUtils
import app.util.StorageManager
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.dormelin.weeye.view.activity.device.ImageLoadListener
import java.util.Timer
import app.cloud.callback.DelayedUiTask

class TimeLapseViewModel : ViewModel() {
    var countDownTimer: CountDownTimer? = null
    var timer: Timer? = null
    val recordingListData = MutableLiveData<BaseData<*>>()
    val endTimeData = MutableLiveData<BaseData<*>>()
    val intervalUnused = MutableLiveData<Any?>()
    val startTimeUnused = MutableLiveData<Any?>()
    val useCurrentTimeData = MutableLiveData<Boolean>()
    val enabledData = MutableLiveData<Boolean>()
    val recordingIdData = MutableLiveData<String>()
    val intervalData = MutableLiveData<Int>()
    val startTimeData = MutableLiveData<Long>()
    val endTimeDataLive = MutableLiveData<Long>()

    /**
     * An unset value counts as enabled, so onChoice action 4 edits the start time until
     * enabledData is set to false.
     */
    val isEnabled: Boolean
        get() {
            val value = enabledData.value
            return value ?: true
        }

    var recordingActive = false
    /**
     * The same pattern parses popup picks and formats the start and end times sent to the device.
     */
    val timeFormat = "yyyyMMddHHmmss"
    val displayFormat = "yyyy-MM-dd HH:mm"
    var retryCount = 0
    val statusData = MutableLiveData<Int>()
    // the answer of a submitted recording, as a BaseData that tells success or the failure
    val resultLive = MutableLiveData<BaseData<*>>()

    /**
     * An unset end time reads as 0, which submitRecording formats unchanged.
     */
    fun getEndTime2(): Long {
        val value = endTimeDataLive.value
        return value ?: 0L
    }

    /**
     * An unset interval reads as 0 and is sent as such.
     */
    val interval: Int
        get() {
            val value = intervalData.value
            return value ?: 0
        }

    fun getStartTime(): Long {
        val value = startTimeData.value
        return value ?: 0L
    }

    fun refreshCameraStatus() {
        val deviceManager2 = DeviceManager2.getInstance()
        val handler = DelegatingCallbackHandler(this)
        // Failures are reported through the handler with code -1 and a message rather than thrown.
        if (deviceManager2.deviceController2 == null) {
            handler.post(-1, "controller=null!")
            return
        }
        val deviceInfo = deviceManager2.cameraInfo
        if (deviceInfo == null) {
            handler.post(-1, "CameraInfo is null")
            return
        }
        // The channel stays 0 unless the camera reports a positive NVR channel id.
        var channelId = 0
        if (deviceInfo.getNvrChannelId() > 0) {
            channelId = deviceManager2.cameraInfo.getNvrChannelId()
        }
        val player = deviceManager2.deviceController2
        if (player.isConnected()) {
            queryRecordings(player, channelId, handler)
        } else {
            // query again once the connection is up
            player.runWhenReady(object : StringCallback {
                override fun onSuccess(data: String?) {
                    queryRecordings(player, channelId, handler)
                }

                // A failed wait is forwarded with code -1 and the callback's message.
                override fun onName(message: String?) {
                    handler.post(-1, message)
                }
            })
        }
    }

    /**
     * Asks the device for the channel's time-lapse recordings over P2P (the "tlr/search" request
     * the time-lapse test screen sends); MultiResultCallbackAdapter kind 0 parses the answer and the
     * handler puts it into recordingListData.
     */
    private fun queryRecordings(player: FenrofenDeviceController, channelId: Int, handler: DelegatingCallbackHandler) {
        val params = SafeJsonObject()
        params.put("action", "GET")
        params.put("channel", channelId)
        params.put("deviceurl", "http://127.0.0.1/devices/tlr/search")
        player.cameraPlayer.commondeviceparams2(params.toString(), MultiResultCallbackAdapter(0, player, handler))
    }

    /**
     * Rebuilt on every read from recordingListData, keeping recordings whose status is not 2; an
     * absent or empty list gives an empty result.
     */
    val unfinishedRecordings: ArrayList<TimeLapseRecordingInfo>
        get() {
            val result = ArrayList<TimeLapseRecordingInfo>()
            val list = recordingListData.value
            // Unchecked cast: the stored data is taken to be a list of TimeLapseRecordingInfo.
            val data = list?.getData() as List<TimeLapseRecordingInfo>?
            if (data.isNullOrEmpty()) return result
            for (recording in data) {
                if (recording.getStatus() != 2) {
                    result.add(recording)
                }
            }
            return result
        }

    fun getRemainingTime(context: Context): String {
        // Only the first unfinished recording counts, and the getter rebuilds its list on each of
        // the two reads.
        if (unfinishedRecordings.size > 0) {
            val endTimestamp = unfinishedRecordings[0].getEndTime()
            val now = System.currentTimeMillis()
            // Milliseconds become whole seconds, truncated toward zero: an end 90,500 ms after now
            // gives 90, and an end already past gives a negative count.
            val diff = ((CommonUtils.parseDateTimeOrZero(endTimestamp, timeFormat) - now) / 1000).toInt()
            return CommonUtils.formatServiceDuration(diff, context)
        }
        return ""
    }

    /**
     * Keeps status exactly 2, the complement of unfinishedRecordings, so each recording lands in
     * exactly one of the two lists.
     */
    val finishedRecordings: ArrayList<TimeLapseRecordingInfo>
        get() {
            val result = ArrayList<TimeLapseRecordingInfo>()
            val list = recordingListData.value
            val data = list?.getData() as List<TimeLapseRecordingInfo>?
            if (data.isNullOrEmpty()) return result
            for (recording in data) {
                if (recording.getStatus() == 2) {
                    result.add(recording)
                }
            }
            return result
        }

    fun removeRecording(id: String) {

        val manager = DeviceManager2.getInstance()
        // CustomerRecordHolder kind 16 receives the outcome, wrapped in DeviceTokenCallback kind
        // 23 below.
        val callback = CustomerRecordHolder(this, 16)

        val json = SafeJsonObject()
        val inner = SafeJsonObject()
        inner.put("id", id)
        // The id is nested as its own JSON string under key 328, so the value is text rather than
        // an object.
        json.put("328", inner.toString())

        // Targets the current camera by serial number read from cameraInfo.
        DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(
            manager.cameraInfo.getSnNum(),
            DeviceTokenCallback(callback, 23),
            json
        )
    }

    fun setStartTime(startTime: Long) {
        startTimeData.value = startTime
    }

    /**
     * Starts the tick that DelayedUiTask kind 7 runs: each tick posts the tick count to statusData,
     * whose observers redraw the remaining-time text. A running timer is kept; the screens cancel
     * it and set it back to null in onDestroy.
     */
    fun startTimer() {
        // The null check keeps repeated calls from stacking a second timer; the first tick fires
        // at once, then every 1000 ms.
        if (timer == null) {
            val t = Timer()
            timer = t
            t.schedule(DelayedUiTask(this, 7), 0L, 1000L)
        }
    }

    /**
     * Reads the LiveData values once at call time, so later edits do not change the task being
     * sent.
     */
    fun submitRecording() {

        val task = TimeLapseRecordingInfo()
        // New tasks go out with status 0, distinct from the status 2 that marks finished
        // recordings.
        task.setStatus(0)
        val taskId = recordingIdData.value ?: ""
        task.setId(taskId)
        task.setInterval(interval)

        val useCurrent = useCurrentTimeData.value ?: false
        // In start-now mode the clock at submit time is used, not the moment start-now was chosen,
        // so time spent on the screen does not push the start into the past.
        if (useCurrent) {
            task.setStartTime(
                CommonUtils.formatEpochMillis(
                    System.currentTimeMillis(),
                    timeFormat
                )
            )
        } else {
            task.setStartTime(
                CommonUtils.formatEpochMillis(
                    getStartTime(),
                    timeFormat
                )
            )
        }
        // An unset end is formatted from 0 ms since the epoch.
        task.setEndTime(CommonUtils.formatEpochMillis(getEndTime2(), timeFormat))

        val manager = DeviceManager2.getInstance()

        // ActivityTask kind 23 is handed to ChimeSongCallback together with the manager and the
        // task.
        val refreshTask = ActivityTask(this, 23)

        val json = SafeJsonObject()
        // The task is serialized to a JSON string and nested under key 318, the same
        // string-in-object shape that removeRecording uses.
        json.put(
            "318",
            GsonUtil.toJsonWithFormat(
                true,
                null,
                task
            )
        )

        DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(
            manager.cameraInfo.getSnNum(),
            ChimeSongCallback(manager, task, refreshTask, 23),
            json
        )
    }

    // An instance member: both callers (TimeLapseDataHandler, PhotographyDetailsActivity) call it
    // on their view model.
        fun loadThumbnail(context: Context, target: SimpleDraweeView, cloudUrl: String?) {
            val deviceManager = DeviceManager2.getInstance()
            val deviceInfo = deviceManager.cameraInfo
            var nameSuffix: String? = ""
            // The cached thumbnail folder is named by the serial number, with the NVR channel id
            // appended for channels above 0, e.g. serial ABC on channel 3 gives ABC3.
            if (deviceInfo.getNvrChannelId() > 0) {
                nameSuffix = deviceInfo.getSnNum() + deviceInfo.getNvrChannelId()
            } else {
                nameSuffix = deviceInfo.getSnNum()
            }
            // The newest cached file under that folder name, or null, is handed to the load
            // listener together with the target view.
            var imageFile = StorageManager.getLatestFile(nameSuffix)
            var path: String? = null
            if (imageFile != null && imageFile.exists()) {
                path = imageFile.absolutePath
            }
            val uri = Uri.parse(cloudUrl)
            val controller = DeviceControllerHolder()
            controller.deviceController = deviceManager.deviceController
            val loadListener = ImageLoadListener(imageFile, target, 2)
            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
            requestBuilder.setProgressiveRenderingEnabled(true)
            val request = requestBuilder.build()
            val controllerBuilder = Fresco.newDraweeControllerBuilder()
            controllerBuilder.setImageRequest(request)
            // The caller context carries the current device controller, wrapped in a
            // DeviceControllerHolder.
            controllerBuilder.setCallerContext(controller)
            // Passing the view's current controller lets Fresco reuse it rather than start from a
            // fresh one on each load.
            controllerBuilder.setOldController(target.controller)
            controllerBuilder.setControllerListener(loadListener)
            target.controller = controllerBuilder.build()
        }
}
