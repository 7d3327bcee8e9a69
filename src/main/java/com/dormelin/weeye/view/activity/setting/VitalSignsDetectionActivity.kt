package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import app.callback.device.TextCallback
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.MultiCallback
import app.json.SafeJsonObject
import com.dormelin.weeye.databinding.ActivityVitalSignsDetectionBinding
import com.dormelin.weeye.view.pop.TimePickerPop
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.VitalSignsBean

/**
 * Vital signs detection of the sleep care camera (SleepCareActivity opens it): the heart rate
 * ("systolic", device property 409) and breathing ("diastolic", property 410) alarms, each with
 * its switch and its lower and upper bound picked in a popup. VitalSignsSwitchListener and
 * VitalSignsPickerListener change the beans and save them; VitalSignsSaveCallback answers.
 */
class VitalSignsDetectionActivity : BaseActivity() {
    companion object {
        /** The highest heart rate and breathing rate that the pickers offer. */
        const val HEART_RATE_LIMIT = 200
        const val BREATHE_LIMIT = 100

        /** A save answered: the screen shows the outcome, and after a failure the stored values. */
        @JvmStatic
        fun setSaving(activity: VitalSignsDetectionActivity, success: Boolean) {
            activity.isLoading = false
            activity.dismissLoading()
            if (success) {
                activity.showToast(R.string.toast_set_success)
            } else {
                activity.showToast(R.string.toast_setting_fail)
                activity.loadBeans()
            }
            activity.showValues()
        }
    }

    lateinit var binding: ActivityVitalSignsDetectionBinding

    /** Set while a save is on its way. */
    var isLoading = false

    /** The heart rate alarm: enable, min, max. */
    var systolicBean = VitalSignsBean()

    /** The breathing alarm: enable, min, max. */
    var diastolicBean = VitalSignsBean()

    /** The pickers' entries: a min list holds 0 up to the limit, a max list the current min up to it. */
    val systolicMinList = ArrayList<String?>()
    val systolicMaxList = ArrayList<String?>()
    val diastolicMinList = ArrayList<String?>()
    val diastolicMaxList = ArrayList<String?>()

    private lateinit var systolicMinPop: TimePickerPop
    private lateinit var systolicMaxPop: TimePickerPop
    private lateinit var diastolicMinPop: TimePickerPop
    private lateinit var diastolicMaxPop: TimePickerPop

    fun systolicMinPopup(): TimePickerPop = systolicMinPop

    fun systolicMaxPopup(): TimePickerPop = systolicMaxPop

    fun diastolicMinPopup(): TimePickerPop = diastolicMinPop

    fun diastolicMaxPopup(): TimePickerPop = diastolicMaxPop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVitalSignsDetectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle2(getString(R.string.device_setting_vital_signs))
        systolicMinPop = createPopup(0)
        systolicMaxPop = createPopup(1)
        diastolicMinPop = createPopup(2)
        diastolicMaxPop = createPopup(3)
        loadBeans()
        showValues()
        binding.heartRateSwitch.setOnCheckedChangeListener(VitalSignsSwitchListener(this, 1))
        binding.breatheSwitch.setOnCheckedChangeListener(VitalSignsSwitchListener(this, 0))
        binding.child8.setOnClickListener(VitalSignsPopupClickListener(this, 0))
        binding.child7.setOnClickListener(VitalSignsPopupClickListener(this, 1))
        binding.child10.setOnClickListener(VitalSignsPopupClickListener(this, 2))
        binding.child9.setOnClickListener(VitalSignsPopupClickListener(this, 3))
    }

    private fun createPopup(type: Int): TimePickerPop {
        val popup = VitalSignsPopupProvider(this, type).invoke() as TimePickerPop
        popup.listener = VitalSignsPickerListener(this, type)
        return popup
    }

    /** Copies the device's stored alarms; a device that sent none has the defaults the parser uses. */
    fun loadBeans() {
        val params = DeviceManager.getInstance().deviceParams
        systolicBean = copyOf(params?.heartrateDetection, 60, 100)
        diastolicBean = copyOf(params?.breatheDetection, 30, 60)
    }

    private fun copyOf(stored: VitalSignsBean?, min: Int, max: Int): VitalSignsBean {
        val bean = VitalSignsBean()
        bean.enable = stored?.enable ?: 1
        bean.min = stored?.min ?: min
        bean.max = stored?.max ?: max
        return bean
    }

    /** Shows the beans on the switches and values, and fills the pickers from them. */
    fun showValues() {
        setSwitchStateSilently(binding.heartRateSwitch, systolicBean.enable == 1)
        setSwitchStateSilently(binding.breatheSwitch, diastolicBean.enable == 1)
        binding.child8.text = systolicBean.min.toString()
        binding.child7.text = systolicBean.max.toString()
        binding.child10.text = diastolicBean.min.toString()
        binding.child9.text = diastolicBean.max.toString()
        fillRange(systolicMinList, 0, HEART_RATE_LIMIT)
        fillRange(systolicMaxList, systolicBean.min, HEART_RATE_LIMIT)
        fillRange(diastolicMinList, 0, BREATHE_LIMIT)
        fillRange(diastolicMaxList, diastolicBean.min, BREATHE_LIMIT)
        systolicMinPop.setOptions(systolicMinList)
        systolicMaxPop.setOptions(systolicMaxList)
        diastolicMinPop.setOptions(diastolicMinList)
        diastolicMaxPop.setOptions(diastolicMaxList)
    }

    private fun fillRange(list: ArrayList<String?>, from: Int, to: Int) {
        list.clear()
        for (value in from..to) {
            list.add(value.toString())
        }
    }

    /** Saves the heart rate alarm; the device's params keep it once the device took it. */
    fun saveSystolic(bean: VitalSignsBean) {
        setLoadingVisible(true)
        val saveCallback = VitalSignsSaveCallback(this, 0)
        send("409", bean, object : TextCallback {
            override fun onSuccess(result: String?) {
                DeviceManager.getInstance().deviceParams?.heartrateDetection = bean
                saveCallback.onSuccess()
            }

            override fun onError(code: Int, message: String?) {
                saveCallback.onError2(code, message)
            }
        })
    }

    /** Saves the breathing alarm; MultiCallback keeps it in the device's params once the device took it. */
    fun saveDiastolic(bean: VitalSignsBean) {
        setLoadingVisible(true)
        send("410", bean, MultiCallback(0, bean, DeviceManager.getInstance(), VitalSignsSaveCallback(this, 1)))
    }

    /** Writes one alarm as the device reads it: the property holds {"enable","min","max"} as a string. */
    private fun send(property: String, bean: VitalSignsBean, callback: TextCallback) {
        val value = SafeJsonObject()
        value.put("enable", bean.enable)
        value.put("min", bean.min)
        value.put("max", bean.max)
        val properties = SafeJsonObject()
        properties.put(property, value.toString())
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(DeviceManager.getInstance().cameraInfo.snNum, callback, properties)
    }
}
