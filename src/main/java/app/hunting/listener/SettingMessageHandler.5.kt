package app.hunting.listener

import android.os.Handler
import android.os.Message
import com.velrizo.smarteye.R
import com.fenrofen.base.app.FenrofenApplication
import com.dormelin.weeye.service.PreviewService
import com.dormelin.weeye.view.activity.setting.DecibelAlarmActivity
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity
import com.dormelin.weeye.view.activity.setting.FaceManageActivity
import com.dormelin.weeye.view.activity.setting.PirDoubleActivity
import com.dormelin.weeye.view.adapter.FaceAdapter
import app.EventBus
import app.TextHolderF
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.dispatch6.DeviceController
import app.dispatch6.DeviceInfoController
import app.dispatch6.FaceController
import app.dispatch6.FaceRecognitionController
import app.dispatch6.MotionSettingFragment
import app.dispatch6.PreviewController
import app.dispatch6.PreviewView
import app.dispatch6.SwitchController
import app.playback.ui.BaseLoadingActivity
import app.util.CommonUtils

/**
 * Handler.Callback shared by several setting screens: the runtime type of owner picks which
 * handleX method decodes msg.what, so the same code (for example 2001) means different things per
 * owner type. Each handler casts owner back to the type matched in handleMessage, so owner must
 * not change type after construction.
 */
