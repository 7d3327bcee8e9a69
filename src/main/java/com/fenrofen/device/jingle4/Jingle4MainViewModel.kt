/*
 * Holds the state behind the Jingle4 main screen: the device, the schedule JSON with its exists
 * flag, and LiveData for the switch, online state, newest message and schedule prompt. getAllInfo
 * publishes the cached status, then asks the server for the device config and the newest message.
 * The message shown is whichever is later, the server's or the one in the local Jingle4 database.
 * jingleDevice must be assigned before any method runs.
 */
package com.fenrofen.device.jingle4

import androidx.lifecycle.MutableLiveData
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.jingle4.db.Jingle4MsgDbUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceJingleMsg
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.JsonUtil

/**
 * JingLe4  主页面 vm
 */
class Jingle4MainViewModel : BaseViewModel() {
    lateinit var jingleDevice: CameraInfo
    /**
     * Stores the JSON array text taken from config key "827", or returned by the schedule screens.
     */
    var plan: String? = null
    var isExistPlan = false
    val planSwitch = MutableLiveData(false)
    /**
     * Holds -1 until getDeviceAllInfo copies in the device status.
     */
    val deviceState = MutableLiveData(-1)
    val newestMsg = MutableLiveData<DeviceJingleMsg>()
    /**
     * Only the act of posting matters; the value itself is never read.
     */
    val planDialog = MutableLiveData<Int>()


    fun enablePlan(isOn: Boolean) {
        // Switching on with no schedule posts the prompt and resets the switch to off without a
        // server call. Switching off always goes to the server.
        if (isOn && !isExistPlan) {
            planDialog.value = 1
            planSwitch.value = !isOn
            return
        }
        showLoading()
        FenrofenUser.getInstance().setJingle4PlanEnable(jingleDevice.snNum, isOn, object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                showToast(errorMsg)
                // On failure, reverts the switch to its previous position.
                planSwitch.value = !isOn
            }

            override fun onSuccess(result: String?) {
                dismissLoading()
                fetchNewestMsg()
            }
        })
    }

    fun getAllInfo() {
        getDeviceAllInfo()
        fetchNewestMsg()
    }

    // 获取最新消息
    private fun fetchNewestMsg() {
        FenrofenUser.getInstance().getDeviceNewestMsg(jingleDevice.deviceID, object : IBaseModelCallback<DeviceJingleMsg> {
            override fun onSuccess(t: DeviceJingleMsg?) {
                // With no server message, the local newest message (possibly null) is shown.
                if (t == null) {
                    newestMsg.value = Jingle4MsgDbUtils.getDeviceNewestMsgTime(jingleDevice.deviceID)
                } else {
                    val localNewestMsTime = Jingle4MsgDbUtils.getDeviceNewestMsgTime(jingleDevice.deviceID)
                    // The local message is kept unless the server's is strictly later. For
                    // example, a server time of 10:05 against a local 10:00 shows the server
                    // message, and equal times keep the local one. If the server time fails to
                    // parse, the local message wins. If only the local time fails to parse, the
                    // server message wins.
                    newestMsg.value = localNewestMsTime?.takeIf {
                        val remoteDate = JingleDateUtils.parseLocalDate(t.devLocalTime)
                        val localDate = JingleDateUtils.parseLocalDate(it.devLocalTime)
                        if (remoteDate != null && localDate != null) remoteDate <= localDate else remoteDate == null
                    } ?: t

                }
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                showToast(errorMsg)
                // A failed request still shows the locally stored newest message.
                newestMsg.value = Jingle4MsgDbUtils.getDeviceNewestMsgTime(jingleDevice.deviceID)
            }
        })
    }

    private fun getDeviceAllInfo() {
        // Publishes the cached status immediately, before the remote config arrives.
        deviceState.value = jingleDevice.status
        FenrofenUser.getInstance().setCameraInfo(jingleDevice)
        FenrofenUser.getInstance().getJingle4Info(jingleDevice.snNum, object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                showToast(errorMsg)
            }

            override fun onSuccess(json: String) {
                val info = BaseJSONObject(json)
                // Key "828" equal to 1 means on. A missing key reads as -1 and shows off.
                planSwitch.value = info.optInt("828", -1) == 1

                val planarr = info.optBaseJSONArray("827")
                val sleepList = JsonUtil.getSleepTimeInfos(planarr)
                // The exists flag follows the parsed entries, while plan keeps the raw array text.
                isExistPlan = sleepList.isNotEmpty()
                plan = planarr.toString()
            }
        })
    }
}
