package app.nvr.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.IotQueryTask
import app.callback11.UserRequestManager
import app.core.GsonUtil
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.encoding.StringFormatter
import app.json.SafeJsonObject
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.NvrAddInfo
import com.fenrofen.sdk.callback.INVRSearchCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ClnInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.PrefabricationPointBean
import com.fenrofen.sdk.bean.WatchPosition
import java.util.Timer

class NvrController : ViewModel() {

    companion object {
         /**
          * Shared across every NvrController instance because it sits in the companion object;
          * none of the methods shown read or write it.
          */
         @JvmField
         var deviceParams: DeviceParams? = null

         /**
          * Set on watchPositionLive to make its observers redraw the channel list without new
          * positions (the NVR main screen does so after a sub-device setting); it carries no data.
          */
         @JvmField
         val REFRESH = Any()
    }


    /**
     * Camera info of the selected channel. When null, [currentCameraInfo]
     * falls back to the device manager's current camera.
     */
    var cameraInfo: CameraInfo? = null

    /**
     * When set, [scheduleRetry] schedules a delayed device query.
     */
    @JvmField
    var pendingSync: Boolean = false

    /** Timer shared by the delayed queries scheduled in [scheduleRetry]. */
    private var retryTimer: Timer? = null

    @JvmField val watchPositionLive = MutableLiveData<Any?>()
    @JvmField val deviceInfoLive = MutableLiveData<Any?>()
    @JvmField val watchSlotLive = MutableLiveData<Any?>()
    @JvmField val presetLive = MutableLiveData<Any?>()
    @JvmField val commandLive = MutableLiveData<Any?>()
    @JvmField val saveLive = MutableLiveData<Any?>()
    @JvmField val settingsLive = MutableLiveData<Any?>()
    @JvmField val fetchLive = MutableLiveData<Any?>()
    @JvmField val updateLive = MutableLiveData<Any?>()
    @JvmField val presetUpdateLive = MutableLiveData<Any?>()
    @JvmField val renameLive = MutableLiveData<Any?>()
    @JvmField val waitTimeLive = MutableLiveData<Any?>()
    @JvmField val diskLive = MutableLiveData<Any?>()
    @JvmField val statusLive = MutableLiveData<Any?>()
    @JvmField val errorLive = MutableLiveData<Any?>()
    @JvmField val progressLive = MutableLiveData<Any?>()
    @JvmField val resultLive = MutableLiveData<Any?>()
    @JvmField val retryLive = MutableLiveData<Any?>()
    @JvmField val stateLive = MutableLiveData<Any?>()
    @JvmField val messageLive = MutableLiveData<Any?>()
    @JvmField val settingResultLive = MutableLiveData<Any?>()
    /** Whether the device has new firmware (a Boolean), shown by the settings page's update dot. */
    @JvmField val isNewFirmwareAvailableState = MutableLiveData<Any?>()

    /** Watch position being edited; saved by [saveWatchPosition]. */
    var pendingPosition: WatchPosition = WatchPosition()

    /**
     * Currently selected VID for four-MSC watch-position mode.
     * -1 means no channel selected.
     */
    @JvmField
    var currentVid: Int = -1

    /** Cached prefabrication point list. */
    @JvmField
    var presetList: List<PrefabricationPointBean> = ArrayList()

    /**
     * 获取当前所有的观看位置数据。
     */
    fun fetchWatchPositions(): MutableLiveData<Any?> {
        val callBack = DeviceQrCallback(this, 0)
        DeviceManager.getInstance().queryDeviceState(callBack)
        return watchPositionLive
    }

    /**
     * Builds a failed BaseData carrying the error code, message and optional payload.
     */
    fun failResult(errorCode: Int, msg: String?, obj: Any?): BaseData<Any> {
        val result = BaseData<Any>()
        result.isSuccess = false
        result.data = obj
        result.code = errorCode
        result.msg = msg
        return result
    }

    /**
     * Builds a successful BaseData; code and msg keep whatever defaults BaseData has.
     */
    fun successResult(obj: Any?): BaseData<Any> {
        val result = BaseData<Any>()
        result.isSuccess = true
        result.data = obj
        return result
    }

    /**
     * Returns the current camera info — either the per-channel NVR info or
     * the top-level device info.
     */
    fun currentCameraInfo(): CameraInfo? {
        // A per-channel cameraInfo takes priority; the device manager's camera is used only while
        // it is null.
        return cameraInfo ?: DeviceManager.getInstance().cameraInfo
    }

    /**
     * Returns the device's watch position for [currentVid] in four-MSC mode,
     * otherwise (or when none matches) the watch slot.
     */
    fun getCurrentWatchPosition(): WatchPosition {
        // The list is searched only in four-MSC mode with a channel selected; with no matching
        // vid, execution falls through to the watch slot.
        if (CameraInfoUtils.hasFourMscEntries(currentCameraInfo()) && currentVid != -1) {
            val list = DeviceManager.getInstance().deviceParams.watchPositionList
            FileLogger.logError("wwk","get watchPosition---${GsonUtil.toJson(list)} currentVid=${currentVid}")
            for (pos in list) {
                if (pos.vid == currentVid) {
                    return pos
                }
            }
        }
        // Default for single-channel devices, for no selection (-1), and for a vid absent from the
        // list.
        return DeviceManager.getInstance().deviceParams.watchSlot
    }