class SettingMessageHandler(val owner: Any) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (owner) {
            is DeviceController -> when (owner.activity) {
                is DecibelAlarmActivity -> handleDecibelAlarm(msg)
                is DetectionAlarmActivity -> handleDetectionAlarm(msg)
                is PirDoubleActivity -> handlePirDouble(msg)
            }
            is PreviewController -> handlePreview(msg)
            is DeviceInfoController -> handleDeviceInfo(msg)
            is FaceController -> handleFaceManage(msg)
            is FaceRecognitionController -> handleFaceRecognitionChoose(msg)
            is MotionSettingFragment -> handleMotion(msg)
            is SwitchController -> handleSwitch(msg)
        }
        // Returning false tells Handler the message was not consumed, so Handler.handleMessage on
        // the Handler itself still runs after this callback. A DeviceController whose activity is
        // none of the three matched types, or an owner of any other type, is ignored here.
        return false
    }

    private fun handleDecibelAlarm(msg: Message) {
        val activity = (owner as DeviceController).activity as DecibelAlarmActivity
        // Results arrive asynchronously; once the screen is finishing or destroyed every code is
        // dropped, so no dialog or toast is touched on a dead window.
        if (activity.isFinishingOrDestroyed) return
        when (msg.what) {
            // 2001/2002 and 2005/2006 have identical success and failure branches; both pairs
            // dismiss loading and refresh switches so the UI shows the device's actual state even
            // after a failed set.
            2001 -> {
                activity.dismissLoading()
                activity.refreshSwitchStates()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            2002 -> {
                activity.dismissLoading()
                activity.refreshSwitchStates()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            // Sensitivity reads show no toast and do not dismiss loading; onGetSensitivityResult
            // receives only the outcome flag.
            2003 -> {
                activity.onGetSensitivityResult(true)
            }
            2004 -> {
                activity.onGetSensitivityResult(false)
            }
            2005 -> {
                activity.dismissLoading()
                activity.refreshSwitchStates()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            2006 -> {
                activity.dismissLoading()
                activity.refreshSwitchStates()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
        }
    }

    private fun handlePreview(msg: Message) {
        val controller = owner as PreviewController
        val activity = controller.activity
        // Unlike the other handlers, activity is not cast up front; each branch casts to
        // PreviewView, so an activity that is not a PreviewView throws ClassCastException only
        // when a code arrives.
        if (activity.isFinishingOrDestroyed) return
        when (msg.what) {
            // 1001/1002 report the all-info load and then refresh the view for both outcomes; the
            // "show---" log tags 1 to 4 identify which branch caused the refresh.
            1001 -> {
                (activity as PreviewView).onGetAllInfoSuccess(true)
                FileLogger.logInfo("show---", "1")
                (activity as PreviewView).refreshView()
            }
            1002 -> {
                (activity as PreviewView).onGetAllInfoSuccess(false)
                FileLogger.logInfo("show---", "2")
                (activity as PreviewView).refreshView()
            }
            1101 -> (activity as PreviewView).onKeepAliveSuccess(true)
            1102 -> (activity as PreviewView).onKeepAliveSuccess(false)
            2001 -> (activity as PreviewView).onGetSDCardInfoSuccess(true)
            2002 -> (activity as PreviewView).onGetSDCardInfoSuccess(false)
            5001 -> (activity as PreviewView).onGetWifiStatusSuccess(true)
            5002 -> (activity as PreviewView).onGetWifiStatusSuccess(false)
            2007 -> (activity as PreviewView).onGetDeviceTimeSuccess(true)
            2008 -> (activity as PreviewView).onGetDeviceTimeSuccess(false)
            2009 -> (activity as PreviewView).onGetPirSwitchSuccess(true)
            2010 -> (activity as PreviewView).onGetPirSwitchSuccess(false)
            2011 -> (activity as PreviewView).onGetDeviceInfoSuccess(true)
            2012 -> (activity as PreviewView).onGetDeviceInfoSuccess(false)
            // 2013 is the successful power reset. The floating preview is stopped only when it
            // shows this same serial number and PreviewService is actually running.
            2013 -> {
                // Stop the floating preview if it is showing this device
                val floatingDevice = FenrofenApplication.instance.currentDevice
                if (floatingDevice != null && floatingDevice.snNum == controller.cameraInfo.snNum) {
                    if (CommonUtils.isServiceRunning(
                            controller.context.applicationContext,
                            PreviewService::class.java.name
                        )
                    ) {
                        PreviewService.stopFloating(controller.context)
                    }
                }

                // For an NVR root device the serial number is posted on the event bus inside a
                // TextHolderF before the view hears of the reset.
                if (CameraInfoUtils.isNvrRootDevice(controller.cameraInfo)) {
                    EventBus.getDefault().post(TextHolderF().apply {
                        text = controller.cameraInfo.snNum
                    })
                }
                // Set before onResetPowerSuccess so that anything the view triggers from the
                // callback already sees refreshUserInfo as true.
                controller.refreshUserInfo = true
                (activity as PreviewView).onResetPowerSuccess(true)
            }
            // A failed reset skips the floating-preview stop, the event post and the
            // refreshUserInfo flag.
            2014 -> (activity as PreviewView).onResetPowerSuccess(false)
            2015 -> (activity as PreviewView).onSetSirenSwitchSuccess(true)
            2016 -> (activity as PreviewView).onSetSirenSwitchSuccess(false)
            2017 -> (activity as PreviewView).onGetSirenSwitchSuccess(true)
            2018 -> (activity as PreviewView).onGetSirenSwitchSuccess(false)
            2019 -> (activity as PreviewView).onSetPirSwitchSuccess(true)
            2020 -> (activity as PreviewView).onSetPirSwitchSuccess(false)
            2021 -> (activity as PreviewView).onGetPirTimeDelaySuccess(true)
            2022 -> (activity as PreviewView).onGetPirTimeDelaySuccess(false)
            3003 -> (activity as PreviewView).onAddWifiListSuccess(true)
            3004 -> (activity as PreviewView).onAddWifiListSuccess(false)
            3005 -> {
                (activity as PreviewView).refreshView()
                FileLogger.logInfo("show---", "3")
            }
            3006 -> {
                // The failure toast text comes from the controller's context, not from the
                // activity.
                activity.showToastMessage(controller.context.getString(R.string.com_device_msg_fail))
                FileLogger.logInfo("show---", "4")
                (activity as PreviewView).refreshView()
            }
        }
    }

    private fun handleDetectionAlarm(msg: Message) {
        val activity = (owner as DeviceController).activity as DetectionAlarmActivity
        if (activity.isFinishingOrDestroyed) return
        when (msg.what) {
            // 2001/2002 are reads passed straight to the activity; every other pair in this
            // handler is a set result that dismisses loading, refreshes the switches and toasts
            // success or failure.
            2001 -> {
                activity.onGetAiAlarmSwitchSuccess(true)
            }
            2002 -> {
                activity.onGetAiAlarmSwitchSuccess(false)
            }
            2003 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            2004 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            3003 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            3004 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            4003 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            4004 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            5003 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            5004 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            6003 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            6004 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            // From 7001 on, toasts go through showToastMessage with a resolved string instead of
            // showToast with a resource id.
            7001 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            7002 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            7003 -> {
                activity.onGetSensitivityResult(true)
            }
            7004 -> {
                activity.onGetSensitivityResult(false)
            }
            7005 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            7006 -> {
                activity.dismissLoading()
                activity.refreshDetectionSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            7007 -> {
                // msg.obj must be a non-null Boolean here; any other payload throws.
                activity.updatePetEatAlarmVisibility(msg.obj as Boolean)
            }
        }
    }

    private fun handleDeviceInfo(msg: Message) {
        val activity = (owner as DeviceInfoController).activity as DeviceInfoActivity
        if (activity.isFinishingOrDestroyed()) return
        when (msg.what) {
            1001 -> {
                activity.onGetAllInfoSuccess(true)
                FileLogger.logInfo("show---","1")
            }

            1002 -> {
                activity.onGetAllInfoSuccess(false)
                FileLogger.logInfo("show---","2")
            }
        }
    }

    private fun handleFaceManage(msg: Message) {
        val controller = owner as FaceController

        // Only the activity is checked before handling; the face group load started below runs on
        // a plain thread and is not stopped if the screen later closes.
        if ((controller.activity as FaceManageActivity).isFinishingOrDestroyed()) return
        when (msg.what) {
            1 -> {
                // msg.obj must be a HashMap keyed by Int: key 1 carries the type and key 2 the
                // group, and either may be missing, giving null.
                val map = msg.obj as HashMap<Int, String>
                val type = map[1] as String?
                val group = map[2] as String?
                if (controller.cameraInfo.cloudType != 2) {
                    // loadFaceGroup runs off the main thread; it is then expected to post code 2
                    // back so the adapter refresh happens on the handler's thread.
                    Thread {
                        controller.loadFaceGroup(type, group)
                    }.start()
                }
            }

            2 -> {
                (controller.faceAdapter as FaceAdapter).notifyDataSetChanged()
            }
        }

    }

    private fun handleFaceRecognitionChoose(msg: Message) {
        val activity = (owner as FaceRecognitionController).activity
        if (activity.isFinishingOrDestroyed()) return
        when (msg.what) {
            // Here the toast is shown before refreshSwitchStates, the reverse of the other set
            // handlers.
            1 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
                activity.refreshSwitchStates()
            }

            2 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                activity.refreshSwitchStates()
            }
        }

    }

    private fun handleMotion(msg: Message) {
        val activity = (owner as MotionSettingFragment).activity
        if (activity.isFinishingOrDestroyed()) return
        when (msg.what) {
            // Failure branches 1010, 2012 and 2027 dismiss loading without refreshing the
            // switches, so the switches keep whatever the user set; 2029 restores only the human
            // level view.
            1009 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            1010 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            2001 -> {
                activity.onGetMotionSwitchResult(true)
            }
            2002 -> {
                activity.onGetMotionSwitchResult(false)
            }
            2003 -> {
                activity.onGetSensitivityResult(true)
            }
            2004 -> {
                activity.onGetSensitivityResult(false)
            }
            2005 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            2006 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            2007 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            2008 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            2009 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            2010 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            2011 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            2012 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            2013 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_set_success)
            }
            2014 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToast(R.string.toast_setting_fail)
            }
            2026 -> {
                activity.dismissLoading()
                activity.refreshSwitches()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            2027 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            // 2028 reports success without refreshing any switch.
            2028 -> {
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_set_success))
            }
            2029 -> {
                activity.dismissLoading()
                activity.updateHumanLevelView()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
        }

    }

    private fun handleSwitch(msg: Message) {
        val controller = owner as SwitchController
        val view = controller.switchController
        // switchController is treated both as a BaseLoadingActivity, for the lifecycle check, and
        // as the view receiving results, so it must be both.
        if ((view as BaseLoadingActivity).isFinishingOrDestroyed()) return
        when (msg.what) {
            1009 -> view.onGetPirPaintEnabledResult(true)
            1010 -> view.onGetPirPaintEnabledResult(false)
            2001 -> view.onGetPirSwitchResult(true)
            2002 -> view.onGetPirSwitchResult(false)
            2003 -> view.onGetPirLevelResult(true)
            2004 -> view.onGetPirLevelResult(false)
            2005 -> view.onGetPirDelayTimeResult(true)
            2006 -> view.onGetPirDelayTimeResult(false)
            2007 -> view.onGetAlarmSwitchResult(true)
            2008 -> view.onGetAlarmSwitchResult(false)
            2009 -> view.onGetSirenSwitchResult(true)
            2010 -> view.onGetSirenSwitchResult(false)
            2011 -> view.onGetMIVersionResult(true)
            2012 -> view.onGetMIVersionResult(false)
            2013 -> view.onGetWireLessPlanResult(true)
            2014 -> view.onGetWireLessPlanResult(false)
            2015 -> view.onGetWifiAlarmModeResult(true)
            2016 -> view.onGetWifiAlarmModeResult(false)
            2017 -> view.onGetPowerModeResult(true)
            2018 -> view.onGetPowerModeResult(false)
            2019 -> view.onGetLampAlarmColorResult(true)
            2020 -> view.onGetLampAlarmColorResult(false)
            2021 -> view.onGetLampAlarmModeResult(true)
            2022 -> view.onGetLampAlarmModeResult(false)
            // 2023 has no paired failure code; success is derived from the controller's
            // sirenState, true only when it is exactly "1".
            2023 -> view.onGetSirenVolumeResult(controller.sirenState == "1")
            2024 -> view.onGetDormancyResult(true)
            2025 -> view.onGetDormancyResult(false)
            2026 -> view.onGetDoorbellUseResult(true)
            2027 -> view.onGetDoorbellUseResult(false)
            2028 -> view.onGetDoorbellPIRAlarmResult(true)
            2029 -> view.onGetDoorbellPIRAlarmResult(false)
        }
    }

    private fun handlePirDouble(msg: Message) {
        val activity = (owner as DeviceController).activity as PirDoubleActivity
        if (activity.isFinishingOrDestroyed) return
        when (msg.what) {
            // 2001 refreshes the PIR status and 2005/2007 refresh the link switches; their failure
            // codes only dismiss loading and toast.
            2001 -> { activity.dismissLoading(); activity.refreshPirStatus(); activity.showToastMessage(activity.getString(R.string.toast_set_success)) }
            2002 -> { activity.dismissLoading(); activity.showToastMessage(activity.getString(R.string.toast_setting_fail)) }
            2003 -> activity.onSetResult(true)
            2004 -> activity.onSetResult(false)
            2005 -> { activity.dismissLoading(); activity.refreshLinkSwitches(); activity.showToastMessage(activity.getString(R.string.toast_set_success)) }
            2006 -> { activity.dismissLoading(); activity.showToastMessage(activity.getString(R.string.toast_setting_fail)) }
            2007 -> { activity.dismissLoading(); activity.refreshLinkSwitches(); activity.showToastMessage(activity.getString(R.string.toast_set_success)) }
            2008 -> { activity.dismissLoading(); activity.showToastMessage(activity.getString(R.string.toast_setting_fail)) }
        }
    }
}
