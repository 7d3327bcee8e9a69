/*
 * Shows the main screen for one device, using a CameraInfo passed in the launching intent.
 * onBeforeLoad stores that device in a JingleDeviceViewModel, starts the status and history loads,
 * clears the bind record and sets the title. runAfterLoad reads the stored device, so it depends
 * on onBeforeLoad having run first; it then registers LiveData observers and click handlers.
 * onActivityResult takes the sleep schedule returned by a child screen and writes it into the view
 * model as a JSON string in sn, plus a waitingBind flag.
 */
package com.fenrofen.device.jingle

import app.playback.ui.BaseViewBindingActivity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.device.callbacks.JingleDeviceViewModel
import app.device.callbacks.JingleMainActionHandler
import app.device.callbacks.JingleMainClickListener
import app.device.callbacks.JingleViewClickListener
import app.device.callbacks.SwitchCheckedListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.velrizo.smarteye.R
import com.fenrofen.device.jingle.event.EventSleepScheduleChanged
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.SleepTimeInfo
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import com.fenrofen.device.databinding.ActivityJingleMainBinding
import app.device.base.BaseViewHolder2
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import androidx.viewbinding.ViewBinding
import org.json.JSONArray
import app.ui.MessageViewModel

@Route(path = "/module_device/jingle/main")
class JingleMainActivity : BaseViewBindingActivity() {

    override fun onBeforeLoad() {
        val camera = intent?.getSerializableExtra("cameraInfo")
        // Without a serialized cameraInfo extra the screen cannot work, so it fails at once rather
        // than running with no device.
        if (camera == null) throw IllegalArgumentException("序列化cameraInfo")
        (viewModel as JingleDeviceViewModel).jingleDevice = camera as CameraInfo
        (viewModel as JingleDeviceViewModel).refreshStatus()
        (viewModel as JingleDeviceViewModel).loadHistoryMessage()
        (viewModel as JingleDeviceViewModel).clearBindRecord()
        setTitle2((viewModel as JingleDeviceViewModel).jingleDevice.deviceName)
    }


    override fun runAfterLoad() {
        // is12 is true only when devTypeID equals 13; it gates the errorMessage observer and the
        // charge warning click handler below.
        val is12 = (viewModel as JingleDeviceViewModel).jingleDevice.devTypeID == 13
        ivSubmit?.setImageResource(R.drawable.btn_camera_setting_2)
        ivSubmit?.visibility = View.VISIBLE
        ivSubmit?.setOnClickListener(JingleMainClickListener(this, 0))
        (viewModel as JingleDeviceViewModel).isLoading.observe(this, FunctionObserver(JingleMainActionHandler(this, 2), 4))
        (viewModel as JingleDeviceViewModel).deviceStatus.observe(this, FunctionObserver(JingleMainActionHandler(this, 3), 4))
        (viewModel as JingleDeviceViewModel).historyMessages.observe(this, FunctionObserver(JingleMainActionHandler(this, 4), 4))
        (binding as ActivityJingleMainBinding).switchBtnSchedules.setOnCheckedChangeListener(SwitchCheckedListener(this, 0))
        // Both sleep schedule views share one click action
        val sleepClick = JingleMainActionHandler(this, 5)
        (binding as ActivityJingleMainBinding).vSleepSchedule.setOnClickListener(JingleViewClickListener(sleepClick, 0))
        (binding as ActivityJingleMainBinding).llSleelpSchedule.setOnClickListener(JingleViewClickListener(sleepClick, 1))
        (binding as ActivityJingleMainBinding).vHistory.setOnClickListener(JingleMainClickListener(this, 1))
        if (is12) {
            (viewModel as JingleDeviceViewModel).errorMessage.observe(
                this, FunctionObserver(JingleMainActionHandler(this, 0), 4)
            )
            (binding as ActivityJingleMainBinding).llChargeWarning.setOnClickListener(JingleMainClickListener(this, 2))
        }
        (viewModel as JingleDeviceViewModel).bindSuccess.observe(this, FunctionObserver(JingleMainActionHandler(this, 1), 4))
    }

    override fun getModelClass(): Class<*> {
        return BaseViewHolder2::class.java
    }

    override fun createBinding(): ViewBinding {
        return ActivityJingleMainBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): MessageViewModel {
        // The provider is keyed to this activity's viewModelStore, so the same instance is
        // returned across configuration changes; every later cast to JingleDeviceViewModel relies
        // on this call returning that type.
        return ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[JingleDeviceViewModel::class.java]
    }

    override fun onEventReceived(event: Any?) {
        // The cast acts as a type check only: any other event type makes it throw a cast
        // exception, and nothing else is done with the event.
        event as EventSleepScheduleChanged
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 123 is handled whatever resultCode is; only a missing intent skips it.
        if (requestCode == 123) {
            if (data != null) {
                val sleepTimes =
                    (data.getSerializableExtra("SleepTimeInfoList") as ArrayList<*>?)?.map {
                        it as SleepTimeInfo
                    }?.toList()
                (viewModel as JingleDeviceViewModel).apply {
                    // waitingBind is true only for a list with at least one entry; a missing extra
                    // gives null sleepTimes, so waitingBind is false and sn becomes "[]".
                    waitingBind = !(sleepTimes.isNullOrEmpty())
                    sn = SafeJsonArray().apply {
                        sleepTimes?.forEach {
                            // Each entry becomes an object such as
                            // {"enable":true,"start_time":...,"stop_time":...,"repeat":[...]};
                            // note that endTime is written under the key stop_time.
                            val item = SafeJsonObject()
                            item.put("enable", it.isEnable)
                            item.put("start_time", it.startTime)
                            item.put("stop_time", it.endTime)
                            val repeats = it.repeat
                            // A null repeat list still yields an empty "repeat" array, so the key
                            // is present on every item.
                            val repeatArray = if (repeats == null) JSONArray() else JSONArray().apply {
                                repeats.forEach {
                                    put(it)
                                }
                            }
                            item.put("repeat", repeatArray)
                            put(item)
                        }
                    }.toString()
                }
            }
        } else if (requestCode == 123456) {
            // Request 123456 is applied only on RESULT_OK, and here the child returns sn already
            // as a string.
            if (resultCode == RESULT_OK) {
                // The default of true means a result without the flag counts as an empty plan;
                // isEmpty is null only when data is null, which leaves waitingBind unchanged while
                // sn is still set to null.
                val isEmpty = data?.getBooleanExtra("jingle_plan_empty", true)
                if (isEmpty != null) {
                    (viewModel as JingleDeviceViewModel).waitingBind = !isEmpty
                }
                (viewModel as JingleDeviceViewModel).sn = data?.getStringExtra("SleepTimeInfoList")
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
