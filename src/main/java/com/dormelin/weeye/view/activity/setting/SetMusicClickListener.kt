/*
 * Handles three clicks on the multi-device deployment time screen, chosen by mode: 0 opens the
 * start time picker, 1 opens the end time picker, and any other mode validates both times and
 * sends them to the device. The picker modes read the matching text view, take the two parts
 * findAllMatches returns for ":", and preselect them as hour and minute. The save mode converts
 * both texts to minutes and writes them as one deployment period onto the matching entries of the
 * view model's pair config list. It then serializes that whole list to JSON and hands it to
 * DeviceManager. All state lives in the activity, its binding and SetMultiViewModel.
 */
package com.dormelin.weeye.view.activity.setting

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.PairConfigBean
import app.util.CommonUtils2
import app.callback11.DeviceManager
import app.callback11.SettingsHelper
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.core.GsonUtil
import app.device.CameraInfoUtils as DeviceCapabilities
import app.device.FileLogger

class SetMusicClickListener(private val activity: DeploymentTimeForMultiActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                // A tap while this picker is already open does nothing.
                if (!this.activity.mStartTimePop.isShowing) {
                    val timeStr =
                        (activity.binding.tvStartTime as TextView).text.toString()
                    var hour = 0
                    var minute = 0
                    // Empty text, or text that does not give exactly two parts once trailing empty
                    // ones are dropped, leaves the picker at hour 0, minute 0. For example, parts
                    // 08 and 30 preselect hour 8, minute 30.
                    if (!TextUtils.isEmpty(timeStr)) {
                        val timeTmp =
                            SettingsHelper.findAllMatches(":", timeStr).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (timeTmp.size == 2) {
                            hour = timeTmp[0].toInt()
                            minute = timeTmp[1].toInt()
                        }
                    }
                    this.activity.mStartTimePop.showAtLocation(
                        this.activity.binding.tvStartTime as TextView?,
                        80,
                        0,
                        0
                    )
                    // The preselection is applied every time the picker opens, so it follows
                    // whatever tvStartTime shows at that moment.
                    this.activity.mStartTimePop.setCurrentItems(hour, minute)
                }
            }

            1 -> {
                // Same steps as mode 0, using the end time picker and tvEndTime.
                if (!this.activity.mEndTimePop.isShowing) {
                    val timeStr =
                        (activity.binding.tvEndTime as TextView).text.toString()
                    var hour = 0
                    var minute = 0
                    if (!TextUtils.isEmpty(timeStr)) {
                        val timeTmp =
                            SettingsHelper.findAllMatches(":", timeStr).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (timeTmp.size == 2) {
                            hour = timeTmp[0].toInt()
                            minute = timeTmp[1].toInt()
                        }
                    }
                    this.activity.mEndTimePop.showAtLocation(
                        this.activity.binding.tvEndTime as TextView?,
                        80,
                        0,
                        0
                    )
                    this.activity.mEndTimePop.setCurrentItems(hour, minute)
                }
            }

            else -> {
                val startTimeStr =
                    (activity.binding.tvStartTime as TextView).text.toString()
                val stopTimeStr =
                    (activity.binding.tvEndTime as TextView).text.toString()
                // Each failed check shows its own toast and returns before anything is built or
                // sent.
                if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(stopTimeStr)) {
                    CommonUtils2.showToastRes(R.string.toast_time_period_fail)
                    return
                }
                var startTimeTmp =
                    SettingsHelper.findAllMatches(":", startTimeStr).dropLastWhile { it.isEmpty() }.toTypedArray()
                var stopTimeTmp =
                    SettingsHelper.findAllMatches(":", stopTimeStr).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (startTimeTmp.size != 2) {
                    CommonUtils2.showToastRes(R.string.toast_open_time_error)
                    return
                }
                if (stopTimeTmp.size != 2) {
                    CommonUtils2.showToastRes(R.string.toast_end_time_error)
                    return
                }
                // Both times become minutes since midnight; for example, 08:30 gives 8 * 60 + 30 =
                // 510.
                val start = startTimeTmp[0].toInt() * 60 + startTimeTmp[1].toInt()
                val stop = stopTimeTmp[0].toInt() * 60 + stopTimeTmp[1].toInt()
                val cameraInfo = DeviceManager.getInstance().cameraInfo
                // The stop time must be later than the start time unless hasIctStream(1,
                // cameraInfo) is true. In that case an equal or earlier stop, such as 22:00 to
                // 06:00 (1320 to 360), is accepted.
                if (!DeviceCapabilities.hasIctStream(1, cameraInfo) && stop <= start) {
                    CommonUtils2.showToastRes(R.string.toast_time_period_fail)
                    return
                }
                val startStr =
                    (activity.binding.tvStartTime as TextView).text.toString()
                val stopStr =
                    (activity.binding.tvEndTime as TextView).text.toString()
                // The JSON array is built with exactly one object and read straight back, so
                // deploymentList always holds a single period carrying the texts unchanged.
                val array = SafeJsonArray()
                val `object` = SafeJsonObject()
                `object`.put("start_time", startStr)
                `object`.put("stop_time", stopStr)
                array.put(`object`)
                val deploymentList =
                    java.util.ArrayList<PairConfigBean.SmartDetDeploymentTimeDTO>()
                for (i in 0 until array.length()) {
                    val objectTmp = array.getJSONObject(i)
                    val deploymentDTO = PairConfigBean.SmartDetDeploymentTimeDTO()
                    deploymentDTO.startTime = objectTmp.optString("start_time")
                    deploymentDTO.stopTime = objectTmp.optString("stop_time")
                    deploymentList.add(deploymentDTO)
                }
                val viewModel: SetMultiViewModel = this.activity.viewModel
                val json: String
                val pairConfigList =
                    viewModel.getPairConfigList() as java.util.ArrayList<PairConfigBean>
                // The camera decides which entries get the period. With Bfc2 data, it is the
                // entries whose vId matches deviceParams, and none when deviceParams is null.
                // Otherwise it is removableId when position is 0 and fixedId for any other
                // position. Every matching entry receives the same list object.
                if (DeviceCapabilities.hasBfc2Data(viewModel.cameraInfo)) {
                    val camera2 = viewModel.deviceParams
                    if (camera2 != null) {
                        for (bean in pairConfigList) {
                            if (bean.vId == camera2.getvId()) {
                                bean.smartDetDeploymentTimeDTO = deploymentList
                            }
                        }
                    }
                } else if (viewModel.position == 0) {
                    for (bean in pairConfigList) {
                        if (bean.vId == viewModel.removableId) {
                            bean.smartDetDeploymentTimeDTO = deploymentList
                        }
                    }
                } else {
                    for (bean in pairConfigList) {
                        if (bean.vId == viewModel.fixedId) {
                            bean.smartDetDeploymentTimeDTO = deploymentList
                        }
                    }
                }
                // Each entry, and then the final JSON, is written through the error log after the
                // update.
                for (bean in pairConfigList) {
                    FileLogger.logError(
                        "SetMultiViewModel",
                        "after getPairConfigParamsList = $bean"
                    )
                }
                // The whole list is serialized, not just the changed entries, so entries that did
                // not match are sent as they are.
                json = GsonUtil.toJson(pairConfigList)
                FileLogger.logError("SetMultiViewModel", "after json = $json")
                // The callback's mode 6 selects how SettingResultCallback handles the reply to
                // this save.
                DeviceManager.getInstance().queryNewFeedPlan(json, SettingResultCallback(viewModel, 6))
            }
        }
    }
}
