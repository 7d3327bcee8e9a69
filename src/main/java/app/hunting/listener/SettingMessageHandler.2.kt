package app.hunting.listener

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.cache2.EventReporter
import app.callback.ReleaseCallback
import app.callback11.DeviceManager
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.dispatch4.ActionDispatcher
import app.dispatch6.CallbackDispatcher
import app.playback.DeviceController
import app.playback.DeviceStateCallback
import app.playback.DeviceTimerTask
import app.playback.PlayerEventHandler
import app.zaldavo.PairVideoPlayPresenter
import app.zaldavo.PlaybackCallback
import app.playback.ui.BaseLoadingActivity
import app.util.AppServices
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.ConfigUtils
import com.velrizo.smarteye.R
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.scene.view.activity.SceneDialogClickListener
import com.dormelin.weeye.view.activity.device.DialogActionListener
import com.dormelin.weeye.view.activity.device.MultiActionCallback
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity
import com.dormelin.weeye.view.activity.device.PairVideoPreviewCallbacks
import com.tencent.mm.opensdk.channel.OooO00o_2
import java.io.File
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

// Routes messages from the pair video preview's device controller to the preview screen:
// each message is matched by its code and sent to the matching preview, recording or
// device-state action.
class SettingMessageHandler(
    val owner: Any
) : Handler.Callback {

    /**
     * Dispatches one message from the device controller by its code and always returns false, so
     * the Handler never treats a message as consumed here. Each branch casts owner, callback or
     * presenter to a concrete type; a message reaching the wrong owner throws ClassCastException
     * instead of being skipped.
     */
    private fun handlePreviewMessage(message: Message): Boolean {
        var voiceEnabled: Boolean
        val controller = owner as DeviceController
        val tag = controller.tag
        val cameraHolder = controller.getCameraHolder()
        val presenterObj = controller.getPresenterObj()
        val context: Context = controller.getPreviewActivity()
        val callback = controller.getCallbackObj()

        // Shared by codes 4099 and 4164 once the stream has switched: it rebinds the connection,
        // applies sound state and starts the periodic timer task. The result is always false, like
        // the outer handler.
        fun postSwitch(): Boolean {
            DeviceManager.getInstance().bindController(controller.getConnection())
            val activity = callback as PairVideoPreviewActivity
            activity.updateVideoViewStatus(3)
            val connection = controller.getConnection()
            if (connection != null) {
                connection.setSoundEnabled((presenterObj as PairVideoPlayPresenter).getSoundOn())
            }
            val presenter = presenterObj as PairVideoPlayPresenter
            // Sound follows the presenter's setting unless the permission is 3 and the speaker is
            // not enabled; in that case the stream state is forced to sound on.
            if (presenter.getCameraInfo().getPermission() != 3 || presenter.getCameraInfo().getSpeakerEnable() == 1) {
                activity.setStreamPlayingState(0, presenter.getSoundOn())
            } else {
                activity.setStreamPlayingState(0, true)
            }
            // The flag keeps the device-state listener from being registered twice when this runs
            // again for a preview that is already pending.
            if (!controller.getPreviewPending()) {
                controller.setPreviewPending(true)
                DeviceManager.getInstance().registerListener(DeviceStateCallback(controller, 0))
            }
            val timerTask = controller.getSecondaryListener()
            val handler = controller.getHandler()
            if (handler != null) {
                // Removing the task before posting it means repeated switches leave a single
                // pending run one second later, not a stacking series.
                handler.removeCallbacks(timerTask)
                controller.getHandler().postDelayed(timerTask, 1000)
            }
            cameraHolder.setRecordingEnabled(true)
            // A finishing activity may already have torn down its fragments, so the fragment
            // updates after this point are skipped.
            if (activity.isFinishing) {
                return false
            }
            activity.liveControlFragment?.applyPrivacyAreaSettings()
            activity.previewToolFragment?.updateControls(true)
            return false
        }

        when (message.what) {
            153 -> {
                val vtk = cameraHolder.getCameraInfo().getVtk()
                // A vtk of 4 selects state 2; every other value, including 0, selects state 1.
                controller.onStateChanged(if (vtk == 4) 2 else 1)
                (callback as PairVideoPreviewActivity).updateVoiceTalkView(true, false)
                controller.resumePlayback()
            }
            4100 -> {
                cameraHolder.setRecordingEnabled(false)
                val activity = callback as PairVideoPreviewActivity
                FileLogger.logWarn(activity.getClassName(), "preview failed")
                activity.updateVideoViewStatus(1)
            }
            4101 -> {
                val arg1 = message.arg1
                val filePath = message.obj as String
                controller.startHandleTask(arg1, 1, filePath)
            }
            4102 -> {
                val msg = message.obj as String
                // Only this exact text gets the storage-permission toast; any other text, or a
                // different case, falls through to the generic snapshot failure.
                if (msg == "storage permission denied") {
                    (callback as PairVideoPreviewActivity).showToastMessage(context.getString(R.string.toast_no_storage_permission))
                } else {
                    (callback as PairVideoPreviewActivity).showToastMessage(context.getString(R.string.totsa_snapshot_fail))
                }
            }
            4103 -> {
                // The payload is a map keyed by the Integer values 0 and 1, not a list; a missing
                // key gives null and the String cast then throws.
                val list = message.obj as HashMap<*, *>
                val name = list[0] as String
                val desc = list[1] as String
                (callback as PairVideoPreviewActivity).addPrefabricationPoint(name, desc)
            }
            4096 -> {
                FileLogger.logWarn(tag, "-----打洞开始")
                (callback as PairVideoPreviewActivity).onHolePunchState(0)
            }
            4097 -> {
                FileLogger.logWarn(tag, "-----打洞成功")
                val activity = callback as PairVideoPreviewActivity
                activity.onHolePunchState(1)
                activity.updateVideoViewStatus(2)
                val connection = controller.getConnection()
                if (connection != null) {
                    connection.resetState()
                    DeviceManager.getInstance().bindController(controller.getConnection())
                    val boundConnection = controller.getConnection()
                    val handler2 = PlayerEventHandler(controller)
                    // The zoom-ratio listener is attached only when a player exists; with no
                    // player, later zoom changes are not reported through this handler.
                    if (boundConnection.getPlayer() != null) {
                        FileLogger.logWarn("autoStreamChanged", "setStreamZoomRatioChangeListener")
                        boundConnection.getPlayer().setStreamZoomRatioChangeListener(handler2)
                    }
                }
            }
            4179 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.updateSirenView(0)
            }
            4177 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.updateSirenView(controller.getFpsLimit())
            }
            4120 -> {
                (callback as PairVideoPreviewActivity).showToastMessage(context.getString(R.string.alert_unauthorized_microPhone))
            }
            4121 -> {
                val progress = message.obj as Int
                (callback as PairVideoPreviewActivity).progressView?.setProgress(progress)
            }
            4176 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                if (message.arg1 == 1) {
                    activity.showToastMessage(context.getString(R.string.toast_setting_fail))
                }
            }
            4181 -> {
                val arg1 = message.arg1
                if (ConfigUtils.isSouthAsiaRegion()) {
                    val featureFlag = controller.getControlView()
                    // The dialog is shown only in the South Asia region, only when no control view
                    // exists yet, and only for arg1 values 2, 4, 6 or 7. Any other value is
                    // ignored.
                    if (featureFlag == null && (arg1 == 4 || arg1 == 6 || arg1 == 2 || arg1 == 7)) {
                        val presenter = presenterObj as PairVideoPlayPresenter
                        // Non-master accounts get a toast rather than the unsupported SD card
                        // dialog.
                        if (!presenter.getCameraInfo().isMaster()) {
                            (callback as PairVideoPreviewActivity).showToastMessage(context.getString(R.string.toast_get_sd_fail))
                        } else if (controller.getControlView() == null) {
                            // The dialog is created once and stored on the controller so later
                            // messages reuse it instead of building a new one.
                            controller.setControlView(CommonUtils2.createMessageDialog(context, context.getString(R.string.alert_tips), context.getString(R.string.alert_unsupported_sd_card), context.getString(R.string.com_ok), controller.getRecordCallback(), context.getString(R.string.com_cancel), controller.getScheduleTask(), false))
                        } else {
                            controller.getControlView().show()
                        }
                    }
                }
            }
            4182 -> {
                controller.switchMode(1)
            }
            4128 -> {
                cameraHolder.setRecordingEnabled(false)
                val arg12 = message.arg1
                (callback as PairVideoPreviewActivity).showSleepState(arg12)
                (callback as PairVideoPreviewActivity).updateCloseCamera(true, false)
            }
            4099 -> {
                // This sets the pending flag and registers the listener before postSwitch runs, so
                // postSwitch's own guard skips a second registration.
                controller.setPreviewPending(true)
                DeviceManager.getInstance().registerListener(DeviceStateCallback(controller, 0))
                return postSwitch()
            }
            4164 -> {
                return postSwitch()
            }
            4113 -> {
                (callback as PairVideoPreviewActivity).showRecordAnimation(true)
            }
            4104 -> {
                val arg13 = message.arg1
                val activity2 = callback as PairVideoPreviewActivity
                activity2.showRecordView(arg13, true, false)
                activity2.showRecordAnimation(false)
                // Any failure while walking the stream paths is only printed, so one bad path ends
                // the loop without failing the message.
                try {
                    val array = controller.getPreviewStreamIds()
                    val size = array.size
                    for (index in 0..<size) {
                        // Only paths that exist on disk are processed; the array index is passed
                        // as the task's first argument.
                        if (File(controller.getPreviewStreamIds()[index]).exists()) {
                            controller.startHandleTask(index, 2, controller.getPreviewStreamIds()[index])
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4105 -> {
                val arg14 = message.arg1
                val activity3 = callback as PairVideoPreviewActivity
                activity3.showRecordView(arg14, true, false)
                val array2 = controller.getPreviewStreamIds()
                val size2 = array2.size
                // A failed recording deletes every partial file for all stream paths before the
                // toast is shown.
                for (index in 0..<size2) {
                    val record = File(controller.getPreviewStreamIds()[index])
                    if (record.exists()) {
                        record.delete()
                    }
                }
                activity3.showToastMessage(context.getString(R.string.device_record_fail))
                activity3.showRecordAnimation(false)
            }
            4112 -> {
                val activity4 = callback as PairVideoPreviewActivity
                activity4.showRecordAnimation(false)
                val array3 = controller.getPreviewStreamIds()
                val size3 = array3.size
                for (index in 0..<size3) {
                    val file = File(controller.getPreviewStreamIds()[index])
                    if (file.exists()) {
                        file.delete()
                    }
                }
                val maybeDeniedFlag = message.obj as String?
                if (maybeDeniedFlag != null && maybeDeniedFlag == "-1") {
                    activity4.showToastMessage(context.getString(R.string.toast_no_storage_permission))
                } else {
                    activity4.showToastMessage(context.getString(R.string.toast_start_record_fail))
                }
            }
            4115 -> {
                val vtk2 = (presenterObj as PairVideoPlayPresenter).getCameraInfo().getVtk()
                // Voice talk with its timer starts only when vtk is 4; other values leave this
                // message without effect.
                if (vtk2 == 4) {
                    val activity5 = callback as PairVideoPreviewActivity
                    activity5.updateVoiceTalkView(true, true)
                    activity5.showTimeProgress("00:00:00", true)
                    val clickCount = activity5.getClickCount()
                    if (controller.getConnection() != null) {
                        controller.getConnection().dispatchCallback(ReleaseCallback(28), clickCount)
                    }
                    controller.setRecordCount(0)
                    val scheduler = controller.getScheduler()
                    if (scheduler != null) {
                        // Any earlier timer is stopped before a new one starts, so only one
                        // per-second counter updates recordCount at a time.
                        scheduler.shutdownNow()
                        controller.setScheduler(null)
                    }
                    val service = Executors.newSingleThreadScheduledExecutor()
                    controller.setScheduler(service)
                    // The task runs immediately and then every second on its own thread.
                    service.scheduleAtFixedRate(DeviceTimerTask(controller, 3), 0L, 1L, TimeUnit.SECONDS)
                }
            }
            4114 -> {
                voiceEnabled = !controller.isStarted()
                (callback as PairVideoPreviewActivity).updateVoiceTalkView(voiceEnabled, false)
            }
            4163 -> {
                (callback as PairVideoPreviewActivity).updateVideoViewStatus(1)
            }
            4098 -> {
                FileLogger.logWarn(tag, "-----打洞失败")
                val activity6 = callback as PairVideoPreviewActivity
                activity6.onHolePunchState(1)
                val arg15 = message.arg1
                activity6.updateVideoViewStatus(-1)
                // -15 is handled as an offline device and shows a dialog; -5 is ignored; -2 shows
                // an abnormal-device toast. Any other code only updates the last click time.
                if (arg15 == -15) {
                    if (CameraInfoUtils.hasSwi2Flag4(activity6.getPreviewController().getCameraInfo())) {
                        val tipsDialog = AppServices.DialogUtils.showLayoutDialog(activity6, "", activity6.getString(R.string.toast_device_offline), "", activity6.getString(R.string.com_help), PairVideoPreviewCallbacks(activity6, 21), activity6.getString(R.string.com_switch_wi_fi), PairVideoPreviewCallbacks(activity6, 22), MultiActionCallback(4), R.layout.dialog_util_confirm_5_4)
                        if (tipsDialog != null) {
                            tipsDialog.setCancelable(true)
                        }
                    } else {
                        CommonUtils2.createMessageDialog(activity6, activity6.getString(R.string.alert_tips), activity6.getString(R.string.device_tuya_setting_device_offline), activity6.getString(R.string.com_help), DialogActionListener(activity6, 1), activity6.getString(R.string.com_cancel), SceneDialogClickListener(19), true)
                    }
                    val did = activity6.getPreviewController().getCameraInfo().getDeviceID()
                    OooOo00.OooOo00(EventReporter.reportTag, "devid", did)
                } else if (arg15 == -5) {
                    // Nothing to do for -5.
                } else if (arg15 == -2) {
                    CommonUtils2.showToastRes(R.string.toast_device_abnormal)
                } else {
                    val eventKey = System.currentTimeMillis()
                    // -1 means no time has been stored yet. After that, the time is replaced only
                    // if more than 1000 ms have passed since the stored value.
                    if (activity6.getLastClickTime() == -1L) {
                        activity6.setLastClickTime(eventKey)
                    } else if (eventKey - activity6.getLastClickTime() > 1000) {
                        activity6.setLastClickTime(eventKey)
                    }
                }
            }
            4130 -> {
                // Only this branch checks callback for null; the other branches cast it directly.
                if (callback == null) {
                    return false
                }
                (callback as PairVideoPreviewActivity).updateVideoViewStatus(3)
                (callback as PairVideoPreviewActivity).updateCloseCamera(true, true)
            }
            4131 -> {
                controller.refreshControls()
                (callback as PairVideoPreviewActivity).updateSleepView()
                (callback as PairVideoPreviewActivity).updateCloseCamera(true, true)
            }
            8192 -> {
                (callback as BaseLoadingActivity).showToast(R.string.toast_set_success)
            }
            8193 -> {
                val sleep = message.obj as Boolean
                (callback as PairVideoPreviewActivity).updateCloseCamera(false, !sleep)
                (callback as BaseLoadingActivity).showToast(R.string.toast_setting_fail)
            }
            2017 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.showToast(R.string.toast_set_success)
            }
            2018 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.showToast(R.string.toast_setting_fail)
            }
            2019 -> {
                val zoomRatio = message.obj as Double
                (callback as PairVideoPreviewActivity).updateZoomRatio(zoomRatio)
            }
            2020 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.showToast(R.string.toast_set_success)
            }
            2021 -> {
                val activity = callback as PairVideoPreviewActivity
                activity.dismissLoading()
                activity.showToast(R.string.toast_setting_fail)
            }
            4134 -> {
                message.obj as Int
                callback as PlaybackCallback
            }
            4198 -> {
                callback as PlaybackCallback
            }
            4133 -> {
                presenterObj as PairVideoPlayPresenter
                val params = DeviceManager.getInstance().getDeviceParams()
                val rssi = message.obj as Int
                // The signal is shown only when device params exist and rssi is positive, so a
                // value of 0 or less leaves the current display in place.
                if (params != null && rssi > 0) {
                    val netType = params.getNetMode()
                    val signal = OooO00o_2.OooO0oo(rssi, "%")
                    (callback as PairVideoPreviewActivity).updateWifiSignal(netType, signal)
                }
            }
            4352 -> {
                val watchdog = ActionDispatcher(24, controller, message, false)
                (callback as PairVideoPreviewActivity).showPasswordDialog(watchdog)
            }
            4208 -> {
                val presenter4 = presenterObj as PairVideoPlayPresenter
                val params2 = DeviceManager.getInstance().getDeviceParams()
                if (params2 != null) {
                    val p = presenter4.getCameraInfo()
                    controller.refreshControls()
                    // Battery state is reported for power or battery devices, or whenever pbat is
                    // positive.
                    if (CameraInfoUtils.isPowerOrBattery(p, params2) || p.getPbat() > 0) {
                        val chargeStatus = params2.getChargeStatus()
                        val batPercent = params2.getBatteryPercent()
                        (callback as PlaybackCallback).onStateChanged(batPercent, chargeStatus == 1)
                    }
                    val callbackObj2 = presenter4.getPreviewActivity()
                    if (!presenter4.getCameraInfo().isAllowControl()) {
                        callbackObj2.onMuteChanged(false)
                    } else {
                        var version = params2.getFirmwareCode()
                        p.setDeviceVersionID(version)
                        if (CommonUtils.isNetworkConnected(presenter4.getPairActivity())) {
                            // An empty firmware code, or one containing "1.0.0", skips the upgrade
                            // check. When there is no network, neither branch runs.
                            if (!TextUtils.isEmpty(version) && !version.contains("1.0.0")) {
                                var id = p.getSnNum()
                                var key = p.getTp()
                                // For an NVR channel, the version, serial and tp come from the
                                // device params rather than from the camera info.
                                if (CameraInfoUtils.isNvrChannel(p)) {
                                    version = DeviceManager.getInstance().getDeviceParams().getFirmwareCode()
                                    id = DeviceManager.getInstance().getDeviceParams().getSnNum()
                                    key = DeviceManager.getInstance().getDeviceParams().getTp()
                                }
                                // Cached firmware info for the serial is used when present;
                                // otherwise the upgrade info is requested from the device manager.
                                val localUpgradeInfo = CommonUtils2.getCachedFirmwareInfo(id)
                                if (localUpgradeInfo != null) {
                                    presenter4.checkUpgrade(localUpgradeInfo)
                                } else {
                                    DeviceManager.getInstance().requestUpgradeInfo(version, id, key, CallbackDispatcher(presenter4, 5))
                                }
                            } else {
                                callbackObj2.onMuteChanged(false)
                            }
                        }
                    }
                    val sleepData = params2.getWifiStrength()
                    val powerData = params2.getNetMode()
                    val err = OooO00o_2.OooO0oo(sleepData, "%")
                    (callback as PairVideoPreviewActivity).updateWifiSignal(powerData, err)
                    (callback as PlaybackCallback).onStop2()
                    controller.refreshUserSession()
                    val battery = controller.getModeListener()
                    // The mode listener is rescheduled only when nst is 1, after maxRetry seconds.
                    // For example, a maxRetry of 5 posts it 5000 ms later.
                    if (presenter4.getCameraInfo().getNst() == 1) {
                        val handler4 = controller.getHandler()
                        if (handler4 != null) {
                            handler4.removeCallbacks(battery)
                            controller.getHandler().postDelayed(battery, (controller.getMaxRetry() * 1000).toLong())
                        }
                    }
                    val fragment = (callback as PairVideoPreviewActivity).previewToolFragment
                    if (fragment != null && !fragment.isDetached()) {
                        // Voice controls are updated only when the fragment is attached and added,
                        // so no view work reaches a fragment without a view.
                        if (fragment.isAdded) {
                            var enable = if (fragment.getPresenter() != null) (fragment.getPresenter() as PairVideoPlayPresenter).getSoundOn() else false
                            if (!enable) {
                                (fragment.getPresenter() as PairVideoPlayPresenter)
                                val voltageLevels = DeviceManager.getInstance().getDeviceParams()
                                val cameraInfo = (fragment.getPresenter() as PairVideoPlayPresenter).getCameraInfo()
                                // Sound is switched on automatically when it is off, men is
                                // positive and the device reports microphone 0. The final
                                // setVoiceView call uses the updated value.
                                if (voltageLevels != null && cameraInfo != null && cameraInfo.getMen() > 0 && voltageLevels.getMicrophone() == 0) {
                                    FileLogger.logInfo("sound----", "5")
                                    fragment.setVoiceView(true, true)
                                    (fragment.getPresenter() as PairVideoPlayPresenter).setSoundOn(true)
                                    (fragment.getPreviewCallback() as PairVideoPreviewActivity).setStreamPlayingState(0, true)
                                    enable = true
                                }
                            }
                            fragment.setVoiceView(true, enable)
                        }
                    }
                }
            }
            12289 -> {
                return false
            }
            4132 -> {
                val netSpeed = controller.getPendingSnNum()
                (callback as PairVideoPreviewActivity).setNetSpeed(netSpeed)
            }
            4165 -> {
                val callObjArray = arrayOfNulls<Any>(3)
                // Each message adds one second to the counter. For example, 3725 seconds formats
                // as 01:02:05 (1 hour, 2 minutes, 5 seconds).
                val totalSeconds = controller.getRecordCount() + 1
                controller.setRecordCount(totalSeconds)
                callObjArray[0] = (totalSeconds / 3600).toLong()
                val remainderSeconds = (totalSeconds % 3600).toLong()
                callObjArray[1] = remainderSeconds / 60
                val secondsOnly = remainderSeconds % 60
                callObjArray[2] = secondsOnly
                val durationString = java.lang.String.format("%02d:%02d:%02d", *callObjArray)
                (callback as PairVideoPreviewActivity).setTimeText(durationString)
            }
        }
        return false
    }
}
