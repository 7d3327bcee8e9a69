/*
 * Lets the user choose devices for one test-case type, enter a run count and an interval, and then
 * start the test. onCreate finds every view by hand, then calls onBeforeLoad and then
 * runAfterLoad. onBeforeLoad reads the case type and builds deviceList, and runAfterLoad uses
 * both. startTestCase validates the input, creates and saves a CaseEntity, and opens a
 * single-device or multi-video screen through resultLauncher with the remaining count.
 * onCountdownTick either finishes and saves the case or schedules the next step, and it stops once
 * onDestroy has set isActivityDestroyed.
 */
package com.dormelin.weeye.test

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.encoding.ViewBindings
import app.listener2.ActivityCallbacks
import app.bravorio.CaseSelectClickListener
import app.bravorio.BravoRio
import app.bravorio.DeviceSelectAdapter
import app.bravorio.TestCaseManager
import com.dormelin.weeye.test.TestCaseType
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.test.db.CaseEntity
import contract.ResultContract
import com.dormelin.weeye.databinding.ActivityCaseSelectDeviceBinding
import app.dispatch3.DispatchRunnable
import com.alibaba.android.arouter.core.LogisticsCenter
import java.io.Serializable
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.launcher.ARouter
import app.AppSession
import com.fenrofen.base.databinding.ActivityActionbarBinding as ActionBarBinding

class CaseSelectDeviceActivity : BaseActivity() {

