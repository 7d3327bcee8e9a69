/*
 * Backs the main screen of a jingle device, exposing its plan switch, state, newest message,
 * battery and new-bind flag as LiveData. The values come from the SDK user singleton and from
 * local storage. jingleDevice is lateinit, so it must be assigned before getAllInfo or enablePlan
 * runs, because both read it. getAllInfo sets the state from the device status and requests the
 * device info, which fills the plan switch, plan and battery. It also picks the newer of the
 * server and local newest messages, and consumes the stored new-bind flag.
 */
package com.fenrofen.device.jingle

import androidx.lifecycle.MutableLiveData
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.device.jingle.db.JingleMsgDbUtils
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceJingleMsg
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.JsonUtil

class JingleMainViewModel : BaseViewModel() {
    val planSwitch = MutableLiveData(false)
    val deviceState = MutableLiveData<Int>(0)
    val newestMsg = MutableLiveData<DeviceJingleMsg>()
    val planDialog = MutableLiveData<Int>()
    val batteryLevel = MutableLiveData<Int>()
    val hasNewBind = MutableLiveData<Boolean>()

    var isExistPlan = false
    lateinit var jingleDevice: CameraInfo
    var plan: String? = null

    /**
     * With no saved plan, switching on only sets planDialog to 1 and rolls the switch back off
     * without a server call. Otherwise the change is sent, and an error restores the switch to its
     * previous state.
     */
    fun enablePlan(isOn: Boolean) {
        if (isOn && !isExistPlan) {
            planDialog.value = 1
            planSwitch.value = !isOn
        } else {
            showLoading()
            FenrofenUser.getInstance().setJinglePlanEnable(
                jingleDevice.snNum, isOn,
                object : IStringResultCallback {
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        dismissLoading()
                        showToast(errorMsg)
                        planSwitch.value = !isOn
                    }

                    override fun onSuccess(result: String?) {
                        dismissLoading()
                        // Reloads the newest message once the switch change is accepted.
                        fetchNewestMsg()
                    }
                })
        }
    }

    fun getAllInfo() {
        getDeviceAllInfo()
        fetchNewestMsg()
        hasNewBind()
    }

    /**
     * The flag is cleared right after true is posted, so the notice appears once per new bind and
     * not on every load.
     */
    private fun hasNewBind() {
        if(JingleUtil.hasNewBindDevice(jingleDevice.snNum)){
            hasNewBind.value = true
            JingleUtil.saveJingleHasNewBindDevice(jingleDevice.snNum, false)
        }
    }


    private fun fetchNewestMsg() {
        // newestMsg is null, may be no msg or error occurs
        // so find newest time from local db
        // compare server with local time and pick later one
        FenrofenUser.getInstance().getDeviceNewestMsg(jingleDevice.deviceID, object : IBaseModelCallback<DeviceJingleMsg> {
            override fun onSuccess(data: DeviceJingleMsg?) {
                // A null server result can mean there is no message or an error, so the local
                // database value, possibly null, is used instead.
                newestMsg.value = if (data == null) {
                    val localNewestMsgTime =
                        JingleMsgDbUtils.getDeviceNewestMsgTime(jingleDevice.deviceID)
                    localNewestMsgTime
                } else {
                    val localNewestMsgTime =
                        JingleMsgDbUtils.getDeviceNewestMsgTime(jingleDevice.deviceID)
                    if (localNewestMsgTime != null) {
                        val serverTime = JingleDateUtils.parseLocalDate(data.devLocalTime)
                        val localTime =
                            JingleDateUtils.parseLocalDate(localNewestMsgTime.devLocalTime)
                        // Only a strictly later server time wins, so equal times keep the local
                        // message.
                        if (serverTime != null && localTime != null) {
                            if (serverTime > localTime) {
                                data
                            } else {
                                localNewestMsgTime
                            }
                        } else if (serverTime == null) {
                            localNewestMsgTime
                        } else {
                            data
                        }
                    } else {
                        data
                    }
                }
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                showToast(errorMsg)
                // On failure the screen still shows the local newest message, which may be null.
                newestMsg.value = JingleMsgDbUtils.getDeviceNewestMsgTime(jingleDevice.deviceID)
            }
        })
    }

    private fun getDeviceAllInfo() {
        // Statuses 1 and 2 pass through, and every other value maps to 0.
        when (jingleDevice.status) {
            1 -> {
                deviceState.value = 1
            }

            2 -> {
                deviceState.value = 2
            }

            else -> {
                deviceState.value = 0
            }
        }
        FenrofenUser.getInstance().setCameraInfo(jingleDevice)
        FenrofenUser.getInstance()
            .getJingleInfo(jingleDevice.snNum, object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    showToast(errorMsg)
                }

                override fun onSuccess(json: String) {
                    val obj = BaseJSONObject(json)
                    // The switch turns on only when key 828 equals 1, and a missing key reads as
                    // -1, which leaves it off.
                    planSwitch.value = obj.optInt("828", -1) == 1
                    val planJsonArray = obj.optBaseJSONArray("827")
                    val planBeans = JsonUtil.getSleepTimeInfos(planJsonArray)
                    // enablePlan checks this to decide between opening the plan dialog and calling
                    // the server.
                    isExistPlan = planBeans.isNotEmpty()
                    plan = planJsonArray.toString()
                    // Battery is read only for device type 13, and other types leave batteryLevel
                    // untouched.
                    if (jingleDevice.devTypeID == 13) {
                        // A missing or negative status gives null, so batteryLevel is not updated.
                        val status = obj.optInt("156", -1).takeIf { it > -1 }
                        val value = if (status == null) {
                            null
                        } else {
                            (if (status == 1) 1 else 0) * 1000 + obj.optInt("154")
                        }
                        status?.also { batteryLevel.value = value }
                    }
                }
            })
    }
}
