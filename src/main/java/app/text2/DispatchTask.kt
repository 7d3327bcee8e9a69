/*
 * Runs one of several unrelated actions chosen by taskType, casting handler, param1 and param2 to
 * whatever that case expects, so a mismatched type fails with ClassCastException when run rather
 * than when built. The registry cases hand a request code and payload to
 * ActivityResultRegistry.dispatchResult. The test cases save a passed case once param1 drops below
 * 1, then close the screen. The default case updates one chat record's status in an adapter.
 */
package app.text2

import android.content.Intent
import android.content.IntentSender
import android.widget.SeekBar
import app.zaldavo.DeviceInfoHolder as PairVideoPlayPresenter
import app.zaldavo.PlayVideoControlMode
import app.callback.device.StatusCallback
import app.bravorio.TestCaseManager
import databinding.AddTaskNameBinding
import app.customer.CustomerPageHolder
import app.util.CommonUtils2
import com.elvifen.module_add_device.view.ChimeClickListener as CameraSettingItemHost
import com.elvifen.module_add_device.view.ConnectDeviceActivity
import com.fenrofen.scene.view.activity.SceneDeviceStatusActivity
import com.fenrofen.sdk.bean.CustomerMsgType
import com.fenrofen.sdk.bean.CustomerRecord
import com.dormelin.weeye.test.db.CaseEntity
import com.dormelin.weeye.view.activity.device.MultiVideoActivity
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.activity.result.ActivityResultRegistry
import kotlin.math.abs

class DispatchTask(
    val handler: Any?,
    val param1: Int,
    val param2: Any?,
    val taskType: Int
) : Runnable {

    /**
     * Takes param2 before param1 and forwards them in primary order, so either argument order
     * yields the same task.
     */
    constructor(handler: Any?, param2: Any?, param1: Int, taskType: Int) :
        this(handler, param1, param2, taskType)

    override fun run() {
        when (taskType) {
            0 -> {
                // param1 is the request code; only the wrapped value of the synchronous result is
                // delivered, not the wrapper.
                val activityRegistry: ActivityResultRegistry = handler as ActivityResultRegistry
                val callbackHolder = param2 as SynchronousResult<Any>
                // The registry's public dispatch does the lookup, parking and one-time delivery.
                activityRegistry.dispatchResult(param1, callbackHolder.value)
            }
            // Reports a failed intent-sender launch for request code param1 as result code 0 with
            // an Intent carrying the SendIntentException as an extra under the intent-sender
            // request action.
            1 -> {
                (handler as ActivityResultRegistry).dispatchResult(
                    param1, 0,
                    Intent().setAction(
                        "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                    ).putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        (param2 as IntentSender.SendIntentException)
                    )
                )
            }
            // Stores the chosen string on the activity and dismisses its dialog before starting
            // the wired add flow with param1.
            6 -> {
                val settingsView = handler as CameraSettingItemHost
                val activity = settingsView.second as ConnectDeviceActivity
                activity.selectedValue = param2 as String
                activity.dialog.dismiss()
                ConnectDeviceActivity.startWiredAdd(
                    activity,
                    param1
                )
            }
            // Places the percent label over the seek bar at progress param1. Example: left 10,
            // paddingStart 20, step 5 from solveLinear, progress 8, label width 60 gives 10 + 20 +
            // 40 - 30 = 40.
            7 -> {
                val activity = handler as SceneDeviceStatusActivity
                val root = param2 as SeekBar
                val progress = param1
                val viewBinding = activity.binding
                val width = viewBinding.percent.width.toFloat()
                val parentStart = root.left.toFloat()
                val max = abs(root.max).toFloat()
                val tickMarksStart = root.paddingStart.toFloat()
                val tickMarksEnd = root.width.toFloat()
                // Centres the percent label over the seek bar position for the given progress
                val x = parentStart + tickMarksStart + progress * MiscUtils.solveLinear(
                    2f,
                    tickMarksStart,
                    tickMarksEnd,
                    max
                ) - width / 2
                viewBinding.percent.x = x
                // 0 is View.VISIBLE, set after x so the label shows at its new position.
                viewBinding.percent.visibility = 0
            }
            8 -> {
                val activity = handler as MultiVideoActivity
                val caseEntity = param2 as CaseEntity
                // param1 below 1, for example 0, marks the case passed and saves it; the activity
                // finishes either way, so a positive param1 closes without saving.
                if (param1 < 1) {
                    CommonUtils2.showToast("测试结束", true)
                    caseEntity.testResult = "通过"
                    TestCaseManager.getInstance().saveCase(caseEntity)
                }
                activity.finish()
            }
            // Passes param1 as the error code and param2 as the message.
            10 -> (handler as StatusCallback).onError2(param1, param2 as String)
            11 -> {
                val obj = handler as Int?
                val holder = param2 as AddTaskNameBinding
                // A non-null Int in handler overrides param1 as the progress; for example handler
                // 30 and param1 5 set progress 30.
                if (obj == null) {
                    (holder.seekBar as SeekBar).progress = param1
                } else {
                    (holder.seekBar as SeekBar).progress = obj.toInt()
                }
            }
            12 -> {
                val presenter = handler as PairVideoPlayPresenter
                val caseEntity = param2 as CaseEntity
                // Same save rule as case 8; here the screen closed is the presenter's preview
                // activity.
                if (param1 < 1) {
                    CommonUtils2.showToast("测试结束", true)
                    caseEntity.testResult = "通过"
                    TestCaseManager.getInstance().saveCase(caseEntity)
                }
                presenter.previewActivity.finish()
            }
            // Same as case 8, except the play screen is closed through its player view.
            13 -> {
                val controller = handler as PlayVideoControlMode
                val caseEntity = param2 as CaseEntity
                if (param1 < 1) {
                    CommonUtils2.showToast("测试结束", true)
                    caseEntity.testResult = "通过"
                    TestCaseManager.getInstance().saveCase(caseEntity)
                }
                controller.playerView.finishActivity()
            }
            else -> {
                val viewModel = handler as CustomerPageHolder
                val msgId = param2 as String
                // Probe record holding the message id and new status; status 4 also tags it as a
                // command, but only the status is copied to the stored record.
                val msgDevice = CustomerRecord()
                msgDevice.msgId = msgId
                msgDevice.status = param1
                if (param1 == 4) {
                    msgDevice.type = CustomerMsgType.cmd
                }
                val adapter = viewModel.activity.adapter
                // Scans while holding the adapter's lock, stops at the first id match, refreshes
                // only that row, and leaves the list untouched when no id matches; a stored record
                // with a null msgId throws at the !! check.
                synchronized(adapter) {
                    val records = adapter.records
                    var idx = 0
                    while (idx < records.size) {
                        val msg = records[idx] as CustomerRecord
                        if (msg.msgId!!.equals(msgDevice.msgId)) {
                            msg.status = msgDevice.status
                            adapter.notifyItemChanged(idx)
                            return
                        }
                        idx++
                    }
                }
            }
        }
    }
}
