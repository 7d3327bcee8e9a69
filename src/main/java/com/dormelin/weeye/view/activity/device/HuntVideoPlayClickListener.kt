/*
 * Routes clicks from HuntVideoPlayActivity's controls to actions chosen by the actionType fixed at
 * construction, working directly on the activity's fields and its playController. The branches
 * toggle the camera tools layout, switch tabs, open the service plan and map pages with camera
 * info in a Bundle, and show the filter dialog, the date picker and the temperature popup. The
 * filter dialog and the temperature popup are created on first click and kept on the activity.
 * Later clicks reuse them and only refresh their state before showing them.
 */
package com.dormelin.weeye.view.activity.device

import android.os.Bundle
import android.view.View
import app.alarm.ui.FilterBounds
import app.alarm.ui.FilterOption
import app.alarm.ui.MessageTypeSelectDialog
import app.popup.TemperatureUnitPopup
import com.dormelin.weeye.view.activity.device.PlaybackActionHandler as PickerCallback
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity
import com.dormelin.weeye.view.activity.setting.map.MapLocationActivity
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity
import java.util.ArrayList

// Click handlers for HuntVideoPlayActivity, selected by actionType
class HuntVideoPlayClickListener(private val activity: HuntVideoPlayActivity, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // Toggle the camera tools panel
                activity.isCameraToolsHidden = !activity.isCameraToolsHidden
                // After the flip, true shows the tools panel with layout weight 1 and collapses
                // vp_single_play to weight 0, while false hides the panel and gives the weight
                // back to vp_single_play, so only one of the two holds the space.
                if (activity.isCameraToolsHidden) {
                    activity.rlCameraTools?.visibility = View.VISIBLE
                    HuntVideoPlayActivity.setLinearWeight(activity.rlCameraTools, 1.0f)
                    HuntVideoPlayActivity.setLinearWeight(activity.vp_single_play, 0.0f)
                } else {
                    activity.rlCameraTools?.visibility = View.GONE
                    HuntVideoPlayActivity.setLinearWeight(activity.rlCameraTools, 0.0f)
                    HuntVideoPlayActivity.setLinearWeight(activity.vp_single_play, 1.0f)
                }
            }
            1 -> {
                // Switches to tab index 1; action 8 switches to index 2 the same way.
                activity.selectTab(1, false)
            }
            2 -> {
                // Open Hunting4gServicePlan2Activity
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", activity.playController.cameraInfo)
                bundle.putInt("servicePackageType", 2)
                bundle.putSerializable("cameraInfo", activity.playController.cameraInfo)
                bundle.putBoolean("formSetting", true)
                activity.startActivityWithBundle(Hunting4gServicePlan2Activity::class.java, bundle)
            }
            3 -> {
                // Without camera info on playController the click does nothing.
                if (activity.playController.cameraInfo != null) {
                    // The dialog is built only once and cached in popupHolder. It starts with
                    // selection -1 and empty lists, then gets event items from loadDetectResults
                    // and message items from loadAiResults, each loaded just before its list is
                    // read.
                    if (activity.popupHolder == null) {
                        activity.popupHolder = MessageTypeSelectDialog(activity,
                            true, PickerCallback(activity, 3))
                        activity.popupHolder!!.applySelection(-1, ArrayList(), ArrayList())
                        val picker = activity.popupHolder
                        if (picker != null) {
                            activity.playController.loadDetectResults()
                            picker.setEventItems(activity.playController.detectedObjects as List<FilterBounds?>)
                        }
                        if (activity.popupHolder != null) {
                            activity.playController.loadAiResults()
                            activity.popupHolder!!.setMessageItems(activity.playController.aiResults as ArrayList<FilterOption>)
                        }
                    }
                    // Each time the dialog is not already open, it is reseeded with
                    // playController's selectedFilter and objectList before show, so it reflects
                    // the current filter and not the state from when it was built.
                    if (activity.popupHolder != null && !activity.popupHolder!!.isShowing) {
                        val picker = activity.popupHolder
                        val lastVideoId = activity.playController.selectedFilter
                        val objectList = activity.playController.objectList
                        picker!!.applySelection(lastVideoId, objectList as ArrayList<Int>, ArrayList())
                        activity.popupHolder?.show()
                    }
                }
            }
            4 -> {
                activity.playController.showDatePickerFullscreen(activity.playState)
            }
            5 -> {
                // mapLoaded is set before leaving the page, and the camera info here comes from
                // the DeviceManager singleton, not from playController.
                activity.mapLoaded = true
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", app.callback11.DeviceManager.getInstance().cameraInfo)
                activity.startPage(MapLocationActivity::class.java, bundle)
            }
            6 -> {
                // Temperature unit popup
                val popup = activity.mapReadyListener
                if (popup == null) {
                    // On first use the popup is built with the current tempUnit and given a
                    // UnitSelectCallback, which saves the chosen unit and dismisses this popup.
                    val newPopup = TemperatureUnitPopup(activity, activity.tempUnit)
                    newPopup.onUnitChanged = UnitSelectCallback(activity, newPopup)
                    activity.mapReadyListener = newPopup
                } else {
                    // A reused popup is resynced with tempUnit, which may have changed since it
                    // was last shown, and its text colours are redrawn to match.
                    popup.currentUnit = activity.tempUnit
                    popup.updateTextColors()
                }
                // The popup drops down anchored to the clicked view.
                activity.mapReadyListener?.showAsDropDown(view)
            }
            7 -> {
                // Open Hunting4gServicePlan2Activity
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", activity.playController.cameraInfo)
                bundle.putInt("servicePackageType", 2)
                bundle.putBoolean("formSetting", true)
                activity.startActivityWithBundle(Hunting4gServicePlan2Activity::class.java, bundle)
            }
            8 -> {
                activity.selectTab(2, false)
            }
            9 -> {
                activity.refreshTools()
            }
            10 -> {
                activity.onDoorStateChanged(false)
            }
            11 -> {
                activity.onPtzStateChanged(false)
            }
            12 -> {
                // map sign add page
                activity.mapLoaded = true
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", app.callback11.DeviceManager.getInstance().cameraInfo)
                activity.startPage(MapSignAddActivity::class.java, bundle)
            }
            else -> {
                // Any actionType without its own branch, including negative values, opens the map
                // location page the same way as action 5.
                activity.mapLoaded = true
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", app.callback11.DeviceManager.getInstance().cameraInfo)
                activity.startPage(MapLocationActivity::class.java, bundle)
            }
        }
    }
}
