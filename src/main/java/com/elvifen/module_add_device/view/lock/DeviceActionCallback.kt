/*
 * Handles the text result of a device action for several kinds of caller. actionType picks which
 * type target is cast to and what onError and onSuccess do with it, and enabled is the on/off
 * state the action asked for. Cases 0 and 1 drive the fingerprint and palm-vein collect pages, 2
 * and 3 update view-model state, 4 checks a firmware version for DeviceUpgradePresenter, and 6 and
 * 7 post upload-video results. Any other value, 5 included, answers a web page in
 * DiscountsCouponPageActivity. target must be of the type its actionType expects, or the cast
 * throws ClassCastException.
 */
package com.elvifen.module_add_device.view.lock

import android.os.Message
import androidx.lifecycle.ViewModel
import app.callback.device.TextCallback
import com.fenrofen.sdk.utils.FenrofenDeviceUtil
import com.fenrofen.sdk.utils.JsonUtil
import app.device.FileLogger
import app.devicesetup.adapter.CommonHelper
import app.dispatch6.DeviceUpgradePresenter
import app.cache2.EventReporter
import app.util.CommonUtils3 as AppServices
import app.cloud.callback.CloudViewModel as PeopleViewModel
import app.cloud.select.CloudPlanViewModel as XmlSerializerViewModel
import app.device.callbacks.JingleDeviceViewModel as SwitchActionHandler
import app.device.viewmodel2.DeviceViewModel as StateActionHandler
import app.callback11.DeviceManager2
import app.EventBus as AppEventBus
import app.CameraHolder as CameraInfoChangedEvent
import app.EmptyStateM as VersionUpdatedEvent
import app.json.JsonObjectWrapper
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.BaseData
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity
import org.json.JSONException

