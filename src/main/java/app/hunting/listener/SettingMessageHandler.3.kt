package app.hunting.listener

import app.text2.MiscUtils
import android.os.Handler
import android.os.Message
import android.view.View

import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.DeviceParams
import java.io.File
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import app.device.name.CallbackDispatcher
import app.callback11.DeviceManager

import app.json.SafeJsonObject
import app.playback.LocalAlarmCallback
import app.playback.LocalPlaybackTask
import app.playback.DeviceController2

import app.common.DeviceUtils

import org.json.JSONException

import app.device.FileLogger

class SettingMessageHandler(val owner: Any?) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean = processMessage(msg)

    private fun processMessage(msg: Message): Boolean {
        // The owner must be a DeviceController2. Any other owner makes this cast throw.
        val controller = owner as DeviceController2
        val popupDismissRunnable = controller.popupDismissRunnable
        val handler = controller.handler
        val tag = controller.tag
        val context = controller.context
        val viewHolder = controller.viewHolder
        // After the controller is destroyed, or when there is no view holder, every message is
        // ignored.
        if (!controller.destroyed && viewHolder != null) {
            val messageType = msg.what
            when (messageType) {
                4120 -> {
                    viewHolder.logEvent(context.getString(R.string.alert_unauthorized_microPhone))
                }
                4121 -> {
                    // obj must be a boxed Int, or this cast throws.
                    val level = msg.obj as Int
                    viewHolder.listener?.onLevelChanged(level)
                }
                4168 -> {
                    msg.obj as Float
                }
                4169 -> {
                }
                153 -> {
                    controller.resetPlayback()
                }
                4224 -> {
                }
                4128 -> {
                    viewHolder.isPending = false
                    viewHolder.showStatus(msg.arg1)
                }
                4129 -> {
                    // The state changes only if a 4099 left the view pending, so repeated 4129
                    // messages have no further effect.
                    if (viewHolder.isPending) {
                        viewHolder.isPending = false
                        viewHolder.setPlayState(1)
                    }
                }
                4130 -> {
                    viewHolder.setPlayState(3)
                }
                4131 -> {
                    viewHolder.statusText?.visibility = View.GONE
                    viewHolder.playIcon.visibility = View.GONE
                }
                4132 -> {
                }
                4133 -> {
                    val params: DeviceParams? = DeviceManager.getInstance().deviceParams
                    val netMode = msg.obj as Int
                    if (params != null && netMode > 0) {
                        params.getNetMode()
                    }
                }
                4134 -> {
                    msg.obj as Int
                }
                4135 -> {
                    context.getString(R.string.toast_no_records)
                }
                4136 -> {
                    val date = msg.obj as Date?
                    if (date != null && controller.player != null) {
                        // The pending popup dismiss is cancelled before playback is handed to the
                        // player. The handler must be non-null here.
                        handler!!.removeCallbacks(popupDismissRunnable)
                        controller.pendingPlayback = false
                        viewHolder.setPlayState(0)
                        controller.player?.post(CallbackDispatcher(24, controller, date))
                    }
                }
                4137 -> {
                    val info = msg.obj as String
                    controller.parseRecordInfo(info, false)
                    // The record info is parsed without the flag used by 4145, and playback then
                    // seeks to 00:00:00 instead of the stored seek time.
                    controller.seekToTime(0, 0, 0)
                }
                4352 -> {
                    FileLogger.debug(tag, "-----\u5bc6\u7801\u9519\u8bef1")
                    controller.onPasswordError(1)
                }
                4353 -> {
                    FileLogger.debug(tag, "-----\u5bc6\u7801\u9519\u8bef2")
                    controller.onPasswordError(2)
                }
                4354 -> {
                    FileLogger.debug(tag, "-----\u5bc6\u7801\u9519\u8bef3")
                    controller.onPasswordError(3)
                }
                4097 -> {
                    FileLogger.debug(tag, "-----\u6253\u6d1e\u6210\u529f")
                    viewHolder.setPlayState(2)
                    controller.player?.onConnected()
                }
                4098 -> {
                    FileLogger.debug(tag, "-----\u6253\u6d1e\u5931\u8d25")
                    val errorCode = msg.arg1
                    if (!viewHolder.isStopped) {
                        if (errorCode == -15) {
                            viewHolder.showStatus(9)
                        } else if (errorCode == -5) {
                            viewHolder.setPlayState(-1)
                        } else if (errorCode == -2) {
                            viewHolder.setPlayState(-1)
                        } else {
                            viewHolder.setPlayState(-1)
                        }
                    }
                    // isPending is cleared even when the view is stopped and no error state is
                    // shown.
                    viewHolder.isPending = false
                }
                4099 -> {
                    viewHolder.setPlayState(3)
                    controller.onStopped(0)
                    if (DeviceManager.getInstance().currentDevice() != null) {
                        val callback = LocalAlarmCallback(controller)
                        DeviceManager.getInstance().registerAlarmCallback(controller.player, callback)
                    }
                    // This pending flag is consumed by 4129, which switches the play state to 1
                    // only once.
                    viewHolder.isPending = true
                    viewHolder.applyStreamSwitch()
                }
                4100 -> {
                    viewHolder.isPending = false
                    if (viewHolder.isActivityFinishing()) {
                        // While the activity is finishing, the listener is not notified. isPending
                        // has already been cleared at this point.
                        return false
                    }
                    viewHolder.listener?.onEventC(viewHolder.channelIndex)
                }
                4101 -> {
                    val detail = msg.obj as String
                    val subscriber = controller.subscriber
                    // An active earlier subscription is disposed before a new day load starts, so
                    // its results cannot arrive after the new ones.
                    if (subscriber != null && !subscriber.isDisposed()) {
                        DeviceUtils.dispose(controller.subscriber!!)
                    }
                    controller.loadDayAsync(1, detail)
                }
                4102 -> {
                    val detail = msg.obj as String
                    // Only this exact detail text is treated as a storage permission denial. Any
                    // other text is reported as a snapshot failure.
                    if (detail.equals("storage permission denied")) {
                        viewHolder.logEvent(context.getString(R.string.toast_no_storage_permission))
                    } else {
                        viewHolder.logEvent(context.getString(R.string.totsa_snapshot_fail))
                    }
                }
                4103 -> {
                    viewHolder.toggleMicAnimation(false)
                    controller.loadDayAsync(2, controller.recordDate)
                }
                4104 -> {
                    // recordDate is used here as a file path. A partial file left by the failed
                    // recording is removed before the failure is reported.
                    val file = File(controller.recordDate)
                    if (file.exists()) {
                        file.delete()
                    }
                    viewHolder.logEvent(context.getString(R.string.device_record_fail))
                    viewHolder.toggleMicAnimation(false)
                }
                4105 -> {
                    viewHolder.toggleMicAnimation(false)
                    val file = File(controller.recordDate)
                    if (file.exists()) {
                        file.delete()
                    }
                    val detail = msg.obj as String?
                    if (detail != null && detail == "-1") {
                        viewHolder.logEvent(context.getString(R.string.toast_no_storage_permission))
                    } else {
                        viewHolder.logEvent(context.getString(R.string.toast_start_record_fail))
                    }
                }
                4112 -> {
                    viewHolder.toggleMicAnimation(true)
                }
                4113 -> {
                }
                4114 -> {
                    // The record clock is only started and shown when getVtk() is 4. For other
                    // values, this message does nothing.
                    if (viewHolder.cameraInfo.getVtk() == 4) {
                        viewHolder.showRecordTime("00:00:00", true)
                        controller.recordSeconds = 0
                        // Any earlier timer is shut down first so that only one task sends ticks.
                        // With two timers running, the counter would advance twice per second.
                        val service: ExecutorService? = controller.recordTimer
                        if (service != null) {
                            service.shutdownNow()
                            controller.recordTimer = null
                        }
                        val timer = Executors.newSingleThreadScheduledExecutor()
                        controller.recordTimer = timer
                        // The first tick runs at once, then one runs every second. recordSeconds
                        // was reset to 0 just above, so the count starts from zero.
                        timer.scheduleAtFixedRate(LocalPlaybackTask(controller, 0), 0L, 1L, TimeUnit.SECONDS)
                    }
                }
                4144 -> {
                    val recordList = controller.videoRecords
                    // If records are already loaded, nothing changes. Otherwise the ready flag is
                    // cleared after its first use, so this branch runs only once per ready state.
                    if (recordList != null && recordList.size > 0) {
                        return false
                    }
                    viewHolder.setPlayState(1)
                    if (controller.ready) {
                        context.getString(R.string.toast_no_records)
                        controller.ready = false
                    }
                }
                4145 -> {
                    val info = msg.obj as String
                    controller.parseRecordInfo(info, true)
                    controller.seekToTime(controller.seekHour, controller.seekMinute, controller.seekSecond)
                }
                4146, 4150 -> {
                }
                4147 -> {
                    controller.dayRecords.clear()
                }
                4148 -> {
                    viewHolder.applyStreamSwitch()
                    // The flag is set before onStopped(1), so the stop is handled while a switch
                    // is marked as in progress.
                    controller.isSwitching = true
                    controller.onStopped(1)
                    val resetSwitch = controller.resetSwitchRunnable
                    val resumeWrite = controller.resumeWriteRunnable
                    // The old callbacks are removed before posting again, so repeated switches
                    // leave only one pending copy of each. Streaming resumes after 1 s, and the
                    // switching state is reset after 60 s.
                    handler?.removeCallbacks(resumeWrite)
                    handler?.removeCallbacks(resetSwitch)
                    handler?.postDelayed(resumeWrite, 1000L)
                    handler?.postDelayed(resetSwitch, 60_000L)
                    viewHolder.setPlayState(3)
                }
                4149 -> {
                    viewHolder.setPlayState(1)
                    val detail = msg.obj as String?
                    try {
                        // When "errorcode" is missing, -1 is used, which falls into the general
                        // failure branch.
                        val errorCode = SafeJsonObject(detail, 0).optInt("errorcode", -1)
                        if (errorCode == -14) {
                            context.getString(R.string.toast_fail)
                        } else if (errorCode == -17) {
                            context.getString(R.string.toast_device_video_clip_recording)
                        } else {
                            context.getString(R.string.toast_fail)
                        }
                    } catch (e: JSONException) {
                        FileLogger.error(DeviceController2::class.java.name, e.message)
                    }
                }
                4151 -> {
                    viewHolder.setPlayState(3)
                    // The dismiss is rescheduled rather than added again, so the popup closes 1 s
                    // after the latest 4151 message.
                    handler?.removeCallbacks(popupDismissRunnable)
                    handler?.postDelayed(popupDismissRunnable, 1000L)
                }
                4152 -> {
                    viewHolder.setPlayState(1)
                }
                4153 -> {
                    handler?.removeCallbacks(popupDismissRunnable)
                }
                4161 -> {
                    controller.onStopped(1)
                    viewHolder.setPlayState(3)
                }
                4162 -> {
                    viewHolder.setPlayState(1)
                }
                4163 -> {
                    viewHolder.setPlayState(1)
                }
                4164 -> {
                    viewHolder.setPlayState(3)
                }
                4165 -> {
                    // Each 4165 message adds exactly one second, so the shown time depends on one
                    // tick arriving per second from the record timer.
                    val elapsed = controller.recordSeconds + 1
                    controller.recordSeconds = elapsed
                    val hours = elapsed / 3600
                    val minutes = elapsed % 3600 / 60
                    val seconds = elapsed - hours * 3600 - minutes * 60
                    // Builds an HH:MM:SS string from the elapsed seconds, padding each part below
                    // 10 with a leading zero. For example, 3725 seconds gives 1 h, 2 min and 5 s,
                    // shown as "01:02:05". Hours are not wrapped at 24.
                    val timeText = androidx.core.provider.OooO0o_2.OooOOO0(
                        if (hours < 10) MiscUtils.prefixNumber(hours, "0") else hours.toString(), ":",
                        if (minutes < 10) MiscUtils.prefixNumber(minutes, "0") else minutes.toString(), ":",
                        if (seconds < 10) MiscUtils.prefixNumber(seconds, "0") else seconds.toString()
                    )
                    viewHolder.recordTimeText.setText(timeText)
                }
                4176 -> {
                    if (msg.arg1 == 1) {
                        viewHolder.logEvent(context.getString(R.string.toast_setting_fail))
                    }
                }
                4177, 4178, 4179 -> {
                }
                4181 -> {
                }
                4182 -> {
                    controller.prepareStream(1)
                }
                4183 -> {
                    // This cancels a 4182 that was posted but not yet delivered, so
                    // prepareStream(1) does not run.
                    handler!!.removeMessages(4182)
                }
                4192, 4193 -> {
                    msg.obj as Boolean
                }
                else -> {
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false
    }
}