    /**
     * Sends a command with its data to the current device through the IoT cloud.
     */
    fun sendCommand(cmd: Int, data: String?) {
        val mgr = DeviceManager.getInstance()
        val callback = NvrAddCallback(this)
        IotCloudManager.getInstance()
        // Reads the device manager's camera directly, not currentCameraInfo(), so a per-channel
        // cameraInfo does not change where the command goes.
        val iotType = mgr.cameraInfo.iotType
        val snNum = mgr.cameraInfo.snNum
        UserRequestManager.setStreamingAccount(iotType, cmd, snNum, data, "", "", callback)
    }

    /**
     * Selects [vid] and copies its current watch position into [pendingPosition].
     */
    fun selectVid(vid: Int) {
        // currentVid must be set first, because getCurrentWatchPosition() reads it to choose the
        // source entry.
        currentVid = vid
        // Field-by-field copy, so edits to pendingPosition leave the device's list untouched until
        // saveWatchPosition runs.
        pendingPosition = WatchPosition().apply {
            this.vid = getCurrentWatchPosition().vid
            this.enable = getCurrentWatchPosition().enable
            this.presetNo = getCurrentWatchPosition().presetNo
            this.time = getCurrentWatchPosition().time
        }
    }

    /**
     * When [pendingSync] is set, runs a device query after five seconds.
     */
    fun scheduleRetry() {
        if (pendingSync) {
            val timer = retryTimer ?: Timer().also { retryTimer = it }
            // One Timer is reused across calls, so repeated calls schedule repeated queries
            // 5000 ms out.
            timer.schedule(IotQueryTask(DeviceManager.getInstance(), PresetCallback(this, 0), 0), 5000)
        }
    }

    override fun onCleared() {
        retryTimer?.cancel()
        retryTimer = null
        super.onCleared()
    }

    /**
     * Requests data point 832 from devices of IoT type 3.
     */
    fun loadDeviceSettings() {
        val d = 5
        val mgr = DeviceManager.getInstance()
        val commonListener = DeviceTokenCallback(this, d)
        IotCloudManager.getInstance()
        val iotType = mgr.cameraInfo.iotType
        val snNum = mgr.cameraInfo.snNum
        // Any other iotType makes this call a no-op, and settingsLive gets no update from here.
        if (iotType == 3) {
            val params: SafeJsonObject = StringFormatter.mapOf(1, "832")
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, commonListener, params)
        }
    }

    /**
     * Saves the modified watch position: in four-MSC mode the matching entry
     * of the device's watch position list is updated and the whole list is
     * saved, otherwise the pending position is saved as the watch slot.
     */
    fun saveWatchPosition() {
        // Use the pending position data that was modified.
        if (CameraInfoUtils.hasFourMscEntries(currentCameraInfo())) {
            val list = DeviceManager.getInstance().deviceParams.watchPositionList
            // Every entry with the pending vid is updated in place, duplicates included; if none
            // match, the list is sent back unchanged.
            list.filter { bean -> bean.vid == pendingPosition.vid }
                .forEach { bean ->
                    bean.vid = pendingPosition.vid
                    bean.enable = pendingPosition.enable
                    bean.presetNo = pendingPosition.presetNo
                    bean.time = pendingPosition.time
                }
            FileLogger.logError("wwk","setWatchPosition: ${GsonUtil.toJson(list)}")
            // The whole list is sent, so entries for other channels are written back as they are.
            DeviceManager.getInstance().setWatchPositions(list, NvrAddCallback(this))
        } else {
            DeviceManager.getInstance().setWatchPosition(pendingPosition, NvrAddResultCallback(this))
        }
    }

    /**
     * Called by the push switch and its close-push dialog; sends closePush (1 closes, 0 opens
     * the alarm push) for the current device.
     */
    fun updateDevicePosition(presetNo: Int) {
        val mgr = DeviceManager.getInstance()
        // A null device ID is passed on when no camera info is available.
        mgr.closeAlarmPush(currentCameraInfo()?.getDeviceID(), presetNo, null, PresetCallback(this, 1))
    }

    /**
     * Asks the NVR to search its network for cameras; statusLive gets whether the search started
     * (a Boolean), and the search page then polls the results through [onSearchSuccess].
     */
    fun startSearch() {
        FenrofenUser.getInstance().nvrStartSearchDevice(object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                statusLive.postValue(successResult(true))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                statusLive.postValue(failResult(errorCode, errorMsg, false))
            }
        })
    }

    /** The search started: its results are fetched. */
    fun onSearchSuccess() {
        continueSearch()
    }

    /**
     * Fetches the NVR's search results into errorLive (the search page's result stream): the list
     * tagged "finish" once the NVR has finished searching, otherwise untagged so the page asks again.
     */
    fun continueSearch() {
        FenrofenUser.getInstance().nvrGetSearchResult(object : INVRSearchCallback {
            override fun onSuccess(search: Boolean, addInfos: List<NvrAddInfo>?) {
                val result = successResult(addInfos)
                if (search) {
                    result.tag = "finish"
                }
                errorLive.postValue(result)
            }

            override fun onError(errno: Int, errorMessage: String?) {
                errorLive.postValue(failResult(errno, errorMessage, null))
            }
        })
    }
}
