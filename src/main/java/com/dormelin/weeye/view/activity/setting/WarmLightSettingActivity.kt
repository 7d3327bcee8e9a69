/*
 * Shows and edits a device's warm-light settings: on/off timing, light mode and brightness.
 * onCreate inflates a data-binding layout itself, copies the toolbar views into the base
 * activity's fields, then calls onBeforeLoad to fetch the device parameters and runAfterLoad to
 * fill the views and attach listeners. deviceParams may be null, and each reader checks it before
 * use. onSetResult ends a setting request by hiding the loading indicator, showing a toast and
 * refreshing the timing section. The changed flag decides whether finish() reports RESULT_OK to
 * the opening screen.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import app.util.ConfigUtils
import app.util.DisplayUtils
import app.binding.BrightnessControlBaseBinding
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.DeviceParams
import app.callback11.DeviceManager

class WarmLightSettingActivity : BaseActivity() {
    /**
     * 绑定信息
     */
    lateinit var binding: BrightnessControlBaseBinding
    /**
     * 日志打印标记
     */
    private val TAG = "WarmLightSettingActivity"
    /**
     * 设备参数
     */
    var deviceParams: DeviceParams? = null

    override fun onBeforeLoad() {
        // May be null; the update methods return early and the brightness setup is skipped in that
        // case.
        deviceParams = DeviceManager.getInstance().deviceParams
    }

    override fun runAfterLoad() {
        binding.controller.tvTitle.setText(getString(R.string.device_warm_light))
        binding.controller.ivBack.setOnClickListener(WarmLightClickListener(this, 0))
        updateTimingDisplay()
        updateLightModeSelection()
        binding.switchButton.setOnCheckedChangeListener(HomekitCheckListener(this, 7))
        binding.secondaryLayout.setOnClickListener(WarmLightClickListener(this, 1))
        binding.primaryLayout.setOnClickListener(WarmLightClickListener(this, 2))
        val grayColor = resources.getColor(R.color.color_dialog_cloud_free_text_60)
        val colorSpan = ForegroundColorSpan(grayColor)
        val textSizeSub = AbsoluteSizeSpan(DisplayUtils.spToPx(this, 12.0f))
        // Each radio label has a title line and a description line; the grey colour and 12sp size
        // start at source.length, after the newline, so only the description is styled. For a
        // title "Normal", source is the left-to-right mark plus "Normal" plus "\n", 8 chars, so
        // the spans run from index 8 to the end.
        var source = "\u200e" + getString(R.string.device_setting_night_light_setting_light_on_normal) + "\n"
        var spanText: SpannableString = SpannableString(source + "\u200e" + getString(R.string.device_setting_warm_light_setting_light_on_normal))

        var len = source.length
        spanText.setSpan(colorSpan, len, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanText.setSpan(textSizeSub, len, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.firstRadio.setText(spanText)

        source = "\u200e" + getString(R.string.device_setting_night_light_setting_light_on_breath) + "\n"
        spanText = SpannableString(source + "\u200e" + getString(R.string.device_setting_warm_light_setting_light_on_breath_desc))
        len = source.length
        spanText.setSpan(colorSpan, len, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanText.setSpan(textSizeSub, len, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.secondRadio.setText(spanText)
        binding.radioGroup.setOnCheckedChangeListener(RadioModeListener(this, 2))
        val params = deviceParams
        if (params != null) {
            // Brightness 1 to 5 picks a sun icon; any other level gives 0, and
            // setBackgroundResource(0) removes the background.
            binding.imageView.setBackgroundResource(getBrightnessDrawable(params.getWarmLightBri()))
            binding.seekBar.setProgress(params.getWarmLightBri())
        }
        binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(this, 17))
    }

    fun updateLightModeSelection(){
        if(deviceParams == null){
            return
        }
        // Mode 0 checks the first radio and mode 2 the second; any other value leaves both as they
        // are.
        val lightMode = deviceParams!!.getRgbLightMode()
        if(lightMode == 0){
            binding.firstRadio.setChecked(true)
        } else if(lightMode == 2){
            binding.secondRadio.setChecked(true)
        }
    }

    fun updateTimingDisplay(){
        if(deviceParams == null){
            return
        }

        val startTime = deviceParams!!.getRgbLightTimingFrom()
        // An empty start time shows "18:00" and an empty end time "08:00".
        binding.subtitleText.setText(if(TextUtils.isEmpty(startTime)) "18:00" else deviceParams?.getRgbLightTimingFrom())
        val endTime = deviceParams!!.getRgbLightTimingTo()
        binding.titleText.setText(if(TextUtils.isEmpty(endTime)) "08:00" else deviceParams?.getRgbLightTimingTo())

        // Only a switch value of 1 counts as enabled; the two timing rows use 0 (View.VISIBLE)
        // when enabled and 8 (View.GONE) otherwise.
        val enabled = deviceParams!!.getRgbLightSwitch() == 1
        setSwitchStateSilently(binding.switchButton, enabled)
        if(enabled){
            binding.secondaryLayout.setVisibility(0)
            binding.primaryLayout.setVisibility(0)
        } else {
            binding.secondaryLayout.setVisibility(8)
            binding.primaryLayout.setVisibility(8)
        }
    }
    
    /**
     * Only the timing section is redrawn afterwards; the mode radios and brightness keep their
     * current state.
     */
    fun onSetResult(result: Boolean){
        dismissLoading()
        if(result){
            showToast(R.string.toast_set_success)
        } else {
            showToast(R.string.toast_setting_fail)
        }
        updateTimingDisplay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and not attached, so setContentView below adds the root to the
        // window.
        binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            getLayoutInflater(), com.velrizo.smarteye.R.layout.activity_warm_light_setting,
            null as android.view.ViewGroup?, false
        ) as BrightnessControlBaseBinding
        val toolbar = binding.controller
        this.title = toolbar.tvTitle
        ivBack = toolbar.ivBack
        ivSubmit = toolbar.ivSubmit
        ivSwitchList = toolbar.toolbar.findViewById(R.id.iv_switch_list)
        rightText = toolbar.tvRightText
        toolbarLayout = toolbar.toolbar
        // 默认的状态栏
        ConfigUtils.setDefaultStatusBar(this)
        setContentView(binding.getRoot())

        // Must run before runAfterLoad, which reads the parameters this loads.
        onBeforeLoad()
        runAfterLoad()
    }
    companion object {
        const val DEFAULT_BRIGHTNESS_LEVEL = 0

        fun getBrightnessDrawable(level: Int):Int{
            return when(level){
                1 -> R.drawable.ic_set_light_sun_1
                2 -> R.drawable.ic_set_light_sun_2
                3 -> R.drawable.ic_set_light_sun_3
                4 -> R.drawable.ic_set_light_sun_4
                5 -> R.drawable.ic_set_light_sun_5
                else -> 0
            }
        }
    }

    /** Set once something was changed here, so the opener refreshes on return. */
    private var changed = false

    /**
     * When the flag is true, finish() sets RESULT_OK for the opening screen.
     */
    fun setChanged(changed: Boolean) {
        this.changed = changed
    }

    override fun finish() {
        // When nothing was changed, no result is set here before closing.
        if (changed) {
            setResult(RESULT_OK)
        }
        super.finish()
    }
}
