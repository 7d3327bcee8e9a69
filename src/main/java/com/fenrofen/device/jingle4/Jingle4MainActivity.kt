/*
 * Runs the main screen for one Jingle4 device. It reads the CameraInfo from the launching intent,
 * hands it to Jingle4MainViewModel and asks it to load device info and the newest message, then
 * mirrors the view model's LiveData (schedule switch, online state, latest message, schedule
 * prompt) into the views. Button taps open the settings, schedule, add-schedule and message
 * screens. Schedule results come back through onActivityResult and the EventSleepScheduleChanged
 * event, and both store the plan JSON and the plan-exists flag in the view model, so the next
 * toggle or schedule visit uses them.
 */
package com.fenrofen.device.jingle4

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityJingle4MainBinding
import com.fenrofen.device.jingle4.event.EventSleepScheduleChanged
import com.fenrofen.device.jingle4.ui.Jingle4MsgActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.SleepTimeInfo
import com.fenrofen.sdk.json.BaseJSONArray
import com.fenrofen.sdk.json.BaseJSONObject
import org.json.JSONArray

/**
 * JingLe4   主设备界面
 */
class Jingle4MainActivity : BaseViewBindingModelActivity<ActivityJingle4MainBinding, Jingle4MainViewModel>() {
    companion object {
        /**
         * The two request codes must differ so that onActivityResult can tell the add-schedule
         * result apart from the schedule-list result.
         */
        private const val REQUEST_CODE_ADD = 123
        private const val REQUEST_CODE_SCHEDULE = 123456
        private const val TAG = "Jingle4MainActivity"
    }

    override fun createViewModel(): Jingle4MainViewModel {
        // The viewModels() delegate gives an activity-scoped instance, so the same view model
        // outlives configuration changes.
        val model: Jingle4MainViewModel by viewModels()
        return model
    }

    override fun getViewBinding(): ActivityJingle4MainBinding = ActivityJingle4MainBinding.inflate(layoutInflater)

    override fun initData() {
        // Must run before getAllInfo, because the view model's jingleDevice is lateinit and every
        // view model call reads it.
        getIntentCameraInfo()
        getAllInfo()
    }

    override fun initView() {
        setTitle(getString(R.string.jingle4))
        ivSubmit?.apply {
            setImageResource(R.drawable.btn_camera_setting_2)
            visibility = View.VISIBLE
            setOnClickListener {
                Bundle().apply {
                    putSerializable("cameraInfo", viewModel.jingleDevice)
                    ARouterUtil.goActivity("/app/device/set/activity", this)
                }
            }
        }
        //计划开关
        viewModel.planSwitch.observe(this) {
            viewBinding.switchBtnSchedules.isChecked = it
        }
        //设备状态
        viewModel.deviceState.observe(this) {
            // The view model starts deviceState at -1 until the status is copied in, so both -1
            // and 0 show the offline layout and disable the schedule controls, and any other
            // status counts as online.
            if (it == -1 || it == 0) {
                viewBinding.apply {
                    llStateOn.visibility = View.GONE
                    llStateOffline.visibility = View.VISIBLE
                    switchBtnSchedules.isEnabled = false
                    tvNightMode.isEnabled = false
                    llSleelpSchedule.isEnabled = false
                    ivHistory.imageTintList = ColorStateList.valueOf(ActivityCompat.getColor(this@Jingle4MainActivity, R.color.bg_jingle_offline))
                    ivNetState.setImageResource(R.drawable.ic_jingle4_offline_wifi)
                }
                setMainBg(0)
            } else {
                viewBinding.apply {
                    llStateOffline.visibility = View.GONE
                    llStateOn.visibility = View.VISIBLE
                    switchBtnSchedules.isEnabled = true
                    tvNightMode.isEnabled = true
                    llSleelpSchedule.isEnabled = true
                    ivHistory.imageTintList = ColorStateList.valueOf(ActivityCompat.getColor(this@Jingle4MainActivity, R.color.color_main))
                    ivNetState.setImageResource(R.drawable.ic_jingle4_online_wifi)
                }
                setMainBg(1)
            }
        }

        viewModel.newestMsg.observe(this) {
            // Null means neither the server nor the local database had a message. INVISIBLE keeps
            // the row's layout space.
            if (it == null) viewBinding.rlNewest.visibility = View.INVISIBLE
            else {
                // A msgType of 1 shows the jingle_on text and 2 shows "do not disturb on". Every
                // other value falls back to "do not disturb off".
                viewBinding.tvTip.text = it.devLocalTime + " " + when (it.msgType) {
                    1 -> getString(R.string.jingle_on)
                    2 -> getString(R.string.jingle_not_disturb_on)
                    else -> getString(R.string.jingle_not_disturb_off)
                }
                viewBinding.rlNewest.visibility = View.VISIBLE
            }
        }
        // Any posted value opens the prompt. OK goes straight to adding a first schedule.
        viewModel.planDialog.observe(this) {
            CommonUtils.showDlg(this, resources.getString(R.string.alert_tips), resources.getString(R.string.tip_please_set_schedule_first), getString(R.string.com_ok), { dialog, _ ->
                dialog?.dismiss()
                toAddSchedule()
            }, getString(R.string.com_cancel), { dialog, _ ->
                dialog?.dismiss()
            }, false)
        }

        viewBinding.switchBtnSchedules.setOnCheckedChangeListener { buttonView, isChecked ->
            if ((buttonView as SwitchButton).isUserTouch) {
                viewModel.enablePlan(isChecked)
            }
        }
        viewBinding.llSleelpSchedule.setOnClickListener {
            Bundle().apply {
                putBoolean("isJinglePlan", true)
                putSerializable("cameraInfo", viewModel.jingleDevice)
                // Passes the current plan JSON, which is null until the device info or a schedule
                // result has supplied one.
                putString("SleepTimeInfoList", viewModel.plan)
                ARouterUtil.goActivityForResult("/app/device/sleep_time", this, this@Jingle4MainActivity, REQUEST_CODE_SCHEDULE)
            }
        }
        viewBinding.vHistory.setOnClickListener {
            viewModel.actionIntent.value = BaseViewModel.IntentData(Jingle4MsgActivity::class.java, Bundle().apply {
                putString("deviceID", viewModel.jingleDevice.deviceID)
            })
        }
    }

