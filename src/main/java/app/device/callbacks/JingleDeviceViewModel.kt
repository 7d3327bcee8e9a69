/*
 * Holds screen state for the single device in jingleDevice. refreshStatus maps the device's status
 * into deviceStatus and requests two config values from the cloud manager. loadHistoryMessage
 * posts a request for the device's latest history message, and clearBindRecord consumes a stored
 * per-device bind flag. jingleDevice is lateinit, so it must be assigned before any of these
 * methods runs; otherwise they throw UninitializedPropertyAccessException. Results are exposed to
 * observers through the MutableLiveData fields, and onActionSuccess sends a success toast through
 * the inherited showMessage.
 */
package app.device.callbacks

import androidx.core.provider.OooO0o_2
import androidx.lifecycle.MutableLiveData
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.RequestCallback
import app.callback11.ResponseHandler2
import app.callback11.UserRequestManager
import app.callback8.CallbackAdapter
import app.device.PreferenceStore
import http.HttpRequest
import app.fenrofen.http.StringResponseHandler
import app.text2.MiscUtils
import app.ui.MessageViewModel
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.sdk.bean.CameraInfo
import com.velrizo.smarteye.R
import java.util.Arrays

class JingleDeviceViewModel : MessageViewModel() {
    var sn: String? = null

    /**金钟设备*/
    lateinit var jingleDevice: CameraInfo
    var waitingBind = false

    companion object {
        /**加载状态*/
        const val STATUS_FIRST_LOAD = 0

        /**在线*/
        const val STATUS_ONLINE = 1

        /**离线*/
        const val STATUS_OFFLINE = 2
    }

    val isLoading = MutableLiveData(false)

    /**设备状态:0加载中,1在线,2离线*/
    val deviceStatus = MutableLiveData<Int>(STATUS_FIRST_LOAD)
    val bindResult = MutableLiveData<Any>()
    val historyMessages = MutableLiveData<Any>()
    val errorMessage = MutableLiveData<Any>()
    val bindSuccess = MutableLiveData<Any>()
    val loading = MutableLiveData<Any>()

    init {
        MutableLiveData<Any>()
    }

    /**获取金钟状态*/
    fun refreshStatus() {
        // Status 1 maps to STATUS_ONLINE and 2 to STATUS_OFFLINE. Any other value, for example 0
        // or 3, falls back to STATUS_FIRST_LOAD, the same value the screen starts with while
        // loading. Setting value directly means this must run on the main thread.
        when (jingleDevice.status) {
            1 -> {
                deviceStatus.value = STATUS_ONLINE
            }

            2 -> {
                deviceStatus.value = STATUS_OFFLINE
            }

            else -> {
                deviceStatus.value = STATUS_FIRST_LOAD
            }
        }
        DeviceManager.getInstance().cameraInfo = jingleDevice
        DeviceManager.getInstance()
        val snNum = jingleDevice.snNum
        // The config reply goes to a DeviceTokenCallback holding this view model, wrapped in
        // ResponseHandler2; the type numbers passed to both select how they handle it.
        val callback = DeviceTokenCallback(this, 4)
        UserRequestManager.getInstance()
        // 获取设备配置
        IotCloudManager.getInstance().getDeviceConfigOfCurrent(
            snNum,
            Arrays.asList("827", "828"),
            false,
            ResponseHandler2(callback, 27)
        )
    }

    /**获取历史消息*/
    fun loadHistoryMessage() {
        val deviceManager = DeviceManager.getInstance()
        val deviceID = jingleDevice.deviceID
        val callback = CallbackAdapter(this, 2)
        val userRequestManager = UserRequestManager.getInstance()
        // The params carry the device's deviceID under the "deviceID" key, and the URL is built by
        // joining AppConfig2.userId with the history path.
        val params = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID)
        val url = MiscUtils.appendTwo(
            AppConfig2.userId,
            "/v1/app/latest/history/message/get",
            StringBuilder()
        )
        val request = HttpRequest(url)
        // The same path is passed again when the final request params are built from the request
        // and the deviceID params.
        request.setParams(OooO0o_2.OooOo00("/v1/app/latest/history/message/get", request, params))
        request.tag = deviceManager
        // The reply is read as a string and passed through RequestCallback to a CallbackAdapter
        // that holds this view model.
        request.execute(StringResponseHandler(RequestCallback(userRequestManager, callback, 12)))
    }

    /** The schedule switch request (key 828) succeeded: the screen is told that the setting took. */
    fun onActionSuccess() {
        showMessage(FenrofenApplication.instance.getString(R.string.toast_set_success))
    }

    fun clearBindRecord() {
        // Acts only while the stored flag for this snNum is true. It posts bindSuccess, resets the
        // flag to false and passes the key to appendToCommaList, so a second call with no new bind
        // does nothing. Setting bindSuccess.value requires the main thread.
        if (PreferenceStore.getBoolean(
                "jingle_bind_device_" + jingleDevice.snNum
            )
        ) {
            bindSuccess.value = true
            PreferenceStore.putBoolean(
                "jingle_bind_device_" + jingleDevice.snNum, false
            )
            PreferenceStore.appendToCommaList(
                "jingle_bind_device_" + jingleDevice.snNum
            )
        }

    }

}
