/*
 * Runs one UI or device step, chosen by taskType, on the object passed as target, so a single
 * Runnable class serves many jobs. Each branch casts target, and often that object's target,
 * holder or delegate, to the exact type its case expects. A taskType paired with the wrong target
 * throws ClassCastException when run. Most branches close a loading state, show a toast or failure
 * view, or hand a request back to a presenter after a callback returns. Values 4 and 16 have no
 * case of their own and fall into the else branch, which starts the live preview.
 */
package app.device.callbacks

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.fenrofen.device.databinding.ActivityJingleMsgBinding
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.zaldavo.CameraPlayPresenter
import app.zaldavo.DeviceConnectListener
import app.zaldavo.PlayVideoControlMode
import app.zaldavo.PreviewStatusListener
import app.callback11.CallbackDispatcher6
import app.callback11.DeviceManager
import app.callback11.HandlerCallback
import app.callback5.MultiListener
import app.callback8.CallbackAdapter
import app.camera.dispatch.CallbackDispatcher
import app.chime.ChimeSdFormatPresenter
import app.device.CameraInfoUtils
import app.device.name.DateSeekTask
import dispatch6.EnableCallback as ActivityTask
import app.dispatch6.DeviceUpgradePresenter
import app.dispatch6.DeviceUpgradePresenter2
import app.dispatch6.EventItemFragment
import app.dispatch6.SdCardSettingFragment
import app.util5.BatteryTask
import app.nvr.settings.ProgressForwarder
import app.dispatch7.CallbackDispatcher as PreviewCallback
import app.callback3.CallbackRouter
import app.bridge.AlarmModeCallback
import tools.DeviceUtils
import app.util.CommonUtils2
import app.ui.binding2.PlayerPanelBinding
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DeferredActionTask
import com.fenrofen.device.hunting.view.HuntDeviceNameActivity
import com.fenrofen.device.hunting.view.HuntPlayBackActivity
import com.fenrofen.device.hunting.view.MoreChooseOneActivity
import com.fenrofen.device.jingle.ui.JingleMsgActivity
import com.fenrofen.device.nvr.MultiWatchPositionActivity
import com.fenrofen.device.nvr.NvrDiskInfoActivity
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.service.PreviewService
import com.dormelin.weeye.view.activity.setting.DismissDialogListener
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity

