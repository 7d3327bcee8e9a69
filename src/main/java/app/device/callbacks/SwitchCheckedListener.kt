/*
 * Routes checked-change events from switches on many screens to the matching work, choosing the
 * branch by listenerType and casting target to that screen's type. The type and the target must
 * therefore agree, or the cast throws ClassCastException. Most device branches act only while the
 * switch is enabled, build a one-key JSON holding 1 or 0, and send it through DeviceManager or
 * IotCloudManager with a callback that reports back to the screen. The agreement and policy
 * branches only pass the state to a view model, and the two pet branches store it in an activity
 * field.
 */
package app.device.callbacks

import android.widget.CompoundButton
import com.elvifen.module_add_device.view.lock.DeviceActionCallback
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.device.hunting.view.HuntSoundSetActivity
import com.fenrofen.device.hunting.view.MonitorTimeActivity
import com.fenrofen.device.hunting.view.MonitoringPeriodActivity
import com.fenrofen.device.hunting.view.RecordMgrActivity
import com.fenrofen.device.hunting.view.TimeSettingActivity
import com.fenrofen.device.jingle.JingleMainActivity
import com.fenrofen.device.nvr.MultiWatchPositionActivity
import com.fenrofen.device.nvr.NvrChannelSettingActivity
import com.fenrofen.device.nvr.NvrDiskManagerActivity
import com.fenrofen.device.nvr.WatchPositionActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import com.dormelin.weeye.view.activity.pet.add.PetAddGenderActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanEditActivity
import app.callback.device.ResultCallback
import com.fenrofen.base.entity.app_bean.BaseData
import app.dispatch.ApiCallback
import app.callback11.CallbackWrapper
import app.callback11.IotCloudManager;
import app.callback11.DeviceManager
import app.callback11.SettingCallback
import app.callback11.UserRequestManager
import app.cloud.callback.BasePaymentActivity
import app.cloud.devices.CloudPayPresenter
import app.device.FileLogger
import app.json.SafeJsonObject
import app.core.GsonUtil
import app.nvr.settings.DeviceInfoCallback as NvrCallback
import app.nvr.settings.DualToggleCallback
import app.callback11.DeviceParamCallback
import app.nvr.settings.NvrController as NvrViewModel
import app.encoding.StringFormatter

/**
 * SwitchCheckedListener - checked change listener for switches on several device, cloud and pet screens.
 *
 * [listenerType] selects the screen that [target] belongs to.
 */
