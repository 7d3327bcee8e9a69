/*
 * Routes Android Handler messages to screen callbacks, choosing a branch by the runtime type of
 * the owner object passed in at construction. Each owner-specific handler first checks whether its
 * activity is finishing or destroyed, then maps msg.what codes to view methods. Most codes come in
 * pairs, where one code reports success and the next reports failure. The type constructor
 * argument is stored but not read by these methods.
 */
package app.hunting.listener

import android.os.Handler
import android.os.Message
import com.velrizo.smarteye.R
import app.device.FileLogger
import app.device.CameraInfoUtils
import app.playback.ui.BaseLoadingActivity
import app.util.CommonUtils
import com.fenrofen.base.app.FenrofenApplication
import com.dormelin.weeye.service.PreviewService
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity
import app.EventBus
import app.TextHolderF
import app.dispatch6.DeviceInfoController
import app.playback.PreviewController
import androidx.camera.view.PreviewView
import app.dispatch6.SwitchController

/**
 * The handlers of SettingMessageHandler for owner types that no file builds it with: the preview
 * controller's device-info screen, DeviceInfoController and SwitchController (classes that exist
 * nowhere), with their branches of handleByOwner; kept out of the build.
 */
class SettingMessageHandler(val owner: Any, val type: Int) : Handler.Callback {

    /**
     * Dispatches on the owner's class alone; an owner matching none of the three types is ignored.
     * The method returns false for every branch, so it never reports the message as consumed.
     */
    private fun handleByOwner(msg: Message): Boolean {
        when (owner) {
            is PreviewController -> handlePreview(msg)
            is DeviceInfoController -> handleDeviceInfo(msg)
            is SwitchController -> handleSwitch(msg)
        }
        return false
    }

    private fun handlePreview(msg: Message) {
        val controller = owner as PreviewController
        val activity = controller.activity
        // Dropping the message here keeps results that arrive late from calling into a screen that
        // is already being torn down.
        if (activity.isFinishingOrDestroyed) return
        // Paired codes pass true for the first code and false for the next: 2011 calls
        // onGetDeviceInfoSuccess(true) and 2012 calls it with false.
        when (msg.what) {
            // The all-info result also logs a marker and forces a view refresh, which the
            // single-item results do not.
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
            // On a successful power reset, the floating preview is stopped only if it shows this
            // same serial number and PreviewService is running. An NVR root device also triggers
            // an EventBus post of a TextHolderF carrying its serial.
            2013 -> {
                // Stop the floating preview if it is showing this device
                val floatingDevice = FenrofenApplication.instance.currentFloatCamera
                if (floatingDevice != null && floatingDevice.snNum == controller.cameraInfo.snNum) {
                    if (CommonUtils.isServiceRunning(
                            controller.context.applicationContext,
                            PreviewService::class.java.name
                        )
                    ) {
                        PreviewService.stopFloating(controller.context)
                    }
                }

                if (CameraInfoUtils.isNvrRootDevice(controller.cameraInfo)) {
                    EventBus.getDefault().post(TextHolderF().apply {
                        text = controller.cameraInfo.snNum
                    })
                }
                // The controller is flagged to refresh user info before the view is told that the
                // reset succeeded.
                controller.refreshUserInfo = true
                (activity as PreviewView).onResetPowerSuccess(true)
            }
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
            // 3005 only refreshes the view and calls no result callback. 3006 shows the failure
            // string as a toast before refreshing.
            3005 -> {
                (activity as PreviewView).refreshView()
                FileLogger.logInfo("show---", "3")
            }
            3006 -> {
                activity.showToastMessage(controller.context.getString(R.string.com_device_msg_fail))
                FileLogger.logInfo("show---", "4")
                (activity as PreviewView).refreshView()
            }
        }
    }

    private fun handleDeviceInfo(msg: Message) {
        val activity = (owner as DeviceInfoController).activity as DeviceInfoActivity
        // Only the all-info pair 1001/1002 is handled for this owner; any other code falls through
        // with no effect.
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

    private fun handleSwitch(msg: Message) {
        val controller = owner as SwitchController
        val view = controller.switchController
        // The lifecycle check needs the view to be a BaseLoadingActivity, and the cast throws if
        // it is not. After the cast, the result callbacks are called on that same object.
        if ((view as BaseLoadingActivity).isFinishingOrDestroyed()) return
        when (msg.what) {
            // 1009/1010 sit outside the 2000 range. From 2001 to 2022 the pairs run odd-true,
            // even-false.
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
            // 2023 is a single code whose result comes from the controller's state rather than the
            // code. A sirenState of "1" gives true, and "0" or null gives false. Because of this,
            // the pairs from 2024 onward start on even codes: 2024 gives true and 2025 gives
            // false.
            2023 -> view.onGetSirenVolumeResult(controller.sirenState == "1")
            2024 -> view.onGetDormancyResult(true)
            2025 -> view.onGetDormancyResult(false)
            2026 -> view.onGetDoorbellUseResult(true)
            2027 -> view.onGetDoorbellUseResult(false)
            2028 -> view.onGetDoorbellPIRAlarmResult(true)
            2029 -> view.onGetDoorbellPIRAlarmResult(false)
        }
    }
}