class DeviceActionCallback(
    val target: Any,
    val enabled: Boolean,
    val actionType: Int
) : TextCallback {
    override fun onError(errorCode: Int, errorMsg: String?) {
        when (actionType) {
            0 -> {
                val activity = target as FingerprintCollectActivity
                activity.dismissLoading()
                activity.showToastMessage(errorMsg)
                activity.finish()
                FileLogger.logError(activity.className, "deviceBleAction onError errorCode = $errorCode, errorMsg = $errorMsg")
            }
            1 -> {
                val activity = target as PalmVeinCollectActivity
                activity.dismissLoading()
                activity.showToastMessage(errorMsg)
                activity.finish()
                FileLogger.logError(activity.className, "deviceBleAction onError errorCode = $errorCode, errorMsg = $errorMsg")
            }
            2 -> {
                val actionHandler = target as SwitchActionHandler
                actionHandler.hideLoading()
                actionHandler.showMessage(errorMsg)
                // isLoading is set to the inverse of the requested state; for example,
                // enabled=true leaves it false.
                actionHandler.isLoading.value = !enabled
            }

            3 -> (target as StateActionHandler).showMessage(errorMsg)

            4 -> {
                val presenter = target as DeviceUpgradePresenter
                val tag = presenter.tag
                CommonHelper.sendWithLabel("--->upgrade-queryVersion--onError: ", ", errorMsg: ", errorCode, errorMsg, tag)
                // Message 1006 with obj 0 goes out only for enabled callers that are not already
                // upgrading; the success path sends the same message when the queried version does
                // not match.
                if (enabled && !presenter.upgrading) {
                    FileLogger.logWarn(tag, "--->upgrade-single-reboot-failed-2")
                    val message = Message.obtain()
                    message.obj = 0
                    message.what = 1006
                    presenter.handler.sendMessage(message)
                }
            }
            // Errors reach the view model as BaseData with null data plus the error code and
            // message.
            6 -> (target as PeopleViewModel).uploadVideoResult.postValue(BaseData(null, errorCode, errorMsg))
            7 -> (target as XmlSerializerViewModel).uploadVideoResult.postValue(BaseData(null, errorCode, errorMsg))
            else -> {
                val activity = target as DiscountsCouponPageActivity
                // The web page receives "0" here and "1" from onSuccess.
                activity.sendCallbackToWeb("openFree6sCloudCallback", "0")
            }
        }
    }

    override fun onSuccess(result: String?) {
        // flag is the Int form of enabled, 1 or 0, used for the branch tests, status values and
        // stored params below.
        val flag = if (enabled) 1 else 0
        when (actionType) {
            0 -> {
                val activity = target as FingerprintCollectActivity
                // The fingerprint page always drops its loading view, while the palm-vein case
                // below dismisses it only when enabled.
                activity.dismissLoading()
                if (flag != 0) {
                    val currentActivity = FenrofenApplication.instance.currentActivity
                    // Navigation is skipped when the result page is already the current activity,
                    // so a repeated success does not open it twice.
                    if (currentActivity == null || currentActivity.javaClass.simpleName != "FingerprintResultActivity") {
                        AppServices.navigateWithBundle(activity.args, "/module_add_device/lock/FingerprintResultActivity")
                    }
                } else {
                    activity.finish()
                }
            }
            1 -> {
                val activity = target as PalmVeinCollectActivity
                if (flag != 0) {
                    activity.dismissLoading()
                    val currentActivity = FenrofenApplication.instance.currentActivity
                    if (currentActivity == null || currentActivity.javaClass.simpleName != "PalmVeinResultActivity") {
                        AppServices.navigateWithBundle(activity.arguments, "/module_add_device/lock/PalmVeinResultActivity")
                    }
                } else {
                    activity.finish()
                }
            }
            2 -> {
                val actionHandler = target as SwitchActionHandler
                actionHandler.hideLoading()
                actionHandler.onActionSuccess()
            }

            // Example: enabled=true sets status 3, and enabled=false sets status 2.
            3 -> (target as StateActionHandler).status.value = if (flag != 0) 3 else 2

            4 -> {
                val presenter = target as DeviceUpgradePresenter
                val tag = presenter.tag
                CommonHelper.sendConcat("--->upgrade-queryVersion--onSuccess: ", result, tag)
                val handler = presenter.handler
                // With no handler or a closed view nothing more runs, so neither the version check
                // nor message 1006 happens.
                if (handler == null || presenter.activity.isViewClose()) {
                    return
                }
                try {
                    // Expects a body whose "result" object holds devVersion, protocolVersion and
                    // iotType.
                    val `object` = JsonObjectWrapper(result, 0)
                        .getJSONObject("result")
                    val querySystemVersion = `object`.optString("devVersion")
                    val mcuSystemVersion = `object`.optInt("protocolVersion")
                    val devTypeInt = `object`.optInt("iotType")
                    FileLogger.logWarn(tag, "--->upgrade-queryVersion--query: $querySystemVersion, current: ${presenter.upgradeInfo.newVersion}")
                    // On a version match the cached camera info is updated, two events are posted,
                    // message 3002 is sent and upgrading is set, which suppresses the 1006 message
                    // below.
                    if (FenrofenDeviceUtil.isSameDeviceVersion(querySystemVersion, presenter.upgradeInfo.newVersion)) {
                        val cameraInfo = DeviceManager2.getInstance().cameraInfo
                        cameraInfo.setUpdateVersion(false)
                        cameraInfo.setProtocolVersion(mcuSystemVersion)
                        cameraInfo.setIotType(devTypeInt)
                        JsonUtil.getCameraCapability(cameraInfo, `object`)
                        AppEventBus.getDefault().post(CameraInfoChangedEvent(cameraInfo))
                        AppEventBus.getDefault().post(VersionUpdatedEvent())
                        handler.sendEmptyMessage(3002)
                        presenter.upgrading = true
                    }
                } catch (e: JSONException) {
                    // A parse failure is only printed and upgrading keeps its value, so an enabled
                    // caller still gets message 1006 if no upgrade is marked.
                    e.printStackTrace()
                }
                if (flag != 0 && !presenter.upgrading) {
                    FileLogger.logWarn(tag, "--->upgrade-single-reboot-failed-1")
                    val message = Message.obtain()
                    message.obj = 0
                    message.what = 1006
                    presenter.handler.sendMessage(message)
                }
            }
            6 -> {
                // Device params change only when camera info exists, but the result is posted
                // either way as BaseData(flag != 0).
                if (DeviceManager2.getInstance().cameraInfo != null) {
                    DeviceManager2.getInstance()
                        .deviceParams
                        .setUploadVideo(flag)
                }
                (target as PeopleViewModel).uploadVideoResult.postValue(BaseData(flag != 0))
            }
            7 -> {
                if (DeviceManager2.getInstance().cameraInfo != null) {
                    DeviceManager2.getInstance()
                        .deviceParams
                        .setUploadVideo(flag)
                }
                (target as XmlSerializerViewModel).uploadVideoResult.postValue(BaseData(flag != 0))
            }
            else -> {
                val activity = target as DiscountsCouponPageActivity
                activity.sendCallbackToWeb("openFree6sCloudCallback", "1")
                if (DeviceManager2.getInstance().cameraInfo != null) {
                    DeviceManager2.getInstance()
                        .deviceParams
                        .setUploadVideo(flag)
                }
                val deviceID = activity.cameraInfo?.deviceID
                // The event starts from EventReporter.builder.copy(), receives the device id and
                // flag along with the "devid" and "opentype" keys, and is then submitted.
                val event = EventReporter.builder.copy()
                CommonHelper.setParams(event, "devid", deviceID, flag, "opentype")
                EventReporter.submitEvent(event)
            }
        }
    }

    /**
     * Lets view-model callers pass the ViewModel second; this constructor only reorders the
     * arguments for the primary constructor.
     */
    constructor(enabled: Boolean, viewModel: ViewModel, actionType: Int) : this(viewModel as Any, enabled, actionType)
}
