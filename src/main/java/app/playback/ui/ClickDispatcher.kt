/*
 * A single click listener that stores an owner object and a case number, and on each click casts
 * the owner to the type that case expects and runs that case's action. The actions toggle a scan
 * torch, open a payment web page, dismiss dialogs, popups and guide views, or forward to the
 * playControlImp of a playback or feeder control view. Because caseId is fixed at construction,
 * each view needs its own instance. If target does not match the type for its caseId, the click
 * throws ClassCastException. Several cases read view.tag as a non-null Boolean, so those views
 * must carry a Boolean tag or the click throws.
 */
package app.playback.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import app.device.FileLogger
import app.dialog2.DeleteDeviceDialog
import app.dialog2.DismissableDialog
import app.guide.NextPageComponent
import app.guide.SkipComponent
import app.popup.DevicePickerPopup
import app.popup.LinkagePickerPopup
import app.popup.MenuPopupWindow
import app.ui.adapter.CustomAiAdapter2
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.StorageManager
import com.fenrofen.base.view.widget.playcontrolview.AlarmEventView
import com.fenrofen.base.view.widget.playcontrolview.BellIntercomView
import com.fenrofen.base.view.widget.playcontrolview.CalendarOpenView
import com.fenrofen.base.view.widget.playcontrolview.ChimeReminderView
import com.fenrofen.base.view.widget.playcontrolview.CloseCamera
import com.fenrofen.base.view.widget.playcontrolview.DeleteSdRecordView
import com.fenrofen.base.view.widget.playcontrolview.DownloadSdRecordView
import com.fenrofen.base.view.widget.playcontrolview.DownloadVideoView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedAddMealView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedBellIntercomView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedCallPetView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedFeedSetView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedLightSwitchView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedPictureVideoView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedPlayBackView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedPtzControlView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedRecordVideoView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedScreenshotView
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedWatchPlateView

/** Routes a click to the handler selected by [caseId]; [target] is the object that owns the clicked view. */
class ClickDispatcher(
    val target: Any,
    val caseId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Numbers 3, 4 and anything above 28 have no branch of their own and fall to the
        // DownloadVideoView branch at the end.
        when (caseId) {
            0 -> {
                val activity = target as BaseScanActivity
                val controller = activity.scanController
                if (controller != null) {
                    // The new torch state is the opposite of the current one, and the light view's
                    // selected state copies it: torch off gives enableTorch(true) and selected
                    // true. With no scanController, the click does nothing.
                    val toggled = !controller.isTorchEnabled()
                    controller.enableTorch(toggled)
                    activity.scanLightView?.setSelected(toggled)
                }
            }

            1 -> {
                val adapter = target as CustomAiAdapter2
                // The URL is a path plus "#" plus a route, giving
                // "/html/payment/dist/index.html#/AISpiritEyePlan"; deviceId is read from the
                // adapter at click time, not when the listener is built.
                val args = Bundle().apply {
                    putString(
                        "webUrl",
                        "/html/payment/dist/index.html" + "#" + "/AISpiritEyePlan"
                    )
                    putString("path", CommonUtils2.getUserLabel())
                    putString("deviceId", adapter.selectedId)
                }
                CommonUtils3.navigateWithBundle(
                    args,
                    "/app/activity/discount/webview"
                )
            }

            2 -> {
                val dialog = target as DismissableDialog
                // When isFastClick reports a repeat click, the dialog neither dismisses nor
                // navigates.
                if (!CommonUtils3.isFastClick()) {
                    dialog.dismiss()
                    CommonUtils3.navigate("/app/main/activity")
                }
            }

            5 -> {
                val nextPage = (target as NextPageComponent)
                nextPage.guideView?.dismiss()
            }

            6 -> {
                val skip = target as SkipComponent
                // onSkip runs before the guide is dismissed, and either may be absent without
                // stopping the other.
                skip.onSkip?.run()
                skip.guideView?.dismiss()
            }

            7 -> {
                val dialog = target as DeleteDeviceDialog
                dialog.dismiss()
            }

            8 -> {
                val menu = target as MenuPopupWindow
                // The same clicked view is passed on, so the fragment has to tell the menu items
                // apart from the view itself.
                menu.fragment.onClick(view)
            }

            9 -> {
                val picker = target as LinkagePickerPopup
                picker.dismiss()
            }

            10 -> {
                val picker = target as DevicePickerPopup
                picker.dismiss()
            }

            11 -> {
                val rootView = target as FeedAddMealView
                val viewId = FeedAddMealView.DEFAULT_STATE
                rootView.playControlImp?.onAddMeal()
            }

            12 -> {
                val rv = target as FeedBellIntercomView
                val viewId = FeedBellIntercomView.INITIAL_STATE
                val isSelected = view.tag as Boolean
                // When opening (tag false), isRecording2 decides whether the state flips; when
                // closing (tag true), stopNightColor runs and the flip always happens; with no
                // controller it always flips. Example: tag false and isRecording2 false leaves
                // talk and the icon unchanged.
                val toggled = if (rv.playControlImp != null) {
                    FileLogger.logWarn("PrtpDeviceController", "isOpen:$isSelected")
                    if (!isSelected) {
                        rv.playControlImp!!.isRecording2()
                    } else {
                        rv.playControlImp!!.stopNightColor()
                        true
                    }
                } else true
                if (toggled) {
                    // Talk and the icon are set to the inverse of the tag, so closing clears them.
                    rv.talk = !isSelected
                    rv.updateTalkIcon(true, !isSelected)
                }
            }

            13 -> {
                val rootView = target as FeedCallPetView
                val viewId = FeedCallPetView.DEFAULT_STATE
                rootView.playControlImp?.onCallStart()
            }

            14 -> {
                val rootView = target as FeedFeedSetView
                val viewId = FeedFeedSetView.DEFAULT_STATE
                rootView.playControlImp?.onFeedSelected(0)
            }

            15 -> {
                val rootView = target as FeedLightSwitchView
                val viewId = FeedLightSwitchView.INITIAL_STATE
                val isOn = view.tag as Boolean
                // open is set to the inverse of the tag even when there is no controller. Example:
                // tag true gives open false, which is what the log line prints before onSwipeEnd.
                rootView.open = !isOn
                if (rootView.playControlImp != null) {
                    FileLogger.logWarn("PrtpDeviceController", "setPetLight:${rootView.open}")
                    rootView.playControlImp!!.onSwipeEnd()
                }
            }

            16 -> {
                val rootView = target as FeedPictureVideoView
                val viewId = FeedPictureVideoView.DEFAULT_STATE
                rootView.playControlImp?.stopPicture()
            }

            17 -> {
                val rootView = target as FeedPlayBackView
                val viewId = FeedPlayBackView.DEFAULT_STATE
                rootView.playControlImp?.onPlayBackSdStart()
            }

            18 -> {
                val rootView = target as FeedPtzControlView
                val viewId = FeedPtzControlView.DEFAULT_STATE
                rootView.playControlImp?.stopPtz()
            }

            19 -> {
                val rootView = target as FeedRecordVideoView
                // On API 30 and above recording toggles at once; on 29 and below it toggles only
                // when requestStoragePermissions returns true, so a refused request leaves the
                // recording state unchanged.
                if (Build.VERSION.SDK_INT > 29) {
                    val viewId = FeedRecordVideoView.INITIAL_STATE
                    rootView.toggleRecordVideoState(view)
                } else if (StorageManager.requestStoragePermissions(rootView.hostContext)) {
                    rootView.toggleRecordVideoState(view)
                }
            }

            20 -> {
                val rootView = target as FeedScreenshotView
                // Same version gate as the recording case, applied to the screenshot.
                if (Build.VERSION.SDK_INT > 29) {
                    val viewId = FeedScreenshotView.INITIAL_STATE
                    rootView.playControlImp?.onScreenshot()
                } else if (StorageManager.requestStoragePermissions(rootView.hostContext)) {
                    rootView.playControlImp?.onScreenshot()
                }
            }

            21 -> {
                val rootView = target as FeedWatchPlateView
                val viewId = FeedWatchPlateView.DEFAULT_STATE
                rootView.playControlImp?.onWatchPlate()
            }

            22 -> {
                val rootView = target as AlarmEventView
                val viewId = AlarmEventView.DEFAULT_TYPE2
                rootView.playControlImp?.stopPlayBackSd()
            }

            23 -> {
                val rv = target as BellIntercomView
                val isSelected = view.tag as Boolean
                // Same decision as case 12: only opening with isRecording2 false leaves the state
                // alone; otherwise talking and the style take the inverse of the tag.
                val toggled = if (rv.playControlImp != null) {
                    FileLogger.logWarn("PrtpDeviceController", "isOpen:$isSelected")
                    if (!isSelected) {
                        rv.playControlImp!!.isRecording2()
                    } else {
                        rv.playControlImp!!.stopNightColor()
                        true
                    }
                } else true
                if (toggled) {
                    rv.talking = !isSelected
                    rv.updateStyle(true, !isSelected)
                }
            }

            24 -> {
                val rootView = target as CalendarOpenView
                val viewId = CalendarOpenView.DEFAULT_TYPE3
                rootView.playControlImp?.stopPlayBackCloud()
            }

            25 -> {
                val rootView = target as ChimeReminderView
                val viewId = ChimeReminderView.DEFAULT_TYPE4
                val isSelected = view.tag as Boolean
                // The style flips before the controller call and also when there is no controller.
                rootView.updateCharmStyle(true, !isSelected)
                rootView.playControlImp?.stopTimeLapse()
            }

            26 -> {
                val rootView = target as CloseCamera
                val viewId = CloseCamera.DEFAULT_TYPE5
                val isSelected = view.tag as Boolean
                if (rootView.playControlImp != null) {
                    // The controller gets the inverse of the tag as the new state; the style below
                    // is updated even with no controller, so the icon can change without the
                    // camera state changing.
                    rootView.playControlImp!!.onRecordToggle(!isSelected)
                }
                rootView.updateStyle(true, !isSelected)
            }

            27 -> {
                val rootView = target as DeleteSdRecordView
                val viewId = DeleteSdRecordView.DEFAULT_TYPE6
                rootView.playControlImp?.deleteSdRecord()
            }

            28 -> {
                val rootView = target as DownloadSdRecordView
                val viewId = DownloadSdRecordView.DEFAULT_TYPE7
                rootView.playControlImp?.downloadSdRecord()
            }

            else -> {
                // Catch-all for every caseId not matched above, so a listener built with an unused
                // number behaves as the download-video button.
                val rootView = target as DownloadVideoView
                val viewId = DownloadVideoView.DEFAULT_TYPE8
                rootView.playControlImp?.onPageReset()
            }
        }
    }

}
