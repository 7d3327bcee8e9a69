package app.hunting.listener

import android.os.Handler
import android.os.Message
import app.cache2.AnalyticsHub.EventRecord
import app.cache2.AnalyticsHub.EventReporter
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.device.name.CallbackDispatcher
import app.device.name.DateSeekTask
import app.devicesetup.adapter.Logging.CommonHelper
import app.dispatch4.ActionDispatcher
import app.dispatch5.MultiModeCallback
import app.json.JsonHelper.SafeJsonObject
import app.playback.ControllerCallback
import app.playback.PlaybackController2
import app.playback.RefreshTask2
import app.text2.MiscUtils
import app.util.AppServices.CommonUtils2
import app.util.AppServices.ConfigUtils
import app.callback11.AppContext.DeviceManager
import app.device.FileLogger as Logger2
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.BabyVitalSignsData
import java.io.File
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import listeners.ConfirmClickListener
import devices.DeviceUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles player, talk and device messages for a [PlaybackController2].
 */
class SettingMessageHandler(val owner: Any) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        return dispatchMessage2(msg)
    }

    /**
     * Drops every message once the controller is released or while controlMode is null. That check
     * runs before any branch, so each branch may dereference controlMode without its own null
     * check.
     */
    private fun dispatchMessage2(msg: Message): Boolean {
        val ctrl = owner as PlaybackController2
        val recordDates = ctrl.resultList
        val playMode = ctrl.playMode
        val tag: String = ctrl.logTag

        if (ctrl.released) {
            return false
        }
        if (ctrl.controlMode == null) {
            return false
        }
        when (msg.what) {
            4120 -> {
                ctrl.playerListener.showMessage(ctrl.context.getString(R.string.alert_unauthorized_microPhone))
                return false
            }

            4121 -> {
                ctrl.playerListener.onVoiceLevelChanged(msg.obj as Int)
                return false
            }

            153 -> {
                // Talk mode is 2 when the camera's vtk value is 4 and 1 otherwise. Branch 4114
                // uses the same vtk == 4 test to decide whether to start talking.
                ctrl.setTalkMode(if (playMode.cameraInfo.getVtk() != 4) 1 else 2)
                ctrl.playerListener.onTalkStateChanged(false, false)
                ctrl.refreshTalkView()
                return false
            }

            4096 -> {
                FileLogger.logWarn(tag, "-----打洞开始")
                ctrl.playerListener.onChannelChanged(0)
                return false
            }

            4097 -> {
                FileLogger.logWarn(tag, "-----打洞成功")
                ctrl.playerListener.onChannelChanged(1)
                if (ctrl.shouldUpdateUi) {
                    ctrl.playerListener.onStreamChanged(2)
                } else {
                    FileLogger.logWarn(tag, "connect success, do not [change ui, play]")
                }
                val wh = ctrl.playerHolder
                if (wh != null) {
                    wh.reset()
                    // The callback is registered before the auto stream change listener is
                    // attached, and only when a player holder exists.
                    DeviceManager.getInstance().addCallback(ctrl.playerHolder)
                    val holder = ctrl.playerHolder
                    val callback = ControllerCallback(ctrl, 2)
                    if (holder.player != null) {
                        FileLogger.logWarn("autoStreamChanged", "setAutoStreamChangeListener")
                        holder.player.setAutoStreamChangeListener(callback)
                    }
                }
                return false
            }

            4098 -> {
                FileLogger.logWarn(tag, "-----打洞失败")
                ctrl.playerListener.onChannelChanged(1)
                ctrl.playerListener.onVolumeSet(msg.arg1)
                return false
            }

            // 4099 starts playback before the shared live-start steps
            4099, 4164 -> {
                if (msg.what == 4099) {
                    ctrl.startPlayback()
                }
                DeviceManager.getInstance().addCallback(ctrl.playerHolder)
                ctrl.playerListener.onStreamChanged(3)
                ctrl.setPlayStage(0)
                if (!ctrl.hasStarted) {
                    ctrl.startPlayback()
                }
                val connectTask = ctrl.connectTask
                val ph = ctrl.uiHandler
                if (ph != null) {
                    // Removing the callback before posting means repeated start messages keep only
                    // one pending connectTask, due 1 s after the latest message.
                    ph.removeCallbacks(connectTask)
                    ph.postDelayed(connectTask, 1000)
                }
                playMode.audioOn = true
                ctrl.playerListener.onPlayTypeChanged(0)
                return false
            }

            4100 -> {
                playMode.audioOn = false
                ctrl.playerListener.onHandleClick()
                return false
            }

            4101 -> {
                val spath = msg.obj as String?
                if (ctrl.scanRequest != null && !ctrl.scanRequest.isSubscribed()) {
                    DeviceUtils.unsubscribe(ctrl.scanRequest)
                }
                ctrl.updateRecordStatus(1, spath)
                return false
            }

            4102 -> {
                val stmp = msg.obj as String
                // The exact text "storage permission denied" selects the permission toast. Any
                // other text gets the generic snapshot failure toast.
                if (stmp == "storage permission denied") {
                    ctrl.playerListener.showMessage(ctrl.context.getString(R.string.toast_no_storage_permission))
                } else {
                    ctrl.playerListener.showMessage(ctrl.context.getString(R.string.totsa_snapshot_fail))
                }
                return false
            }

            4103 -> {
                val ret = msg.arg1
                ctrl.playerListener.onTrackChanged(ret, true, false)
                ctrl.playerListener.onAutoChanged(false)
                ctrl.updateRecordStatus(2, ctrl.recordPath)
                return false
            }

            4104 -> {
                val ret_ = msg.arg1
                if (ctrl.playerListener != null) {
                    ctrl.playerListener.onTrackChanged(ret_, true, false)
                }
                // This is the only branch that returns true. It does so when the record path is
                // set and the file exists on disk; a null path or a missing file returns false.
                return if (ctrl.recordPath != null && File(ctrl.recordPath).exists()) {
                    if (ctrl.playerListener != null) {
                        ctrl.playerListener.showMessage(
                            ctrl.context.getString(R.string.toast_recording_successful)
                        )
                        ctrl.playerListener.onAutoChanged(false)
                    }
                    true
                } else {
                    if (ctrl.playerListener != null) {
                        ctrl.playerListener.showMessage(ctrl.context.getString(R.string.device_record_fail))
                        ctrl.playerListener.onAutoChanged(false)
                    }
                    false
                }
            }

            4105 -> {
                ctrl.playerListener.onAutoChanged(false)
                // Throws if recordPath is null, because the File constructor rejects a null path.
                val file = File(ctrl.recordPath)
                if (file.exists()) {
                    file.delete()
                }
                val id = msg.obj as String?
                if (id == "-1") {
                    ctrl.playerListener.showMessage(ctrl.context.getString(R.string.toast_no_storage_permission))
                } else {
                    ctrl.playerListener.showMessage(ctrl.context.getString(R.string.toast_start_record_fail))
                }
                return false
            }

            4210 -> {
                ctrl.playerListener.onSizeChanged(msg.arg1, msg.arg2)
                return false
            }

            4213 -> {
                ctrl.playerListener.onRotationChanged(msg.arg1)
                return false
            }

            4214 -> {
                ctrl.playerListener.onTimeoutChanged(msg.arg1)
                return false
            }

            4352 -> {
                FileLogger.logWarn(tag, "-----密码错误1")
                ctrl.playerListener.onPlaybackRecordSelected(
                    MultiModeCallback(
                        26,
                        ctrl,
                        msg,
                        false
                    )
                )
                return false
            }

            4353 -> {
                FileLogger.logWarn(tag, "-----密码错误2")
                val navigationClickListener = ActionDispatcher(
                    25,
                    ctrl,
                    msg,
                    false
                )
                ctrl.playerListener.onPlaybackRecordSelected(navigationClickListener)
                return false
            }

            4354 -> {
                FileLogger.logWarn(tag, "-----密码错误3")
                val cardClickListener =
                    CallbackDispatcher(25, ctrl, msg)
                ctrl.playerListener.onPlaybackRecordSelected(cardClickListener)
                return false
            }

            8192 -> {
                ctrl.playerListener.showToast(R.string.toast_set_success)
                ctrl.refreshView()
                return false
            }

            8193 -> {
                val mdState3 = msg.obj as Boolean
                ctrl.playerListener.onCameraChanged(false, !mdState3)
                ctrl.playerListener.showToast(R.string.toast_setting_fail)
                return false
            }

            8194 -> {
                ctrl.playerListener.onRefreshed()
                return false
            }

            4112 -> {
                ctrl.playerListener.onAutoChanged(true)
                return false
            }

            4113 -> {
                ctrl.playerListener.onTalkStateChanged(true, false)
                return false
            }

            4114 -> {
                // Talk only starts on vtk == 4 devices. Other devices ignore this message.
                if (ctrl.controlMode.cameraInfo.getVtk() == 4) {
                    ctrl.playerListener.onTalkStateChanged(true, true)
                    ctrl.playerListener.onTalkTimeChanged("00:00:00", true)
                    val voiceType = ctrl.playerListener.voiceType()
                    val holder = ctrl.playerHolder
                    if (holder != null) {
                        holder.startTalk(ConfirmClickListener(29), voiceType)
                    }
                    // The counter is reset before a new timer starts, so branch 4165 counts from
                    // zero. The previous executor is stopped with shutdownNow so that two timers
                    // never tick together.
                    ctrl.elapsedSeconds = 0
                    val service = ctrl.talkTimer
                    if (service != null) {
                        service.shutdownNow()
                        ctrl.talkTimer = null
                    }
                    // ticks the talk time once per second
                    val timer = Executors.newSingleThreadScheduledExecutor()
                    ctrl.talkTimer = timer
                    // The first tick runs immediately (delay 0), then once per second.
                    timer.scheduleAtFixedRate(RefreshTask2(ctrl, 8), 0L, 1L, TimeUnit.SECONDS)
                }
                return false
            }

            4115 -> {
                val jsparam = msg.obj as String
                val arg1 = msg.arg1
                var code = -1
                try {
                    // If the payload is not valid JSON, code stays -1 and the busy check below
                    // cannot match. optInt returns 0 when the key is absent.
                    code = JSONObject(jsparam).optInt("code")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Talk is reported busy only when sme > 0, arg1 == 2 and the code is -10000.
                if (ctrl.controlMode.cameraInfo.getSme() > 0 && arg1 == 2 && code == -10000) {
                    ctrl.playerListener.onTalkStateChanged(true, false)
                    ctrl.playerListener.onTalkBusy()
                }
                return false
            }

            4128 -> {
                playMode.audioOn = false
                ctrl.playerListener.onPlayStopped(msg.arg1)
                ctrl.playerListener.onCameraChanged(true, false)
                if (ConfigUtils.shouldAutoReconnect()) {
                    ctrl.startPlayback()
                }
                return false
            }

            4129 -> {
                if (playMode.audioOn) {
                    playMode.audioOn = false
                    FileLogger.logWarn(tag, "show status refresh1")
                    ctrl.playerListener.onStreamChanged(1)
                }
                return false
            }

            4130 -> {
                val w = ctrl.playerListener
                // This only refreshes when the listener is at position 0. A null listener is
                // skipped.
                if (w != null && w.getCurrentPosition() == 0) {
                    ctrl.playerListener.onStreamChanged(3)
                    ctrl.playerListener.onCameraChanged(true, true)
                }
                return false
            }

            4131 -> {
                playMode.audioOn = true
                ctrl.playerListener.onAudioStarted()
                ctrl.playerListener.onCameraChanged(true, true)
                return false
            }

            4132 -> {
                ctrl.playerListener.onQualityChanged(ctrl.quality)
                return false
            }

            4133 -> {
                val params = DeviceManager.getInstance().deviceParams
                val strength = msg.obj as Int
                // A strength of 0 or less is not shown.
                if (params != null && strength > 0) {
                    ctrl.playerListener.onResultReceived(params.getNetMode(), "$strength%")
                }
                return false
            }

            4134 -> {
                ctrl.playerListener.onAudioChanged(msg.obj as Int == 1)
                return false
            }

            4135 -> {
                ctrl.playerListener.onCodeReceived(-1, ctrl.context.getString(R.string.toast_no_records))
                return false
            }

            4136 -> {
                val loadingDialog = ctrl.loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }
                val tipDialog = ctrl.tipDialog
                if (tipDialog != null) {
                    tipDialog.dismiss()
                }
                val date = msg.obj as Date?
                if (date != null && ctrl.playerHolder != null) {
                    // The pending seek task is cancelled before stopping the player. The
                    // DateSeekTask then continues playback at the given date.
                    ctrl.uiHandler.removeCallbacks(ctrl.seekTask)
                    ctrl.isPlaying = false
                    ctrl.playerListener.onStreamChanged(0)
                    ctrl.playerHolder.stop(DateSeekTask(27, ctrl, date, false))
                }
                return false
            }

            4137 -> {
                ctrl.playByFile(msg.obj as String?, false)
                ctrl.playByDate(
                    ctrl.controlMode.year,
                    ctrl.controlMode.month,
                    ctrl.controlMode.day
                )
                return false
            }

            4144 -> {
                // With records pending, this returns false right away. With no records, execution
                // falls through past the when block to the final return false.
                if (ctrl.pendingList == null || ctrl.pendingList.size <= 0) {
                    FileLogger.logWarn(tag, "show status refresh2")
                    ctrl.playerListener.onStreamChanged(1)
                    if (ctrl.pendingPlay) {
                        ctrl.playerListener.onCodeReceived(
                            -1,
                            ctrl.context.getString(R.string.toast_no_records)
                        )
                        ctrl.pendingPlay = false
                        // pendingPlay is cleared before the record list is reported, so the
                        // no-records toast is shown once for each pending play.
                        ctrl.playerListener.onRecordListLoaded(1, recordDates)
                    }
                } else {
                    return false
                }
            }

            4145 -> {
                ctrl.playByFile(msg.obj as String?, true)
                ctrl.playByDate(ctrl.selectedYear, ctrl.selectedMonth, ctrl.selectedDay)
                return false
            }

            4146 -> {
                val e = ctrl.controlMode
                if (e != null) {
                    e.queryRecords(1, e.queryYear, e.queryMonth, e.queryDay)
                }
                return false
            }

            4147 -> {
                recordDates.clear()
                if (ctrl.controlMode.playerView != null) {
                    ctrl.controlMode.playerView.onRecordsUpdated(recordDates)
                }
                ctrl.playerListener.onRecordListLoaded(1, recordDates)
                return false
            }

            4148 -> {
                ctrl.playerListener.onPlayTypeChanged(1)
                ctrl.isReady = true
                ctrl.playerListener.onOptionChanged(1, true)
                ctrl.setPlayStage(1)
                val pt = ctrl.secondTask
                val pt1 = ctrl.minuteTask
                val ph = ctrl.uiHandler
                if (ph != null) {
                    ph.removeCallbacks(pt)
                    ph.removeCallbacks(pt1)
                    // Pending ticks are removed first, so a repeated message restarts the 1 s and
                    // 60 s tasks instead of adding more.
                    ph.postDelayed(pt, 1000)
                    ph.postDelayed(pt1, 60000)
                }
                ctrl.playerListener.onStreamChanged(3)
                return false
            }

            4149 -> {
                FileLogger.logWarn(tag, "show status refresh3")
                ctrl.playerListener.onStreamChanged(1)
                val jsparam2 = msg.obj as String?
                try {
                    val pjson = SafeJsonObject(jsparam2, 0)
                    val retcode = pjson.optInt("errorcode", -1)
                    // Error codes -14 and -17 are special-cased. -14 shows the same generic
                    // failure text as the default case.
                    if (retcode == -14) {
                        ctrl.playerListener.onCodeReceived(
                            1,
                            ctrl.context.getString(R.string.toast_fail)
                        )
                    } else if (retcode == -17) {
                        ctrl.playerListener.onCodeReceived(
                            1,
                            ctrl.context.getString(R.string.toast_device_video_clip_recording)
                        )
                    } else {
                        ctrl.playerListener.onCodeReceived(
                            1,
                            ctrl.context.getString(R.string.toast_fail)
                        )
                    }
                    return false
                } catch (e: JSONException) {
                    Logger2.logError(
                        PlaybackController2::class.java.name,
                        e.message
                    )
                }
            }

            4150 -> {
                val e = ctrl.controlMode
                // Unlike 4146, this does not check controlMode for null. The released/controlMode
                // guard at the top covers that.
                e.queryRecords(1, e.queryYear, e.queryMonth, e.queryDay)
                return false
            }

            4151 -> {
                ctrl.playerListener.onStreamChanged(3)
                ctrl.playerListener.onOptionChanged(1, true)
                ctrl.setPlaybackPaused(false)
                return false
            }

            4152 -> {
                FileLogger.logWarn(tag, "show status refresh4")
                ctrl.playerListener.onStreamChanged(1)
                return false
            }

            4153 -> {
                ctrl.setPlaybackPaused(true)
                return false
            }

            4161 -> {
                ctrl.setPlayStage(1)
                ctrl.playerListener.onStreamChanged(3)
                return false
            }

            4162 -> {
                FileLogger.logWarn(tag, "show status refresh5")
                ctrl.playerListener.onStreamChanged(1)
                return false
            }

            4163 -> {
                FileLogger.logWarn(tag, "show status refresh6")
                ctrl.playerListener.onStreamChanged(1)
                return false
            }

            4165 -> {
                // Formats the elapsed talk time as HH:MM:SS. For example, 3725 s gives hour 1,
                // minute 2, second 5, shown as "01:02:05". Values below 10 get a "0" prefix
                // through concatIntToString; hours grow past two digits without wrapping.
                ctrl.elapsedSeconds++
                val elapsed = ctrl.elapsedSeconds
                val hourUse = elapsed / 3600
                val minuteUse = elapsed % 3600 / 60
                val secondUse = elapsed - hourUse * 3600 - minuteUse * 60
                val hour = if (hourUse < 10) MiscUtils.concatIntToString(hourUse, "0") else hourUse.toString()
                val minute = if (minuteUse < 10) MiscUtils.concatIntToString(minuteUse, "0") else minuteUse.toString()
                val second = if (secondUse < 10) MiscUtils.concatIntToString(secondUse, "0") else secondUse.toString()
                ctrl.playerListener.onTitleChanged("$hour:$minute:$second")
                return false
            }

            4167 -> {
                ctrl.playerListener.onVitalSignsReceived(msg.obj as BabyVitalSignsData)
                return false
            }

            4168 -> {
                ctrl.playerListener.onSensorValueChanged(msg.obj as Float)
                ctrl.playerListener.onSensorLevelChanged(msg.arg2)
                return false
            }

            4169 -> {
                ctrl.playerListener.onLoadingChanged(msg.arg1 == 1)
                return false
            }

            4176 -> {
                ctrl.playerListener.onMotionChanged(false)
                if (msg.arg1 == 1) {
                    ctrl.playerListener.showMessage(ctrl.context.getString(R.string.toast_setting_fail))
                }
                return false
            }

            4177 -> {
                ctrl.playerListener.onMotionChanged(false)
                ctrl.playerListener.onIndexSelected(ctrl.lightSeconds)
                return false
            }

            4178 -> {
                ctrl.playerListener.onIndexSelected(msg.arg1)
                return false
            }

            4179 -> {
                ctrl.playerListener.onMotionChanged(false)
                ctrl.playerListener.onIndexSelected(0)
                return false
            }

            4181 -> {
                val code6 = msg.arg1
                Logger2.logError(tag, "sd status = $code6")
                // With live retry enabled at position 0 and no pending switch, only SD status 2,
                // 4, 6 or 7 triggers a retry. Every other status is dropped without reporting.
                if (ConfigUtils.isLiveRetryEnabled() &&
                    ctrl.playerListener.getCurrentPosition() == 0 && ctrl.pendingSwitch == null
                ) {
                    if (code6 != 4 && code6 != 6 && code6 != 2 && code6 != 7) {
                        return false
                    }
                    ctrl.retryPlay()
                    return false
                }
                // The event report and status handling below apply only at position 1.
                if (ctrl.playerListener.getCurrentPosition() != 1) {
                    return false
                }
                val deviceID = playMode.cameraInfo.getDeviceID()
                val reportBean: EventRecord = EventReporter.template.copy()
                CommonHelper.setParams(reportBean, "devid", deviceID, code6, "sdcard")
                EventReporter.submitEvent(reportBean)
                if (code6 == -2) {
                    if (ctrl.pendingPlay) {
                        ctrl.playerListener.onCodeReceived(
                            1,
                            ctrl.context.getString(R.string.toast_play_video_fail)
                        )
                        ctrl.pendingPlay = false
                    }
                } else if (code6 == -1) {
                    if (ctrl.pendingPlay) {
                        ctrl.playerListener.onCodeReceived(
                            1,
                            ctrl.context.getString(R.string.toast_play_video_fail)
                        )
                        ctrl.pendingPlay = false
                    }
                } else if (code6 == 0) {
                    if (ctrl.pendingPlay) {
                        ctrl.playerListener.onBabyMonitorChanged(true)
                        ctrl.pendingPlay = false
                    }
                } else if (code6 == 3) {
                    ctrl.playerListener.onCodeReceived(
                        -1,
                        ctrl.context.getString(R.string.toast_setting_format)
                    )
                } else if (code6 == 5) {
                    ctrl.playerListener.onCodeReceived(
                        -1,
                        ctrl.context.getString(R.string.toast_setting_identify)
                    )
                } else if (code6 == 4 || code6 == 6) {
                    if (msg.arg2 > 0) {
                        ctrl.retryPlay()
                    } else {
                        ctrl.retryPlay()
                    }
                }
                // Every status except 1 resets the stream view to state 1. Status 0 also starts
                // the swipe.
                if (code6 != 1) {
                    FileLogger.logWarn(tag, "show status refresh7")
                    ctrl.playerListener.onStreamChanged(1)
                    if (code6 == 0) {
                        ctrl.playerListener.onSwipeStart()
                    }
                }
                return false
            }

            4182 -> {
                ctrl.setOrientation(1)
                return false
            }

            4183 -> {
                // Cancels a queued orientation change (4182) before it is delivered.
                ctrl.uiHandler.removeMessages(4182)
                return false
            }

            4184 -> {
                ctrl.playerListener.onLayoutReset()
                return false
            }

            4192 -> {
                val st6 = msg.obj as Boolean
                ctrl.playerListener.onLayoutChanged(true, !st6)
                return false
            }

            4193 -> {
                val st7 = msg.obj as Boolean
                ctrl.playerListener.onModeToggled(true, !st7)
                ctrl.playerListener.showToast(R.string.toast_setting_fail)
                return false
            }

            4194, 4195 -> {
                ctrl.playerListener.onMotionChanged(false)
                return false
            }

            4196 -> {
                val flag = msg.obj as Int
                ctrl.playerListener.onFocusChanged(flag == 1)
                return false
            }

            4197 -> {
                val code = msg.obj as Int
                ctrl.playerListener.onIndexSelected(code)
                return false
            }

            4199 -> {
                ctrl.updateRecordStatus(2, msg.obj as String?)
                return false
            }

            4200 -> {
                ctrl.playerListener.showMessage(ctrl.context.getString(R.string.scene_log_exec_success))
                return false
            }

            4201 -> {
                ctrl.playerListener.showMessage(ctrl.context.getString(R.string.scene_log_exec_failure))
                return false
            }

            8289 -> {
                val checked = msg.obj as Boolean
                ctrl.playerListener.onOptionToggled(true, !checked)
                return false
            }

            8288 -> {
                val checked = msg.obj as Boolean
                ctrl.playerListener.onToggleChanged(true, !checked)
                return false
            }

            4225 -> {
                val checked = msg.obj as Boolean
                ctrl.playerListener.onPrivacyChanged(!checked)
                return false
            }

            4224 -> {
                ctrl.playerListener.showToast(R.string.toast_set_success)
                return false
            }

            65617 -> {
                @Suppress("UNCHECKED_CAST")
                val values = msg.obj as HashMap<Any?, Any?>
                // Values are read with keys 0 and 1, which box to Int; entries stored under other
                // key types are not found and yield null.
                val first = values[0] as String?
                val second = values[1] as String?
                ctrl.playerListener.onInfoReceived(first, second)
                return false
            }

            4208 -> {
                // Nothing runs without device params.
                val deviceParams = DeviceManager.getInstance().deviceParams ?: return false
                val devinfo1 = ctrl.controlMode.cameraInfo
                val devtype = devinfo1.getDevTypeID()

                ctrl.refreshView()
                if (CameraInfoUtils.isPowerOrBattery(devinfo1, deviceParams) || devinfo1.getPbat() > 0) {
                    val chargeState = deviceParams.getChargeStatus()
                    val batValue = deviceParams.getBatteryPercent()
                    ctrl.playerListener.onStateUpdated(batValue, chargeState == 1)
                }

                ctrl.playerListener.onStatusUpdated(deviceParams.getWirelessChimeEnable() == 1)

                // mechanical bell guide!
                if (ConfigUtils.getMechanicalBellEnable(ctrl.context) == 1 && ctrl.isMasterBell &&
                    devinfo1.isMaster() && devinfo1.getRng() != -1 && (devinfo1.getRng() and 0x01) == 0x01 &&
                    deviceParams.getMechanicalChimeEnable() == 0
                ) {
                    if (ctrl.bellDialog == null) {
                        val context = ctrl.context
                        ctrl.bellDialog = CommonUtils2.createAlarmDialog(
                            context,
                            context.getString(R.string.alert_tips),
                            ctrl.context.getString(R.string.alert_bell5c_machinery_bell),
                            ctrl.context.getString(R.string.com_use),
                            ctrl.bellYesListener,
                            ctrl.context.getString(R.string.com_no_use),
                            ctrl.bellNoListener,
                            false
                        )
                    } else {
                        ctrl.bellDialog.show()
                    }
                }
                ctrl.controlMode.onDeviceVersionChanged(deviceParams.getFirmwareCode())

                // init temperature && humidity;
                FileLogger.logWarn("initTemAndHum", "tmpr=" + devinfo1.getTmpr() + " hmd=" + devinfo1.getHmd() + " isHaveSensor=" + deviceParams.isHaveSensor())
                // The sensor task is started only when the device reports temperature or humidity
                // and the params confirm a sensor.
                if ((devinfo1.getTmpr() > 0 || devinfo1.getHmd() > 0) && deviceParams.isHaveSensor()) {
                    val pceri = ctrl.sensorTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri)
                        pHandler.postDelayed(pceri, 1000)
                    }
                }

                if (devinfo1.getMrda() > 0) {
                    val pceri8 = ctrl.mrdaTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri8)
                        pHandler.post(pceri8)
                    }
                }

                if (devinfo1.getBsi() > 0) {
                    val pceri8 = ctrl.bsiTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri8)
                        pHandler.postDelayed(pceri8, 5000)
                    }
                }

                if (devinfo1.getLas() > 0) {
                    val pceri8 = ctrl.lasTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri8)
                        pHandler.postDelayed(pceri8, 5000)
                    }
                }
                if (devinfo1.getWlc() > 0) {
                    val pceri8 = ctrl.wlcTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri8)
                        pHandler.postDelayed(pceri8, 5000)
                    }
                }

                if (devinfo1.getFmr() > 0) {
                    val pceri8 = ctrl.fmrTask
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri8)
                        pHandler.postDelayed(pceri8, 5000)
                    }
                }

                // Devices with ver > 56 read light and siren state from the params. Older devices
                // fall back to fixed light durations: 10 s when flt == 2, otherwise 30 s for
                // devtype 8.
                if (devinfo1.getVer() > 56) {
                    if (devinfo1.getLgh() > 0 || devinfo1.getLgl() > 0) {
                        val flightParams = deviceParams.flightParams
                        ctrl.playerListener.onLoadingChanged(flightParams.getLightStatus() == 1)
                    }
                    if (devinfo1.getSir() > 0) {
                        FileLogger.logWarn("light---", "1")
                        if (devinfo1.getSot() > 0) {
                            FileLogger.logWarn("light---", "2")
                            ctrl.lightSeconds = deviceParams.getWhistleTime()
                        }
                        FileLogger.logWarn("light---3", "" + deviceParams.flightParams.getSirenDuration())
                        ctrl.playerListener.onIndexSelected(0)
                    }
                } else {
                    if (devtype == 8 || devinfo1.getFlt() == 2) {
                        FileLogger.logWarn("light---", "3")
                        if (devinfo1.getFlt() == 2) {
                            ctrl.lightSeconds = 10
                        } else {
                            ctrl.lightSeconds = 30
                        }
                        val flightParams = deviceParams.flightParams
                        ctrl.playerListener.onLoadingChanged(flightParams.getLightStatus() == 1)
                        ctrl.playerListener.onIndexSelected(0)
                        // The countdown set here becomes the delay for ntTask below: 5 gives 5000
                        // ms.
                        ctrl.countdownSeconds = 5
                    }
                }
                val version = deviceParams.getSupport_version()
                if (version > 17) {
                    ctrl.playerListener.onExitRequested()
                }
                if (devinfo1.getPcr() > 0) {
                    ctrl.playerListener.onSettingsOpened()
                }
                val signal = deviceParams.getWifiStrength()
                val netmode = deviceParams.getNetMode()
                ctrl.playerListener.onResultReceived(netmode, "$signal%")
                ctrl.infoLoaded = true
                ctrl.refreshSettings()

                val pceri6 = ctrl.ntTask
                if (ctrl.controlMode.cameraInfo.getNst() == 1) {
                    val pHandler = ctrl.uiHandler
                    if (pHandler != null) {
                        pHandler.removeCallbacks(pceri6)
                        // countdownSeconds is converted to milliseconds with Int multiplication
                        // before widening to Long.
                        pHandler.postDelayed(pceri6, (ctrl.countdownSeconds * 1000).toLong())
                    }
                }

                ctrl.playerListener.onClose()
                ctrl.playerListener.onFlipChanged()

                if (devinfo1.getRel() > 0) {
                    val relayEnable = deviceParams.getRelayEnable()
                    // Both relay states make the same call.
                    if (relayEnable > 0) {
                        ctrl.playerListener.onMenuOpened()
                    } else {
                        ctrl.playerListener.onMenuOpened()
                    }
                }

                return false
            }

            else -> {
            }
        }
        return false
    }
}