    private fun toAddSchedule() {
        // Builds a blank, disabled 00:00–00:00 entry as the template for the add screen, flagged
        // as add mode and as a Jingle plan.
        SleepTimeInfo().apply info@{
            startTime = "00:00"
            endTime = "00:00"
            isEnable = false
            Intent().apply {
                val bundle = Bundle()
                bundle.putSerializable("SleepTimeInfo", this@info)
                bundle.putBoolean("isAddMode", true)
                bundle.putBoolean("isJinglePlan", true)
                putExtras(bundle)
                ARouterUtil.goActivityForResult("/app/device/sleep_time_add", bundle, this@Jingle4MainActivity, REQUEST_CODE_ADD)
            }

        }
    }

    private fun setMainBg(state: Int) {
        // A state of 1 gives the online colour, and any other value gives the offline colour.
        viewBinding.vBg.setBackgroundColor(
            ActivityCompat.getColor(this@Jingle4MainActivity, if (state == 1) R.color.bg_jingle_online else R.color.bg_jingle_offline)
        )
    }

    private fun getIntentCameraInfo() {
        // A missing extra throws IllegalArgumentException, and an extra of another type throws
        // ClassCastException, so the screen cannot run without a device.
        viewModel.jingleDevice = (intent?.getSerializableExtra("cameraInfo") ?: throw IllegalArgumentException("序列化cameraInfo")) as CameraInfo
    }

    private fun getAllInfo() {
        viewModel.getAllInfo()
    }

    //修改计划表回调
    override fun eventCallback(event: Any) {
        // The cast holds because enableEventBus registers only EventSleepScheduleChanged.
        val evt = event as EventSleepScheduleChanged
        viewModel.plan = evt.planJson
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //添加时间计划表 回调
            REQUEST_CODE_ADD -> {
                if (data != null) {
                    // A null or empty list sets isExistPlan to false. getPlanJson turns a null
                    // list into "[]", so plan is never null on this path.
                    val list = data.getSerializableExtra("SleepTimeInfoList") as ArrayList<SleepTimeInfo>?
                    viewModel.isExistPlan = !(list == null || list.isEmpty())
                    viewModel.plan = getPlanJson(list)
                }
            }
            //进入计划表回调
            REQUEST_CODE_SCHEDULE -> {
                // Only RESULT_OK is handled. A missing "jingle_plan_empty" flag defaults to true,
                // so the plan counts as absent. If data is null, plan becomes null.
                if (resultCode == Activity.RESULT_OK) {
                    data?.apply {
                        val isEmpty = getBooleanExtra("jingle_plan_empty", true)
                        viewModel.isExistPlan = !isEmpty
                    }
                    viewModel.plan = data?.getStringExtra("SleepTimeInfoList")
                    Log.e(TAG, "onActivityResult: " + viewModel.plan)
                }
            }
        }
    }

    /**
     * 把ArrayList<SleepTimeInfo> 变成string
     */
    private fun getPlanJson(timeInfoList: ArrayList<SleepTimeInfo>?): String {
        // Maps each SleepTimeInfo to an object with the keys enable, start_time, stop_time and
        // repeat. For example, one enabled 22:00–07:00 entry repeating on [1, 2] becomes a
        // one-element array holding {enable true, start_time "22:00", stop_time "07:00", repeat
        // [1, 2]}. A null list yields "[]".
        val sleepTimeInfolist = BaseJSONArray()
        timeInfoList?.forEach {
            val sleepTimeInfo = BaseJSONObject()
            sleepTimeInfo.put("enable", it.isEnable)
            sleepTimeInfo.put("start_time", it.startTime)
            sleepTimeInfo.put("stop_time", it.endTime)
            sleepTimeInfo.put("repeat", getSleepDayToString(it.repeat))
            sleepTimeInfolist.put(sleepTimeInfo)
        }
        return sleepTimeInfolist.toString()
    }

    private fun getSleepDayToString(days: ArrayList<Int>?): JSONArray {
        // Copies the day numbers in their original order. A null list gives an empty array, so
        // "repeat" is always present.
        if (days == null) return JSONArray()
        val daysarry = JSONArray()
        for (i in days.indices) {
            daysarry.put(days[i])
        }
        return daysarry
    }

    /**
     * Subscribes this screen to EventSleepScheduleChanged, which is delivered to eventCallback.
     */
    override fun enableEventBus(): Class<*> = EventSleepScheduleChanged::class.java
}