class SwitchCheckedListener(
    val target: Any,
    val listenerType: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * The codes run from 0 to 17 with no gaps; PET_FEED_PLAN_EDIT is never named in the when and
     * reaches the else branch.
     */
    companion object {
        const val JINGLE_MAIN = 0
        const val HUNT_SOUND_SET = 1
        const val MONITOR_TIME = 2
        const val MONITORING_PERIOD = 3
        const val RECORD_MGR = 4
        const val TIME_SETTING = 5
        const val MULTI_WATCH_POSITION = 6
        const val NVR_CHANNEL_SETTING = 7
        const val NVR_DISK_MANAGER = 8
        const val WATCH_POSITION = 9
        const val BASE_PAYMENT = 10
        const val CLOUD_SERVICE_SELECT = 11
        const val DISCOUNT_SELECT_DEVICE = 12
        const val HUNTING_4G_SERVICE = 13
        const val CLOUD_SERVICE_PLAN3 = 14
        const val CLOUD_PAY_PRESENTER = 15
        const val PET_ADD_GENDER = 16
        const val PET_FEED_PLAN_EDIT = 17
    }

    /**
     * In the branches that check isEnabled, a change made while the switch is disabled sends
     * nothing, so a screen can set a disabled switch without triggering a request.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (listenerType) {
            JINGLE_MAIN -> {
                val activity = target as JingleMainActivity
                // buttonView has to be a SwitchButton here, and hasPendingState gates the whole
                // branch, so a change without a pending state does nothing.
                val switchBtn = buttonView as SwitchButton
                if (switchBtn.hasPendingState) {
                    val viewModel = activity.getViewModel() as JingleDeviceViewModel
                    // Turning on while no sleep schedule is set asks for one first and pushes
                    // the old state back to the switch, so no request is sent.
                    if (isChecked && !viewModel.waitingBind) {
                        // isChecked is always true on this path, so isLoading becomes false;
                        // historyMessages gets 1 as the signal for the view model's observers.
                        viewModel.historyMessages.value = 1
                        viewModel.isLoading.value = !isChecked
                    } else {
                        // loading is raised before the request; the new state goes out as key 828
                        // with 1 or 0, and DeviceActionCallback gets the view model, that state
                        // and kind 2 to handle the answer.
                        viewModel.loading.value = true
                        DeviceManager.getInstance()
                        val sn = viewModel.jingleDevice.snNum
                        val callback = DeviceActionCallback(viewModel, isChecked, 2)
                        UserRequestManager.getInstance()
                        val json = SafeJsonObject().apply {
                            put("828", if (isChecked) 1 else 0)
                        }
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, callback, json)
                    }
                }
            }
            HUNT_SOUND_SET -> {
                val activity = target as HuntSoundSetActivity
                if (buttonView.isEnabled) {
                    val deviceManager = DeviceManager.getInstance()
                    // Each device branch gives ApiCallback the screen, the new state and its own
                    // code (17 here, then 20, 21, 22, 23 and 24 below), and setDeviceParam always
                    // gets 0 as its first argument and the JSON as a string.
                    val callback = ApiCallback(activity, isChecked, 17)
                    val json = SafeJsonObject().apply {
                        put("207", if (isChecked) 1 else 0)
                    }
                    deviceManager.setDeviceParam(0, json.toString(), callback)
                }
            }
            MONITOR_TIME -> {
                val activity = target as MonitorTimeActivity
                // This checks the activity's own motionSwitch, not buttonView.
                if (activity.motionSwitch.isEnabled) {
                    val deviceManager = DeviceManager.getInstance()
                    val callback = ApiCallback(activity, isChecked, 20)
                    val json = SafeJsonObject().apply {
                        // MONITOR_TIME and MONITORING_PERIOD write the same key 240 but pass
                        // ApiCallback codes 20 and 21 respectively.
                        put("240", if (isChecked) 1 else 0)
                    }
                    deviceManager.setDeviceParam(0, json.toString(), callback)
                }
            }
            MONITORING_PERIOD -> {
                val activity = target as MonitoringPeriodActivity
                if (activity.switchMotion.isEnabled) {
                    val deviceManager = DeviceManager.getInstance()
                    val callback = ApiCallback(activity, isChecked, 21)
                    val json = SafeJsonObject().apply {
                        put("240", if (isChecked) 1 else 0)
                    }
                    deviceManager.setDeviceParam(0, json.toString(), callback)
                }
            }
            RECORD_MGR -> {
                val activity = target as RecordMgrActivity
                if (activity.switchRecord.isEnabled) {
                    val deviceManager = DeviceManager.getInstance()
                    val callback = ApiCallback(activity, isChecked, 22)
                    val json = SafeJsonObject().apply {
                        put("211", if (isChecked) 1 else 0)
                    }
                    deviceManager.setDeviceParam(0, json.toString(), callback)
                }
            }
            TIME_SETTING -> {
                val activity = target as TimeSettingActivity
                if (activity.switchTimeWaterLog.isEnabled) {
                    val deviceManager = DeviceManager.getInstance()
                    val callback = ApiCallback(activity, isChecked, 23)
                    val json = SafeJsonObject().apply {
                        // Unlike the other keys, 190 gets the Boolean itself rather than 1 or 0.
                        put("190", isChecked)
                    }
                    deviceManager.setDeviceParam(0, json.toString(), callback)
                }
            }
            MULTI_WATCH_POSITION -> {
                val activity = target as MultiWatchPositionActivity
                if (buttonView.isEnabled) {
                    // Every position in the list gets the same enable value, so this one switch
                    // turns all of them on or off together.
                    val watchPositionList = DeviceManager.getInstance().deviceParams.getWatchPositionList()
                    for (watchPosition in watchPositionList) {
                        watchPosition.setEnable(if (isChecked) 1 else 0)
                    }
                    // Set specific vids
                    watchPositionList[0].setVid(4)
                    watchPositionList[1].setVid(1)
                    watchPositionList[2].setVid(2)

                    FileLogger.log("jdx", "save watchPositionList = " + GsonUtil.toJson(watchPositionList))
                    // The save request goes out first, then the list is shown or hidden at once,
                    // without waiting for the answer.
                    DeviceManager.getInstance().setWatchPositions(watchPositionList, ApiCallback(activity, isChecked, 24))
                    // Show/hide list container based on switch state
                    activity.binding.recyclerView.visibility = if (isChecked) android.view.View.VISIBLE else android.view.View.GONE
                }
            }
            NVR_CHANNEL_SETTING -> {
                val activity = target as NvrChannelSettingActivity
                if (buttonView.isEnabled) {
                    // The answer path is NvrCallback kind 1 wrapped by CallbackWrapper with 7, and
                    // the key 103 value is applied only to this screen's channelId.
                    val viewModel = activity.viewModel as NvrViewModel
                    val channelId = activity.channelId
                    val deviceManager = DeviceManager.getInstance()
                    val callback = NvrCallback(viewModel, 1)
                    UserRequestManager.getInstance()
                    val sn = deviceManager.cameraInfo.snNum
                    val wrapper = CallbackWrapper(callback, 7)
                    // StringFormatter.mapOf takes the value first, then the key.
                    val json = StringFormatter.mapOf(if (isChecked) 1 else 0, "103")
                    IotCloudManager.getInstance().setDeviceConfigOfCurrentChannel(sn, json, false, channelId, wrapper)
                }
            }
            NVR_DISK_MANAGER -> {
                val activity = target as NvrDiskManagerActivity
                if (buttonView.isEnabled) {
                    // vm is handed only to DualToggleCallback below, and deviceManager is both the
                    // receiver of setSdRecordType and one of its arguments.
                    val vm = activity.viewModel
                    val deviceManager = DeviceManager.getInstance()
                    // The all-day record is the SD record type ("104"), as NvrViewModel.nvrSetAllDayRecord
                    // sets it; the answer goes to the screen's progressLive (DualToggleCallback 0).
                    val callback = DualToggleCallback(vm, 0)
                    // The 1/0 state goes both to setSdRecordType and to DeviceParamCallback, whose
                    // kind 18 stores it as the cached SD record type on success.
                    deviceManager.setSdRecordType(if (isChecked) 1 else 0, deviceManager,
                        deviceManager.cameraInfo.snNum,
                        DeviceParamCallback(deviceManager, if (isChecked) 1 else 0, callback, 18))
                }
            }
            WATCH_POSITION -> {
                val activity = target as WatchPositionActivity
                if (buttonView.isEnabled) {
                    val viewModel = activity.getPositionViewModel()
                    // The enable flag is set before saveWatchPosition, so the saved position
                    // carries the new state.
                    viewModel.pendingPosition.setEnable(if (isChecked) 1 else 0)
                    viewModel.saveWatchPosition()
                }
            }
            BASE_PAYMENT -> {
                val activity = target as BasePaymentActivity
                // This branch, the next two and CLOUD_PAY_PRESENTER only forward the state to a
                // view model flag; nothing is sent to a device from here.
                if (buttonView.isEnabled) activity.viewModel.setAgreementChecked(isChecked)
            }
            CLOUD_SERVICE_SELECT -> {
                val activity = target as CloudServiceSelectActivity
                if (buttonView.isEnabled) activity.getSelectViewModel().setAgreementChecked(isChecked)
            }
            DISCOUNT_SELECT_DEVICE -> {
                val activity = target as DiscountSelectDeviceActivity
                if (buttonView.isEnabled) activity.getDiscountViewModel().setAgreementChecked(isChecked)
            }
            HUNTING_4G_SERVICE -> {
                val activity = target as Hunting4gServiceStatusActivity
                if (buttonView.isEnabled) {
                    // Loading is shown before setLockState is called; this branch never hides it
                    // again.
                    activity.showLoading(true)
                    activity.getViewModel().setLockState(isChecked)
                }
            }
            CLOUD_SERVICE_PLAN3 -> {
                val activity = target as CloudServicePlan3Activity
                // When getCameraInfo returns null, nothing happens, even if the switch is enabled.
                val camera = activity.viewModel.getCameraInfo()
                if (buttonView.isEnabled && camera != null) {
                    // The video upload switch (key 235), as on the other cloud screens; the answer
                    // goes to cloudUploadData, whose observer (SwitchDispatchLambda 21) dismisses
                    // the loading and puts the switch back on failure.
                    activity.showLoading(true)
                    // The result is delivered through postValue, so these callbacks may run off
                    // the main thread.
                    com.fenrofen.sdk.FenrofenUser.getInstance().setUploadVideoEnable(camera.snNum, isChecked, object : com.fenrofen.sdk.callback.IStringResultCallback {
                        override fun onSuccess(result: String?) {
                            // On success the cached deviceParams copy gets 1 or 0 before the
                            // result is posted, so later reads see the new state; the safe call
                            // skips this when deviceParams is null.
                            DeviceManager.getInstance().deviceParams?.setUploadVideo(if (isChecked) 1 else 0)
                            activity.viewModel.cloudUploadData.postValue(BaseData(isChecked))
                        }
                        override fun onError(errorCode: Int, errorMsg: String?) {
                            // A failure posts BaseData with null data together with the error code
                            // and message.
                            activity.viewModel.cloudUploadData.postValue(BaseData<Boolean>(null, errorCode, errorMsg))
                        }
                    })
                }
            }
            CLOUD_PAY_PRESENTER -> {
                // Here target is a presenter, not an activity, and the agreement is called a
                // policy.
                val presenter = target as CloudPayPresenter
                if (buttonView.isEnabled) presenter.getViewModel().setPolicyChecked(isChecked)
            }
            PET_ADD_GENDER -> {
                val activity = target as PetAddGenderActivity
                // Checked gives gender 1 and unchecked gives 0; the field is only set, and nothing
                // is saved here.
                activity.gender = if (isChecked) 1 else 0
            }
            else -> {
                // Every other listenerType, including 17 and any unknown value, is treated as
                // ValviViaPlanEditActivity.
                val activity = target as ValviViaPlanEditActivity
                // enableValue is only stored as 1 or 0, with no request sent and no isEnabled
                // check.
                activity.enableValue = if (isChecked) 1 else 0
            }
        }
    }
}