class UiActionRunnable(private val target: Any, private val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val jingleDevice = target as CameraInfo
                // Only power-managed devices are woken (as DeviceManager's own info refreshes
                // wake them), so the video opens on an awake device.
                if (CameraInfoUtils.isPowerManaged(jingleDevice)) {
                    DeviceManager.getInstance().remoteWakeUp(
                        jingleDevice.deviceID,
                        BatteryTask(20)
                    )
                }
            }

            // Type 1 expects a DateSeekTask whose activity is a HuntDeviceNameActivity; the
            // loading indicator is closed before the failure toast appears.
            1 -> {
                val tempTask = target as DateSeekTask
                val tmp = tempTask.activity as HuntDeviceNameActivity
                tmp.dismissLoading()
                tmp.showToast(R.string.toast_setting_fail)
            }

            // Type 2 re-enables the play button of the HuntPlayBackActivity held by the
            // dispatcher.
            2 -> {
                val resultMainThread = target as CallbackDispatcher
                val activity = resultMainThread.target as HuntPlayBackActivity
                activity.playBtn.isEnabled = true
            }

            // Type 3 hides the playback controls only while the activity is alive and still on its
            // first video load; a finishing activity or a later load returns at once.
            3 -> {
                val taskType = target as DeferredActionTask
                val act = taskType.target as HuntPlayBackActivity
                if (act.isFinishing || !act.firstLoadVideo) return
                act.controlTools.visibility = View.GONE
                if (act.loadingView.visibility == View.GONE && act.refreshIcon.visibility == View.GONE) {
                    act.playCheckBox.visibility = View.GONE
                } else {
                    act.playCheckBox.visibility = View.GONE
                }
            }


            // Types 5 through 10 all close the loading dialog of a MoreChooseOneActivity and
            // differ only in which callback wrapper holds that activity as its target.
            5 -> {
                val param = target as app.device.control.CallbackDispatcher
                val moreActivity = param.target as MoreChooseOneActivity

                moreActivity.dismissLoading()
            }

            6 -> {
                val deviceConfigCallback = target as CallbackAdapter
                val activity = deviceConfigCallback.target as MoreChooseOneActivity
                activity.dismissLoading()
            }

            7 -> {
                val `object` = target as MultiListener
                val tmp = `object`.target as MoreChooseOneActivity
                tmp.dismissLoading()
            }

            8 -> {
                val listenerImp = target as CallbackRouter
                val tmp = listenerImp.target as MoreChooseOneActivity
                tmp.dismissLoading()
            }

            9 -> {
                val deviceModel = target as AlarmModeCallback
                val choiceActivity = deviceModel.target as MoreChooseOneActivity
                choiceActivity.dismissLoading()
            }

            10 -> {
                val task = target as maps.delegate.CallbackDispatcher
                val act = task.target as MoreChooseOneActivity
                act.dismissLoading()
            }

            // Type 11 closes loading and then shows a message dialog with the language-switch tip
            // and an OK button whose listener is DismissDialogListener(26).
            11 -> {
                val m = target as CallbackDispatcher
                val act = m.target as MoreChooseOneActivity
                act.dismissLoading()
                val context: Context = m.target as MoreChooseOneActivity
                CommonUtils2.createMessageDialog(
                    context,
                    context.getString(R.string.alert_tips),
                    act.getString(R.string.device_prtp_language_switch_tip),
                    act.getString(R.string.com_ok),
                    DismissDialogListener(26),
                    null, null,
                    true
                )
            }

            // Type 12 shows the empty-state view of a JingleMsgActivity; its binding must be an
            // ActivityJingleMsgBinding for the cast to hold.
            12 -> {
                val jingleCallback = target as JingleMsgActivity
                (jingleCallback.binding as ActivityJingleMsgBinding).vEmpty.visibility = View.VISIBLE
            }

            // Type 13 shows the success toast on a MultiWatchPositionActivity.
            13 -> {
                val holder = target as MultiWatchPositionActivity
                holder.showToast(R.string.toast_set_success)
            }

            // Type 14 sends message 1001 to the activity's handler30, so that handler's own code
            // does the work on its looper.
            14 -> {
                val sdCardSettingActivity = target as NvrDiskInfoActivity
                sdCardSettingActivity.handler30.sendEmptyMessage(1001)
            }

            // Type 15 makes the ImageView square by using its current width as both width and
            // height; a 120 px wide view, for example, becomes 120 by 120. The width is zero until
            // layout has run, and the cast needs a LinearLayout parent.
            15 -> {
                val mActivity = target as ImageView
                val map = mActivity.width
                val layoutParams = mActivity.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = map
                layoutParams.height = map
                mActivity.layoutParams = layoutParams
            }


            17 -> {
                val task = target as ReceptacleCountdownActivity
                // 获取约束参数
                val constraintSet = ConstraintSet()
                // 复制当前约束
                constraintSet.clone((task.binding as PlayerPanelBinding).contentLayout)
                // The recycler view's top margin is the header height left after the subtitle and
                // title. A 300 px header with a 40 px subtitle and a 60 px title gives 200 px.
                // measuredHeight is zero before measurement, so this needs to run after layout.
                val paddingP =
                    (task.binding as PlayerPanelBinding).headerLayout.measuredHeight - (task.binding as PlayerPanelBinding).subtitleText.measuredHeight - (task.binding as PlayerPanelBinding).titleText.measuredHeight
                constraintSet.setMargin((task.binding as PlayerPanelBinding).recyclerView.id, ConstraintSet.TOP, paddingP)
                // 根据当前约束布置子view的位置
                constraintSet.applyTo((task.binding as PlayerPanelBinding).contentLayout)
            }

            // Types 18 and 21 call back into their upgrade presenter with argument 1; they differ
            // only in the presenter class.
            18 -> {
                val info = target as DeviceUpgradePresenter
                info.requestDeviceUpgrade(1)
            }

            // Type 19 posts message 2007 to the handler of the SdCardSettingFragment held as the
            // dispatcher's delegate.
            19 -> {
                val sdCardSettingActivity = target as CallbackDispatcher6
                (sdCardSettingActivity.delegate as SdCardSettingFragment).handler.sendEmptyMessage(2007)
            }

            20 -> {
                val progressForwarder = target as ProgressForwarder
                val activity = progressForwarder.target as SdCardSettingFragment
                // Asks again for the format progress, with a new ProgressForwarder of type 2 for
                // the same fragment.
                DeviceManager.getInstance().formatSdCard(ProgressForwarder(activity, 2))
            }

            21 -> {
                val deviceUpgradePresenter2 = target as DeviceUpgradePresenter2
                deviceUpgradePresenter2.requestUpgrade(1)
            }

            // Type 22 opens the device through the listener's owner.
            22 -> {
                val factory = target as DeviceConnectListener
                factory.owner.openDevice()
            }

            // Types 23 and 24 both stop playback on videoMode but take different target types,
            // CameraPlayPresenter and PlayVideoControlMode.
            23 -> {
                val mode = target as CameraPlayPresenter
                mode.videoMode.stopPlayback()
            }

            24 -> {
                val cameraPlayPresenter = target as PlayVideoControlMode
                cameraPlayPresenter.videoMode.stopPlayback()
            }

            25 -> {
                val presenter = target as ProgressForwarder
                val chimeSdFormatPresenter = presenter.target as ChimeSdFormatPresenter
                val pollSubscriber = chimeSdFormatPresenter.pollTask
                // The poll task is cancelled before the failure view so no further poll result
                // overwrites it. The delayed task may be null and is only cancelled if present.
                DeviceUtils.dispose(pollSubscriber)
                chimeSdFormatPresenter.activity.showFormatFailed()
                val delayedSubscriber = chimeSdFormatPresenter.delayedTask
                if (delayedSubscriber != null) {
                    DeviceUtils.dispose(delayedSubscriber)
                }
            }

            // Type 26 reaches the ChimeSdFormatPresenter through the router's managerRef and shows
            // the SD read failure on its activity.
            26 -> {
                val presenter = target as app.zaldavo.CallbackRouter
                val chimeSdFormatPresenter = presenter.managerRef as ChimeSdFormatPresenter
                chimeSdFormatPresenter.activity.showGetSdFailed()
            }

            // Type 27 needs the fragment to be attached to a ChimeVersionActivity; a detached
            // fragment has a null activity, and the non-null cast then fails.
            27 -> {
                val handler = target as HandlerCallback
                val fragment = handler.holder as EventItemFragment
                val activity = fragment.activity as ChimeVersionActivity
                activity.showUpdateFailed()
            }

            // Type 28 starts device control on the PreviewService.
            28 -> {
                val previewService = target as PreviewService
                previewService.startDeviceControl()
            }

            else -> {
                // The default case is reached by 4, 16, values above 28 and negatives. target must
                // be an ActivityTask holding a PreviewService. The step resets reconnectCount and
                // raises the surface above its siblings, and it starts the preview only when both
                // the surface and the device controller exist.
                val taskType = target as ActivityTask
                val previewService = taskType.target as PreviewService
                previewService.reconnectCount = 0
                val surfaceView = previewService.surfaceView
                if (surfaceView != null) {
                    surfaceView.bringToFront()
                    val controller = previewService.deviceController
                    if (controller != null) {
                        // As every player does once connected (the playback's 4097), noise
                        // suppression goes on before the stream starts.
                        controller.setNoiseSuppression(1)
                        // The stream id is read from a private preferences file under snNum plus
                        // "extend", with the device's default stream id as fallback. For example,
                        // snNum "A1" reads key "A1extend". parseInt throws NumberFormatException
                        // if the stored string is not a number.
                        val sp: SharedPreferences = previewService.getSharedPreferences(
                            "videoType_Preference",
                            Context.MODE_PRIVATE
                        )
                        val defaultValue: String =
                            CommonUtils2.getDefaultStreamId(previewService.cameraInfo)
                        val extend: Int = Integer.parseInt(
                            sp.getString(
                                previewService.cameraInfo.snNum + "extend",
                                defaultValue
                            )
                        )
                        // Preview results go to PreviewCallback type 0 and status changes to
                        // PreviewStatusListener type 5, and both hold the service.
                        controller.startPreview(
                            previewService.surfaceView, extend,
                            PreviewCallback(previewService, 0),
                            PreviewStatusListener(previewService, 5)
                        )
                    }
                }
            }
        }
    }
}
