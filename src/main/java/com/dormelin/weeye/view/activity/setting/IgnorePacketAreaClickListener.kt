/*
 * Handles the buttons of the ignore-packet area screen, with one instance bound to each button
 * through kind. Kind 1 saves the drawn polygons as a JSON array and, for IoT type 3 devices, sends
 * them through IotCloudManager as the device config. Kind 2 turns on polygon editing. Kind 3
 * either prompts the user to enable package detection or clears the polygons of the current frame
 * mode and sends a config for that. The actions on drawn areas run only when the activity's
 * roiApplied is true. They toggle the scan, edit and save icons so that only the next valid step
 * shows.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import app.util.CommonUtils
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.google.android.gms.common.internal.OooOo00
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.UserRequestManager
import app.dispatch6.CallbackDispatcher2
import app.encoding.StringFormatter
import app.json.SafeJsonArray
import app.device.FileLogger
import org.json.JSONArray

/** Click handlers of the ignore-packet area screen; [kind] selects the button. */
class IgnorePacketAreaClickListener(private val activity: IgnorePacketAreaActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 closes the screen without saving anything.
            0 -> {
                activity.finish()
            }

            1 -> {
                // While the save runs, the loading indicator is shown and the tips move to step 2.
                if (activity.roiApplied) {
                    activity.setLoadingVisible(true)
                    activity.updateTips(2)
                    val presenter = activity.videoPresenter
                    val jSONArray = SafeJsonArray()
                    // A paired device saves only its current polygon view, merged with the stored
                    // areas that belong to other views. A single device writes its one polygon
                    // view into the empty array.
                    if (activity.isPairDevice) {
                        activity.videoPresenter
                        val str = DeviceManager.getInstance().deviceParams
                            .devicePacketIgnoreSet
                        // When isEmptyJsonValue reports no stored ignore set, there is nothing to
                        // keep, and the array gets only the current polygons.
                        if (!CommonUtils.isEmptyJsonValue(str)) {
                            // keep the stored areas that do not belong to the polygons of the current view
                            val jsonArray: JSONArray = SafeJsonArray(str, 0)
                            // Every element of the stored array must be a JSON object, because a
                            // null from optJSONObject would throw at optInt. Example: stored v_id
                            // values 3 and 4 with current polygons of vId 3 keep only the v_id 4
                            // entry; savePolygonsToJson then receives that array.
                            val hashSet = HashSet<Int>()
                            val it = activity.currentPolygonView.polygons.iterator()
                            while (it.hasNext()) {
                                hashSet.add(it.next().vId)
                            }
                            val length = jsonArray.length()
                            for (index in 0 until length) {
                                val jsonObject = jsonArray.optJSONObject(index)
                                if (!hashSet.contains(jsonObject.optInt("v_id"))) {
                                    jSONArray.put(jsonObject)
                                }
                            }
                            activity.savePolygonsToJson(activity.currentPolygonView, jSONArray)
                        } else {
                            activity.savePolygonsToJson(activity.currentPolygonView, jSONArray)
                        }
                    } else {
                        activity.savePolygonsToJson(activity.polygonView, jSONArray)
                    }
                    FileLogger.logWarn("tag", "getPolygonRoiString: $jSONArray")
                    val jsonArrayString = jSONArray.toString()
                    val deviceManager = DeviceManager.getInstance()
                    // The presenter, wrapped as kind 11, and the JSON string are handed to
                    // ChimeSongCallback, which becomes the callback of the config request.
                    val presenterCallback = CallbackDispatcher2(presenter, 11)
                    UserRequestManager.getInstance()
                    val iotType = deviceManager.cameraInfo.iotType
                    deviceManager.cameraInfo.awsThingName
                    val snNum = deviceManager.cameraInfo.snNum
                    val chimeSongCallback = ChimeSongCallback(
                        deviceManager,
                        jsonArrayString,
                        presenterCallback,
                        15
                    )
                    // the ignore set is only sent to devices of IoT type 3
                    if (iotType == 3) {
                        val command = OooOo00.OooOO0o("422", jsonArrayString)
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, chimeSongCallback, command)
                    } else {
                        // When no request is sent, the loading indicator shown above is dismissed
                        // here.
                        activity.dismissLoading()
                    }

                    // The save icon is swapped for the scan icon right after the request is
                    // issued, not when it completes.
                    activity.iv_save.visibility = View.GONE

                    activity.iv_scan.visibility = View.VISIBLE
                }
            }

            2 -> {
                if (activity.roiApplied) {
                    // invalidate redraws the views so that edit mode shows at once. The spare view
                    // is switched only for paired devices, and only the save icon stays visible
                    // while editing.
                    activity.polygonView.editMode = true
                    activity.polygonView.invalidate()
                    if (activity.isPairDevice) {
                        activity.polygonViewSpare.editMode = true
                        activity.polygonViewSpare.invalidate()
                    }
                    activity.iv_scan.visibility = View.GONE
                    activity.iv_edit.visibility = View.GONE
                    activity.iv_save.visibility = View.VISIBLE
                    activity.updateTips(1)
                }
            }

            3 -> {
                val deviceAiType = activity.deviceParams?.deviceAiType
                // A null deviceParams or deviceAiType skips the prompt and goes straight to
                // clearing. A known packageEnable other than 1 shows the prompt: its OK opens the
                // AI category settings, and cancel closes this screen.
                if (deviceAiType != null && deviceAiType.packageEnable != 1) {
                    DialogUtils.showTwoButtonConfirmDialog(activity,
                        "",
                        activity.getString(R.string.com_open_package_detection),
                        activity.getString(R.string.com_ok),
                        activity.getString(R.string.com_cancel),
                        IgnorePacketDialogListener(activity, 0),
                        IgnorePacketDialogListener(activity, 1))
                } else {
                    if (activity.roiApplied) {
                        activity.iv_edit.visibility = View.GONE
                        activity.setLoadingVisible(true)
                        activity.updateTips(3)
                        // frameModeType is 0 for a single device. For a paired device, frame mode
                        // 0 maps to 3 and any other frame mode maps to 4. Example: a paired device
                        // with frameMode 1 gives 4, which clears polygonViewSpare and
                        // polygonsTypeFour.
                        val frameModeType =
                            if (activity.isPairDevice) {
                                if (activity.frameMode == 0) 3 else 4
                            } else {
                                0
                            }
                        if (frameModeType == 3) {
                            activity.polygonView.removeAllPolygons()
                            activity.polygonsTypeThree.clear()
                        } else if (frameModeType == 4) {
                            activity.polygonViewSpare.removeAllPolygons()
                            activity.polygonsTypeFour.clear()
                        } else {
                            activity.polygonView.removeAllPolygons()
                            activity.polygons.clear()
                        }
                        // The local polygons are already cleared before the request is built, so
                        // the view stays empty whatever the request's outcome. The reply goes to
                        // SettingRequestCallback kind 4.
                        val json = StringFormatter.mapOf(frameModeType, "v_id")
                        DeviceManager.getInstance()
                        val cameraInfo = activity.videoPresenter.cameraInfo
                        val jsonString = json.toString()
                        val requestCallback = SettingRequestCallback(activity, 4)
                        val command = OooOo00.OooOO0o("874", jsonString)
                        IotCloudManager.getInstance()
                            .setDeviceConfigChecked(cameraInfo, cameraInfo.snNum, requestCallback, command)
                    }
                }
            }

            4 -> {
                // Kind 4 only moves the tips to step 3 and sends nothing to the device.
                activity.updateTips(3)
            }

            5 -> {
                // Kind 5 selects frame mode 0, and any other unlisted kind selects frame mode 1.
                activity.selectFrameMode(0)
            }

            else -> {
                activity.selectFrameMode(1)
            }
        }
    }

}