    /**
     * Assigned in onCreate only after every required view has been found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCaseSelectDeviceBinding
    /**
     * Set in onDestroy so that a delayed onCountdownTick arriving afterwards does nothing.
     */
    var isActivityDestroyed = false
    /**
     * Null until startTestCase runs; onCountdownTick dereferences it with !!, so a tick before any
     * case has been started throws.
     */
    var currentCase: CaseEntity? = null
    var testCaseType: TestCaseType = TestCaseType.PREVIEW_STABILITY
    /**
     * While false at the final tick, the case result is set before it is saved.
     */
    var resultRecorded = false
    /**
     * Defaults that are replaced by the parsed input fields; each launch also decrements
     * testTimes.
     */
    var testTimes = 10
    /**
     * Given in seconds and converted to milliseconds when posting, for example 4 becomes 4000 ms.
     */
    var testIntervalSeconds = 4
    var deviceAdapter: DeviceSelectAdapter? = null
    /**
     * Filled in onBeforeLoad, which must run before runAfterLoad builds the adapter from it.
     */
    lateinit var deviceList: ArrayList<CameraInfo>
    val bravoRio by lazy { BravoRio(application) }
    /**
     * Registered in a field initializer, so the registration happens while the activity is being
     * constructed, before it starts, as the result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ResultContract(), ActivityCallbacks(this, 15))


    override fun onBeforeLoad() {
        val bundle = intent.extras
        if (bundle != null) {
            // If the extra is missing, the default PREVIEW_STABILITY stays; a value of another
            // type makes the cast below throw ClassCastException.
            val caseType = bundle.getSerializable("test_case_type")
            if (caseType != null) {
                testCaseType = caseType as TestCaseType
            }
        }
        deviceList = CameraInfoUtils.filterDisplayDevices(AppSession.getInstance().roomList as List<CameraInfo>) as ArrayList<CameraInfo>
        // For the IOT case only devices with iotType 3 are kept. For example, five devices of
        // which two have iotType 3 leave a list of two. An empty list stays empty.
        if (testCaseType == TestCaseType.IOT_INTERFACE) {
            val tempDeviceList = arrayListOf<CameraInfo>()
            if (deviceList.size > DEFAULT_VALUE) {
                for (cameraInfo in deviceList) {
                    if (cameraInfo.iotType == 3) {
                        tempDeviceList.add(cameraInfo)
                    }
                }
            }
            deviceList = tempDeviceList
        }
    }

    override fun runAfterLoad() {
        title?.setText(testCaseType.getName())
        // Only the stability case shows the duration row; every other type shows the times row
        // instead.
        if (testCaseType == TestCaseType.PREVIEW_STABILITY) {
            (binding.layoutDuration as LinearLayout).visibility = View.VISIBLE
            (binding.layoutTimes as LinearLayout).visibility = View.GONE
        } else {
            (binding.layoutDuration as LinearLayout).visibility = View.GONE
            (binding.layoutTimes as LinearLayout).visibility = View.VISIBLE
        }
        deviceAdapter = DeviceSelectAdapter(this, deviceList)
        // Only the multi-video case lets the adapter select more than one device.
        if (testCaseType == TestCaseType.MULTI_AND_EXIT) {
            deviceAdapter?.multiSelect = true
        }

        (binding.recyclerView as RecyclerView).setAdapter(deviceAdapter)
        OooO0o_2.OooOoO0(binding.recyclerView as RecyclerView)
        (binding.tvExecuteCase as TextView).setOnClickListener(CaseSelectClickListener(this,0))
        (binding.tvViewReport as TextView).setOnClickListener(CaseSelectClickListener(this,1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FileLogger.logWarn(className, "testCase---onCreate")
        val rootView = layoutInflater.inflate(R.layout.activity_case_select_device, null, false)
        // missingId is advanced before each lookup, so when a lookup returns null it names that
        // first absent view in the exception below.
        var missingId = R.id.et_test_duration
        val etTestDuration = ViewBindings.findChildViewById(R.id.et_test_duration, rootView) as EditText?
        if (etTestDuration != null) {
            missingId = R.id.et_test_interval
            val etTestInterval = ViewBindings.findChildViewById(R.id.et_test_interval, rootView) as EditText?
            if (etTestInterval != null) {
                missingId = R.id.et_test_times
                val etTestTimes = ViewBindings.findChildViewById(R.id.et_test_times, rootView) as EditText?
                if (etTestTimes != null) {
                    missingId = R.id.layoutDuration
                    val layoutDuration = ViewBindings.findChildViewById(R.id.layoutDuration, rootView) as LinearLayout?
                    if (layoutDuration != null) {
                        missingId = R.id.layoutTimes
                        val layoutTimes = ViewBindings.findChildViewById(R.id.layoutTimes, rootView) as LinearLayout?
                        if (layoutTimes != null) {
                            missingId = R.id.recycler_view
                            val recyclerView = ViewBindings.findChildViewById(R.id.recycler_view, rootView) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = R.id.switch_preview
                                val switchPreview = ViewBindings.findChildViewById(R.id.switch_preview, rootView) as SwitchButton?
                                if (switchPreview != null) {
                                    missingId = R.id.tool_bar
                                    val toolBar = ViewBindings.findChildViewById<View>(R.id.tool_bar, rootView)
                                    if (toolBar != null) {
                                        // The toolbar is bound through its own binding class and
                                        // stored inside the screen binding.
                                        val toolBarBinding = ActionBarBinding.bind(toolBar)
                                        missingId = R.id.tv_execute_case
                                        val tvExecuteCase = ViewBindings.findChildViewById(R.id.tv_execute_case, rootView) as TextView?
                                        if (tvExecuteCase != null) {
                                            missingId = R.id.tv_name
                                            val tvName = ViewBindings.findChildViewById(R.id.tv_name, rootView) as TextView?
                                            if (tvName != null) {
                                                missingId = R.id.tv_view_report
                                                val tvViewReport = ViewBindings.findChildViewById(R.id.tv_view_report, rootView) as TextView?
                                                if (tvViewReport != null) {
                                                    val root = rootView as LinearLayout
                                                    binding = ActivityCaseSelectDeviceBinding(root, etTestDuration, etTestInterval,
                                                        etTestTimes, layoutDuration, layoutTimes, recyclerView, switchPreview, toolBarBinding, tvExecuteCase, tvName, tvViewReport)
                                                    setContentView(root)
                                                    // onBeforeLoad must come first because it sets
                                                    // testCaseType and deviceList, which runAfterLoad
                                                    // reads.
                                                    onBeforeLoad()
                                                    runAfterLoad()
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of that id goes into the
        // exception message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * times is the remaining count. At 0 or below, the case is closed and saved through
     * TestCaseManager. Otherwise a DispatchRunnable carrying times is posted after the interval;
     * for example, times 3 with interval 4 is posted after 4000 ms.
     */
    fun onCountdownTick(times: Int) {
        if (isActivityDestroyed) return
        if (times <= DEFAULT_VALUE) {
            dismissLoading()
            showToastMessage("测试结束")
            if (!resultRecorded) {
                currentCase!!.testResult = "通过"
            }
            // The case is saved whether or not a result was recorded earlier.
            TestCaseManager.getInstance().saveCase(currentCase!!)
        }
        else {
            handler.postDelayed(DispatchRunnable(this, times, 13), testIntervalSeconds * 1000L)
        }
    }

