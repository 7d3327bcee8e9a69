/*
 * Drives the start and end time pickers of DeploymentTimeActivity and saves the chosen period to
 * the current device. Modes 0 and 1 open the start or end picker popup, seeded with an hour and
 * minute parsed from the matching label's text. Any other mode reads both labels and validates
 * them. It then sends a single start/stop pair as a JSON array string through the current device's
 * setJsonParams. The text of tvStartTime and tvEndTime is the only source of the times here. The
 * result of the save goes to a DetectionTimeCallback built on the activity's view model.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback11.DeviceManager
import app.callback11.SettingsHelper
import app.json.SafeJsonArray
import app.json.SafeJsonObject

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.core.AppContext
import app.util.AppUtils
import app.device.CameraInfoUtils
import app.json.SafeJsonObject as JsonHelper
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo

class DeploymentTimeClickListener(
    val activity: DeploymentTimeActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The popup opens only when it is not already showing, so a tap while it is open
                // does nothing.
                if (!activity.mStartTimePop.isShowing()) {
                    val startTimeStr: String =
                        ((activity.binding.tvStartTime as TextView).getText().toString())
                    // Hour and minute default to 0. An empty label, or one that does not yield
                    // exactly two parts, opens the picker at 0 and 0. A part that is not a number
                    // makes parseInt throw NumberFormatException.
                    var hour = 0
                    var minute = 0
                    if (!TextUtils.isEmpty(startTimeStr)) {
                        val split: Array<String> =
                            SettingsHelper.findAllMatches(":", startTimeStr)
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (split.size == 2) {
                            hour = Integer.parseInt(split[0])
                            minute = Integer.parseInt(split[1])
                        }
                    }
                    activity.mStartTimePop.showAtLocation(
                        (activity.binding.tvStartTime as TextView), Gravity.BOTTOM,
                        0,
                        0
                    )
                    activity.mStartTimePop
                        .setCurrentItems(hour, minute)
                }
            }

            // Works like mode 0 but for the end label and the end popup. toInt throws the same
            // NumberFormatException as parseInt on a non-numeric part.
            1 -> if (!activity.mEndTimePop.isShowing) {
                val endTimeStr: String =
                    ((activity.binding.tvEndTime as TextView).text.toString())
                var hour = 0
                var minute = 0
                if (!TextUtils.isEmpty(endTimeStr)) {
                    val split: Array<String> =
                        SettingsHelper.findAllMatches(":", endTimeStr)
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (split.size == 2) {
                        hour = split[0].toInt()
                        minute = split[1].toInt()
                    }
                }
                activity.mEndTimePop.showAtLocation(
                    (activity.binding.tvEndTime as TextView),
                    Gravity.BOTTOM,
                    0,
                    0
                )
                activity.mEndTimePop
                    .setCurrentItems(hour, minute)
            }

            else -> {
                val startTimeStrX: String =
                    ((activity.binding.tvStartTime as TextView).text.toString())
                val endTimeStrX: String =
                    ((activity.binding.tvEndTime as TextView).text.toString())
                // Both labels must be non-empty. Otherwise the same toast used for an invalid
                // range appears and nothing is sent.
                if (!TextUtils.isEmpty(startTimeStrX) && !TextUtils.isEmpty(endTimeStrX)) {
                    val startSplit: Array<String> = SettingsHelper.findAllMatches(":", startTimeStrX)
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    val endSplit: Array<String> =
                        SettingsHelper.findAllMatches(":", endTimeStrX).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    // A bad start is reported before the end is checked, so at most one error
                    // toast appears per tap.
                    if (startSplit.size != 2) {
                        CommonUtils2.showToastRes(R.string.toast_open_time_error)
                    } else if (endSplit.size != 2) {
                        CommonUtils2.showToastRes(R.string.toast_end_time_error)
                    } else {
                        // Each time is reduced to total minutes for comparison. For example, 08:30
                        // gives 8*60+30 = 510 and 17:45 gives 17*60+45 = 1065.
                        val startHour: Int = Integer.valueOf(startSplit[0]) * 60
                        val startMinute: Int = Integer.valueOf(startSplit[1])
                        val startAllMinute = startHour + startMinute
                        val endHour: Int = Integer.valueOf(endSplit[0]) * 60
                        val endMinute: Int = Integer.valueOf(endSplit[1])
                        val endAllMinute = endHour + endMinute
                        val cameraInfo: CameraInfo? =
                            DeviceManager.getCurrentDevice().cameraInfo
                        // When hasIctStream is true for the view model's detectionType and this
                        // camera, the order check is skipped, so an end at or before the start is
                        // still sent. Otherwise a start of 510 with an end of 510 or less shows a
                        // toast and returns without sending.
                        if (CameraInfoUtils.hasIctStream(
                                activity.getViewModel().detectionType,
                                cameraInfo
                            )
                        ) {
                        } else {
                            if (endAllMinute <= startAllMinute) {
                                CommonUtils2.showToastRes(R.string.toast_time_period_fail)
                                return
                            }
                        }
                        // The label text is re-read and sent as displayed, not rebuilt from the
                        // parsed numbers.
                        val startTime: String =
                            ((activity.binding.tvStartTime as TextView).text.toString())
                        val endTime: String =
                            ((activity.binding.tvEndTime as TextView).text.toString())
                        // The payload is an array holding one object with start_time and
                        // stop_time.
                        val paramsArray: SafeJsonArray = SafeJsonArray()
                        val item: SafeJsonObject = SafeJsonObject()
                        item.put("start_time", startTime)
                        item.put("stop_time", endTime)
                        paramsArray.put(item)
                        val viewModel = activity.getViewModel()
                        val params = paramsArray.toString()
                        // The detection type selects which period slot the device stores
                        if (viewModel.detectionType == 0) {
                            DeviceManager.getCurrentDevice()
                                .setJsonParams(0, params, DetectionTimeCallback(viewModel, 4))
                        } else {
                            DeviceManager.getCurrentDevice()
                                .setJsonParams(1, params, DetectionTimeCallback(viewModel, 5))
                        }
                    }
                } else {
                    CommonUtils2.showToastRes(R.string.toast_time_period_fail)
                }
            }
        }
    }
}
