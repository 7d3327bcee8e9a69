/*
 * Runs one delayed action on a timer thread, choosing it by kind and casting target to the type
 * that kind expects, so creators must pair them or run throws ClassCastException. Several kinds
 * log and post a refresh result through CommonHelper on the EventBus default instance; kind 2 also
 * collects master device types to request discounts. The other kinds reach the UI indirectly,
 * through runOnUiThread, a Handler message or LiveData.postValue, since run is not on the main
 * thread.
 */
package app.cloud.callback

import android.os.Message

import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsPaySuccessActivity
import com.dormelin.weeye.view.activity.cloud.web.ThirdServicePageActivity
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity
import com.dormelin.weeye.view.activity.setting.ixnelix.LocalRecordingActivity
import com.dormelin.weeye.widget.media.UiUpdateTask as MediaProgressRunnable

import java.util.ArrayList
import java.util.HashSet
import java.util.TimerTask

import app.AppSession
import app.EventBus
import app.zaldavo.EventHandler
import app.cloud.devices.CloudPayPresenter
import app.cloud.select.PlanCountdownTask
import app.devicesetup.adapter.CommonHelper
import app.device.Logger2
import app.main.callback.ActivityMessageHandler
import app.alarm.ui.ActionRunnable
import app.photography.TimeLapseViewModel
import app.callback11.DeviceManager
import app.callback11.DeviceManager2

class DelayedUiTask(
    val target: Any,
    val kind: Int
) : TimerTask() {

    override fun run() {
        // Kinds 0 to 10 have their own branch; any other value falls to the local recording
        // branch.
        when (kind) {
            0 -> {
                // Handle CloudPaySuccessNewActivity
                val activity = target as CloudPaySuccessNewActivity
                Logger2.logWarn(activity.TAG, "--->refreshDeviceList--RxBus")
                CommonHelper.notifyResult(true, EventBus.getDefault())
            }
            1 -> {
                // Handle DiscountSelectDeviceActivity
                val activity = target as DiscountSelectDeviceActivity
                Logger2.logWarn(activity.TAG, "--->refreshDeviceList--RxBus")
                CommonHelper.notifyResult(true, EventBus.getDefault())
            }
            2 -> {
                // Handle CloudSelectDevice2Activity
                val activity = target as CloudSelectDevice2Activity
                Logger2.logWarn(activity.TAG, "--->refreshDeviceList--RxBus")
                CommonHelper.notifyResult(true, EventBus.getDefault())
                val serviceType = CloudSelectDevice2Activity.DEFAULT_SERVICE_TYPE
                activity.getViewModel()
                val masterDeviceTypes = HashSet<String>()
                // Only master devices add their type, and the HashSet drops repeats, so two master
                // cameras sharing one type yield a single entry.
                for (info in AppSession.getInstance().deviceList as ArrayList<CameraInfo>) {
                    if (info.isMaster) {
                        masterDeviceTypes.add(info.tp)
                    }
                }
                DeviceManager.getInstance()
                // The device types gathered above are passed on to fetch their discounts, which
                // EventHandler 12 caches.
                DeviceManager2.getDiscountsInfo(masterDeviceTypes, EventHandler(12))
            }
            3 -> {
                // Handle CloudServicePlan2Activity
                val activity = target as CloudServicePlan2Activity
                // PlanCountdownTask with kind 1 is handed to runOnUiThread so its work runs on the
                // main thread instead of the timer thread.
                val planCountdownTask = PlanCountdownTask(activity, 1)
                activity.runOnUiThread(planCountdownTask)
            }
            4 -> {
                // Handle CloudPayPresenter
                val presenter = target as CloudPayPresenter
                // A fixed tag is logged here because the target is a presenter, not an activity
                // with a TAG field.
                Logger2.logWarn("TAG", "--->refreshDeviceList--RxBus")
                CommonHelper.notifyResult(true, EventBus.getDefault())
                // After the refresh result is posted, the presenter's view model is asked to
                // reload.
                presenter.getViewModel().reload()
            }
            5 -> {
                // Handle DiscountsPaySuccessActivity
                val activity = target as DiscountsPaySuccessActivity
                Logger2.logWarn(activity.TAG, "--->refreshDeviceList--RxBus")
                CommonHelper.notifyResult(true, EventBus.getDefault())
            }
            6 -> {
                // Handle ThirdServicePageActivity
                val activity = target as ThirdServicePageActivity
                Logger2.logWarn(activity.TAG, "--->refreshDeviceList--RxBus")
                CommonHelper.notifyResult(true, EventBus.getDefault())
            }
            7 -> {
                // Handle TimeLapseViewModel
                val viewModel = target as TimeLapseViewModel
                // The postfix increment posts the old count: with retryCount 2, statusData
                // receives 2 and the field becomes 3. postValue is used because run is off the
                // main thread.
                val retryCount = viewModel.retryCount++
                viewModel.statusData.postValue(retryCount)
            }
            8 -> {
                // Handle TimeLapsePhotographyActivity
                val activity = target as TimeLapsePhotographyActivity
                val defaultValue = TimeLapsePhotographyActivity.DEFAULT_VALUE
                activity.viewModel.refreshCameraStatus()
            }
            9 -> {
                // Handle ActivityMessageHandler
                val message = Message()
                // The playback activity's handler delivers this message on its own looper; the
                // handler's target must wrap a TimeLapsePlayBackActivity or the cast below throws.
                message.what = 0xC8
                target as ActivityMessageHandler
                val activity = target.activity as TimeLapsePlayBackActivity
                activity.handler.sendMessage(message)
            }
            10 -> {
                // Handle TimeLapsePlayBackActivity runnable
                target as TimeLapsePlayBackActivity
                // The task itself and kind 13 are passed to ActionRunnable, which runs on the
                // activity's UI thread.
                target.runOnUiThread(ActionRunnable(this, 13))
            }
            else -> {
                // Handle LocalRecordingActivity
                val activity = target as LocalRecordingActivity
                // Progress is pushed only while playing and when a player exists; the position and
                // duration are converted with toInt and sent with kind 1 to the progress runnable
                // on the UI thread.
                if (activity.isPlaying) {
                    val long = activity.mediaPlayer
                    if (long != null) {
                        val currentPosition = long.currentPosition.toInt()
                        val duration = long.duration.toInt()
                        activity.runOnUiThread(MediaProgressRunnable(this, currentPosition, duration, 1))
                    }
                }
            }
        }
    }

}