    fun startTestCase() {
        // Both fields are required. A blank field shows a toast and returns before any case is
        // created.
        val times = (binding.etTestTimes as EditText).editableText.toString().trim()
        if (TextUtils.isEmpty(times)) {
            showToastMessage("请选择测试次数！")
            return
        }

        val interval = (binding.etTestInterval as EditText).editableText.toString().trim()
        if (TextUtils.isEmpty(interval)) {
            showToastMessage("请选择测试间隔时间！")
            return
        }

        // toInt throws on input such as "3.5". If the interval fails to parse, testTimes has
        // already been overwritten by the new count.
        try {
            testTimes = times.toInt()
            testIntervalSeconds = interval.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            showToastMessage("参数选择错误！")
            return
        }

        // The arguments are id 0, the type and name, the default result, the selected device id
        // (or "multi" when there is no selected device or no adapter), the start time, and null.
        currentCase = CaseEntity(
            0,
            testCaseType.getType(),
            testCaseType.getName(),
            TestCaseResult.DEFAULT.getResult(),
            deviceAdapter?.getSelectedDevice()?.deviceID ?: "multi",
            System.currentTimeMillis(),
            null
        )
        // The case is stored before any test screen is launched.
        bravoRio.saveCase(currentCase!!)

        // Only these five types launch a screen. PREVIEW_STABILITY and IOT_INTERFACE only save the
        // case here.
        if (testCaseType == TestCaseType.PREVIEW_AND_EXIT
            || testCaseType == TestCaseType.PLAYBACK_AND_EXIT
            || testCaseType == TestCaseType.CLOUD_PLAYBACK_AND_EXIT
            || testCaseType == TestCaseType.PREVIEW_AND_PLAYBACK) {
            startSingleDeviceTest()
        } else if (testCaseType == TestCaseType.MULTI_AND_EXIT) {
            startMultiVideoTest()
        }
    }

    /**
     * isEmpty is true only for a selected device whose msc is null or blank, which goes to the
     * single video screen. A null selection or a device with an msc goes to the pair screen.
     */
    fun startSingleDeviceTest() {
        var path: String = "/app/device/single/video/activity"
        if (isEmpty(deviceAdapter?.getSelectedDevice())) {
            path = "/app/device/single/video/activity"
        } else {
            path = "/app/device/pair/PairVideoPreviewActivity"
        }

        val bundle = Bundle()
        // ordinals 3 and 4 open the playback screens
        when (testCaseType.ordinal) {
            3 -> {
                if (isEmpty(deviceAdapter?.getSelectedDevice())) {
                    path = "/app/device/single/video/activity"
                } else {
                    path = "/app/device/pair/PairVideoPlayBackActivity"
                }

                bundle.putInt("type", if (isEmpty(deviceAdapter?.getSelectedDevice())) 1 else 0)
            }

            4 -> {
                if (isEmpty(deviceAdapter?.getSelectedDevice())) {
                    path = "/app/device/single/video/activity"
                } else {
                    path = "/app/device/pair/PairVideoPlayBackActivity"
                }

                bundle.putInt("type", if (isEmpty(deviceAdapter?.getSelectedDevice())) 2 else 1)
            }
            else -> bundle.putInt("type", 0)
        }

        ARouter.getInstance()
        val postcard = ARouter.getInstance().build(path)
        // completion resolves the route to a destination class, so a plain Intent can be launched
        // through resultLauncher and its result received.
        LogisticsCenter.completion(postcard)
        val destination = postcard.destination
        val intent = Intent(this, destination)

        bundle.putSerializable("cameraInfo", deviceAdapter?.getSelectedDevice())
        bundle.putBoolean("IS_DELAY_INIT", false)
        bundle.putSerializable("test_case_type", testCaseType)
        bundle.putSerializable("test_case_entity", currentCase)
        // Pre-decrement: a count of 10 passes 9 and leaves the field at 9, so each launch lowers
        // the stored count.
        bundle.putInt("test_case_times", --testTimes)
        bundle.putInt("test_case_interval", testIntervalSeconds)
        intent.putExtras(bundle)
        resultLauncher.launch(intent)
    }

    fun startMultiVideoTest() {
        ARouter.getInstance()
        val itemRESULT = ARouter.getInstance().build("/app/home/multi/video/activity")
        LogisticsCenter.completion(itemRESULT)
        val intent = Intent(this, itemRESULT.destination)
        val bundle = Bundle()
        // Checked devices are sent when there are any; otherwise the whole filtered deviceList is
        // sent.
        if (deviceAdapter?.checkedItems?.size!! > DEFAULT_VALUE) {
            bundle.putSerializable("deviceList", deviceAdapter?.checkedItems as Serializable)
        } else {
            bundle.putSerializable("deviceList", deviceList)
        }
        bundle.putSerializable("test_case_type", testCaseType)
        bundle.putSerializable("test_case_entity", currentCase)
        bundle.putInt("test_case_times", --testTimes)
        bundle.putInt("test_case_interval", testIntervalSeconds)
        intent.putExtras(bundle)
        resultLauncher.launch(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        isActivityDestroyed = true
        FileLogger.logWarn(className, "testCase---onDestroy")
    }

    companion object {
        const val DEFAULT_VALUE = 0;

        /**
         * Returns true only for a non-null camera whose msc is null or empty; a null camera gives
         * false.
         */
        fun isEmpty(cameraInfo: CameraInfo?): Boolean {
            var result = false
            if (cameraInfo != null) {
                val msc = cameraInfo.getMsc()
                if ((msc == null || msc.length == 0)){
                    result = true
                }
            }
            return result
        }
    }
}
