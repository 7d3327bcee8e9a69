/*
 * Handles the clicks on the add-timelapse-task screen, with the action code choosing the branch
 * and pickers cached on the activity. Action 1 checks the form in a fixed order: the name must not
 * be used in either recording list, a fixed start must not be in the past, the duration must be 3
 * to 300, and the span must be at least 1,740,000 ms. The first check that fails shows a dialog or
 * toast and stops. When all checks pass, a low-power camera reporting status 3 gets awakeDevice
 * and a countdown timer stored on the view model; any other camera goes straight to
 * viewModel.submitRecording.
 */
package app.photography

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.callback11.FenrofenIotManager
import app.callback11.IotCloudManager as DeviceConfigManager
import app.cloud.select.MultiChannelHandler
import app.device.FileLogger
import app.device.SdkUtils
import app.dialog2.ItemPickerDialog
import app.util.CommonUtils3
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.utils.FenrofenDeviceUtil
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo
import com.dormelin.weeye.view.activity.setting.CameraCountDownTimer
import com.dormelin.weeye.view.activity.setting.photography.AddPhotographyTaskActivity
import com.dormelin.weeye.view.activity.setting.photography.AddTaskNameActivity

/**
 * The action value picks the branch in onClick. Values 0 to 4 each have their own branch, and any
 * other value opens the time popup for the end time.
 */
class AddPhotographyClickListener(
    private val activity: AddPhotographyTaskActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                DialogUtils.showLayoutDialog(activity, activity.getString(R.string.tip_tips), activity.getString(
                    R.string.device_hunt_task_newly_shot_infor_1) + "\n\n" + activity.getString(R.string.device_hunt_task_newly_shot_infor_2), "", "", MultiChannelHandler(19), null, null, null, R.layout.dialog_util_confirm_2)
            }
            1 -> {
                // When isFastClick returns true, this click does nothing.
                if (!CommonUtils3.isFastClick()) {
                    FileLogger.logWarn("addTask--", (activity.binding.tvTaskName as TextView).text.toString())
                    // The typed name plus ".mp4" is compared with each id, so the name "garden"
                    // clashes with the id "garden.mp4". The unfinished list is checked first, then
                    // the finished one, and a match in either shows a toast and stops before any
                    // time checks.
                    for (i in 0 until activity.viewModel.unfinishedRecordings.size) {
                        if ((activity.viewModel.unfinishedRecordings[i] as TimeLapseRecordingInfo).id == (activity.binding.tvTaskName as TextView).text.toString() + ".mp4") {
                            activity.showToast(R.string.com_have_same_name)
                            return
                        }
                    }
                    for (i in 0 until activity.viewModel.finishedRecordings.size) {
                        if ((activity.viewModel.finishedRecordings[i] as TimeLapseRecordingInfo).id == (activity.binding.tvTaskName as TextView).text.toString() + ".mp4") {
                            activity.showToast(R.string.com_have_same_name)
                            return
                        }
                    }
                    // The interval must be above zero and both the start and end times must be
                    // non-zero; otherwise the else branch shows a selection toast.
                    if (activity.viewModel.interval > 0 && activity.viewModel.getStartTime() != 0L && activity.viewModel.getEndTime2() != 0L) {
                        // A start earlier than now is refused only when useCurrentTimeData is not
                        // true. The dialog's callback, PhotographyTaskCallback(activity, 0),
                        // handles what follows.
                        if (activity.viewModel.useCurrentTimeData.value != true && activity.viewModel.getStartTime() < System.currentTimeMillis()) {
                            DialogUtils.showCommonDialog(activity, null, activity.getString(R.string.device_hunt_task_start_time_reset), null, PhotographyTaskCallback(activity, 0), null, MultiChannelHandler(17), true)
                            return
                        }
                        // The duration is converted to Int, which drops any fraction, and must lie
                        // in 3..300 inclusive: 300 passes, while 301 and 2 are refused.
                        if (activity.duration.toInt() > 300) {
                            DialogUtils.showTipDialogWithNotice(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.com_no_more_than_five), activity.getString(R.string.com_i_see), null)
                            return
                        }
                        if (activity.duration.toInt() < 3) {
                            DialogUtils.showTipDialogWithNotice(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.device_hunt_task_3_seconds), activity.getString(R.string.com_i_see), null)
                            return
                        }
                        // End minus start must be at least 1,740,000 ms, which is 29 minutes. For
                        // example, 10:00 to 10:29 passes, while 10:00 to 10:28 is refused.
                        if (activity.viewModel.getEndTime2() - activity.viewModel.getStartTime() < 1740000) {
                            DialogUtils.showTipDialogWithNotice(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.com_less_than_half_hour), activity.getString(R.string.com_i_see), null)
                            return
                        }
                        // The loading indicator is turned on here and is not turned off in this
                        // listener, on either the wake path or the submit path.
                        activity.setLoadingVisible(true)
                        val viewModel = activity.viewModel
                        val cameraInfo: CameraInfo = DeviceConfigManager.getInstance().cameraInfo
                        // The status is looked up by the key built from the camera serial. A
                        // missing entry gives null, which skips the wake path.
                        val status = FenrofenIotManager.getInstance().queryDeviceStatuses()[SdkUtils.toDeviceKey(cameraInfo.snNum)] as Int?
                        // A device reporting status 3 is contacted first and the task waits on a countdown
                        if (FenrofenDeviceUtil.isLowPowerDevice(cameraInfo) && status != null && status == 3) {
                            val deviceManager = DeviceConfigManager.getInstance()
                            val snNum = cameraInfo.snNum
                            deviceManager.awakeDevice(DeviceConfigManager.getInstance().cameraInfo, snNum)
                            // Any timer already on the view model is cancelled and cleared before
                            // the new one starts, so the field never holds two countdowns.
                            val timer: CountDownTimer? = viewModel.countDownTimer
                            timer?.cancel()
                            viewModel.countDownTimer = null
                            viewModel.countDownTimer = CameraCountDownTimer(cameraInfo, viewModel).start()
                            // Returning here means submitRecording is not called on this click.
                            return
                        }
                        viewModel.submitRecording()
                    } else {
                        activity.showToast(R.string.device_setting_face_select)
                    }
                }
            }
            2 -> {
                // The name screen's answer comes back through the activity's resultLauncher;
                // AddTaskNameClickListener sends it under the "taskName" extra.
                activity.resultLauncher.launch(
                    Intent(activity, AddTaskNameActivity::class.java),
                )
            }
            3 -> {
                // The interval picker is built once and kept on the activity, so later clicks
                // reopen the same dialog with the same listener.
                if (activity.timePickerA == null) {
                    activity.timePickerA = ItemPickerDialog(activity, activity.intervalItems).apply {
                        listener = PhotographyTaskCallback(activity, 1)
                    }
                }
                activity.timePickerA?.show()
            }
            4 -> {
                // Opening the start-type picker sets the enabled flag true, so a timed start opens
                // the time popup on the start; the fallback branch (the end-time row) sets it false
                // and opens the popup on the end time.
                activity.viewModel.enabledData.value = true
                // Uses the same build-once caching as the interval picker, with
                // PhotographyTaskCallback action 2.
                if (activity.timePickerB == null) {
                    activity.timePickerB = ItemPickerDialog(activity, activity.startTypeItems).apply {
                        listener = PhotographyTaskCallback(activity, 2)
                    }
                }
                activity.timePickerB?.show()
            }
            else -> {
                activity.viewModel.enabledData.value = false
                activity.showTimePopup()
            }
        }
    }
}
