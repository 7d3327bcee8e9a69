/*
 * Handles the two buttons of the case selection screen. An actionType of 0 checks the chosen
 * device and the screen's inputs, records a new CaseEntity and starts the test; any other value
 * opens ReportListActivity for the chosen device. The listener reads and writes state held by
 * CaseSelectDeviceActivity, such as its device adapter, input fields, testTimes,
 * testIntervalSeconds and currentCase. New cases go to saveCase on the activity's bravoRio. When
 * an input fails its check, the code shows a toast and returns before any case is saved.
 */
package app.bravorio

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.callback11.DeviceManager
import app.util.CommonUtils3
import com.dormelin.weeye.test.CaseSelectDeviceActivity
import com.dormelin.weeye.test.ReportListActivity
import com.dormelin.weeye.test.db.CaseEntity
import com.dormelin.weeye.test.TestCaseResult
import com.dormelin.weeye.test.TestCaseType

class CaseSelectClickListener(
    private val activity: CaseSelectDeviceActivity,
    private val actionType: Int
) : View.OnClickListener {

    /**
     * Only 0 starts a test; every other value, not just 1, falls through to the report view.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> handleStartTestAction()
            else -> handleViewReportAction()
        }
    }

    private fun handleStartTestAction() {
        // A null adapter throws here because of the !!. An empty device list stops with a toast
        // before any other check runs.
        if (activity.deviceAdapter!!.getItems().size < 1) {
            activity.showToastMessage("暂无设备设备")
        } else {
            // MULTI_AND_EXIT is the only type allowed to start with no single selected device.
            if (activity.testCaseType != TestCaseType.MULTI_AND_EXIT) {
                if (activity.deviceAdapter?.getSelectedDevice() == null) {
                    activity.showToastMessage("请先选择设备")
                    return
                }
            }
            // This when has no else branch, so a type not listed here does nothing after the
            // device checks.
            when (activity.testCaseType) {
                TestCaseType.PREVIEW_STABILITY -> {
                    val str = activity.binding.etTestDuration.text.toString().trim()
                    if (TextUtils.isEmpty(str)) {
                        activity.showToastMessage("请选择测试时间！")
                        return
                    }
                    // A non-numeric duration is logged and the case is not started.
                    var hour = 0
                    try {
                        hour = str.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity.showToastMessage("参数选择错误！")
                        return
                    }
                    // The same createTime serves as the case's start stamp and as the base for its
                    // end time.
                    val createTime = System.currentTimeMillis()
                    // Hours to milliseconds, e.g. 2 hours gives 2 * 3,600,000 = 7,200,000 ms. The
                    // product is computed in Long.
                    val endTime = createTime + hour * 60L * 60 * 1000
                    // The entity is saved before navigation, with the DEFAULT result and the
                    // selected device's id. The same object travels in the bundle under
                    // test_case_entity.
                    val caseEntity = CaseEntity(
                        0,
                        activity.testCaseType.getType(),
                        activity.testCaseType.getName(),
                        TestCaseResult.DEFAULT.getResult(),
                        activity.deviceAdapter?.getSelectedDevice()!!.deviceID,
                        createTime,
                        endTime
                    )
                    (activity.bravoRio as BravoRio).saveCase(caseEntity)
                    // The next screen receives the device, the case type, the saved entity and the
                    // duration in milliseconds. The duration is computed the same way as endTime
                    // minus createTime.
                    val bundle = Bundle().apply {
                        putSerializable("cameraInfo", activity.deviceAdapter?.getSelectedDevice())
                        putBoolean("IS_DELAY_INIT", false)
                        putSerializable("test_case_type", activity.testCaseType)
                        putSerializable("test_case_entity", caseEntity)
                        putLong("duration", hour * 60L * 60 * 1000)
                    }

                    // Devices for which isEmpty is true open the single video screen; the rest
                    // open the paired preview.
                    if (CaseSelectDeviceActivity.isEmpty(activity.deviceAdapter?.getSelectedDevice())) {
                        CommonUtils3.navigateWithBundle(
                            bundle,
                            "/app/device/single/video/activity"
                        )
                    } else {
                        CommonUtils3.navigateWithBundle(
                            bundle,
                            "/app/device/pair/PairVideoPreviewActivity"
                        )
                    }
                }

                // These types need no extra input on this screen; the activity's startTestCase
                // takes over.
                TestCaseType.PREVIEW_AND_EXIT, TestCaseType.PLAYBACK_AND_EXIT, TestCaseType.CLOUD_PLAYBACK_AND_EXIT,
                TestCaseType.PREVIEW_AND_PLAYBACK, TestCaseType.MULTI_AND_EXIT -> {
                    activity.startTestCase()
                }

                // IOT_INTERFACE needs a repeat count and an interval in seconds, both read from
                // text fields that must not be blank.
                TestCaseType.IOT_INTERFACE -> {
                    val str2 = activity.binding.etTestTimes.text.toString().trim()
                    if (TextUtils.isEmpty(str2)) {
                        activity.showToastMessage("请选择测试次数！")
                        return
                    }
                    val str3 = activity.binding.etTestInterval.text.toString().trim()
                    if (TextUtils.isEmpty(str3)) {
                        activity.showToastMessage("请选择测试间隔时间！")
                        return
                    }
                    // If the count parses but the interval does not, testTimes keeps its new value
                    // while no case is started.
                    try {
                        activity.testTimes = str2.toInt()
                        activity.testIntervalSeconds = str3.toInt()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        activity.showToastMessage("参数选择错误！")
                        return
                    }

                    val createTime = System.currentTimeMillis()
                    // The IOT case is tied to the fixed device id iot rather than a camera, and it
                    // has no end time. It is kept on the activity as currentCase.
                    activity.currentCase = CaseEntity(
                        0,
                        activity.testCaseType.getType(),
                        activity.testCaseType.getName(),
                        TestCaseResult.DEFAULT.getResult(),
                        "iot",
                        createTime,
                        null
                    )
                    (activity.bravoRio as BravoRio).saveCase(activity.currentCase!!)
                    activity.setLoadingVisible(true)
                    // The shared TestCaseManager receives the type and creation time, which addLog
                    // stamps on every log entry it writes for this run.
                    TestCaseManager.getInstance().caseType = activity.testCaseType
                    TestCaseManager.getInstance().caseCreateTime = createTime
                    // Cleared so the new run begins with no result recorded.
                    activity.resultRecorded = false
                    DeviceManager.getInstance().cameraInfo = activity.deviceAdapter?.getSelectedDevice()
                    // The countdown starts from the full repeat count; for example, entering 10
                    // calls onCountdownTick(10).
                    activity.onCountdownTick(activity.testTimes)
                }
            }
        }
    }

    /**
     * A selected device is required except for MULTI_AND_EXIT and IOT_INTERFACE.
     */
    private fun handleViewReportAction() {
        if (activity.testCaseType != TestCaseType.MULTI_AND_EXIT) {
            if (activity.testCaseType != TestCaseType.IOT_INTERFACE) {
                if (activity.deviceAdapter?.getSelectedDevice() == null) {
                    activity.showToastMessage("请先选择设备")
                    return
                }
            }
        }
        val intent = Intent(activity, ReportListActivity::class.java).apply {
            val bundle = Bundle().apply {
                var deviceId: String
                // The deviceID extra is iot for IOT cases, the selected device's id otherwise, and
                // multi when no device is selected, a case only MULTI_AND_EXIT can reach here.
                if (activity.testCaseType == TestCaseType.IOT_INTERFACE) {
                    deviceId = "iot"
                } else {
                    deviceId = activity.deviceAdapter?.getSelectedDevice()?.deviceID ?: "multi"
                }

                putString("deviceID", deviceId)
                putSerializable("test_case_type", activity.testCaseType)
            }
            putExtras(bundle)
        }
        activity.startActivity(intent)
    }
}
