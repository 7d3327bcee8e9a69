/*
 * Shows and edits the night light settings of the current camera, reading the camera info and
 * device parameters that DeviceManager holds. onCreate inflates the data binding, hands the
 * toolbar views to BaseActivity and sets the content view. It then calls onBeforeLoad and
 * runAfterLoad in that order, because runAfterLoad needs both the binding and the cached camera
 * info. runAfterLoad fills the views from the cached parameters, then shows the loading state and
 * asks DeviceManager for fresh settings through NightLightSettingListener. User actions go to
 * listener objects that each get this activity and an integer code.
 */
package com.dormelin.weeye.view.activity.setting

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.LightControlBaseBinding
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import app.callback11.DeviceManager
import app.text2.MiscUtils
import app.util.ConfigUtils
import app.util.DisplayUtils

/**
 * 夜灯设置界面
 */

class NightLightSettingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before onBeforeLoad or runAfterLoad runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LightControlBaseBinding

    companion object {
        const val NO_ID = 0
    }

    val TAG = "NightLightSettingActivity"
    /**
     * Copied from DeviceManager in onBeforeLoad; while null, updateTimingViews and updateLightMode
     * do nothing.
     */
    var deviceParams: DeviceParams? = null
    private var cameraInfo: CameraInfo? = null

    override fun finish() {
        // Runs on every close, including the early exit when camera info is missing, so the caller
        // always gets RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onBeforeLoad() {
        cameraInfo = DeviceManager.getInstance().cameraInfo
        deviceParams = DeviceManager.getInstance().deviceParams
    }

    override fun runAfterLoad() {
        // Without camera info there is no device to set up, so the screen closes before touching
        // any view.
        if (cameraInfo == null) {
            finish()
            return
        }
        binding.run {
            controller.tvTitle.text = getString(R.string.device_setting_night_light_setting)
            controller.ivBack.setOnClickListener(NightLightClickListener(this@NightLightSettingActivity, 0))
            hsvView.setOnTouchListener(DisallowInterceptTouchListener())
            // Views start from the cached parameters while the request below is still pending.
            updateTimingViews()
            updateLightMode()
            deviceParams?.rgbLightColor?.let {
                // The task is posted to the view's queue, so it runs on the UI thread after this
                // setup has returned.
                hsvView.post(SettingTask(5, this@NightLightSettingActivity, it))
            }
            setLoadingVisible(true)
            DeviceManager.getInstance().requestNightLightSetting(NightLightSettingListener(this@NightLightSettingActivity, 2))
            // These listeners are attached after updateTimingViews has set the switch states, so
            // those initial states never reach them.
            lightSwitch.setOnCheckedChangeListener(NightLightSwitchListener(this@NightLightSettingActivity, 0))
            timingSwitch.setOnCheckedChangeListener(NightLightSwitchListener(this@NightLightSettingActivity, 1))
            lightLayout.setOnClickListener(NightLightClickListener(this@NightLightSettingActivity, 1))
            rotateLayout.setOnClickListener(NightLightClickListener(this@NightLightSettingActivity, 2))
            //根据机型显示不同的夜灯模式
            val mBoldSpan = ForegroundColorSpan(Color.parseColor("#666666"))
            // AbsoluteSizeSpan takes pixels by default, so the 12sp size is converted first.
            val size = DisplayUtils.spToPx(this@NightLightSettingActivity, 12f)
            val mSizeSpan = AbsoluteSizeSpan(size)
            // Each label is a left-to-right mark, the title and a newline, followed by another
            // mark and the description. The spans start at the title's length, so only the
            // description gets the grey colour and the smaller size. For a title of "Normal",
            // mTitle11 has 8 characters, and the spans run from index 8 to the end.
            val mTitle12 = MiscUtils.concat3("\u200e", getString(R.string.device_setting_night_light_setting_light_on_horse), "\n")
            val mSpannableString12 =
                SpannableString(MiscUtils.concat3(mTitle12, "\u200e", getString(R.string.device_setting_night_light_setting_light_on_horse_desc)))
            val mTitle13 = MiscUtils.concat3("\u200e", getString(R.string.device_setting_night_light_setting_light_on_breath), "\n")
            val mSpannableString13 =
                SpannableString(MiscUtils.concat3(mTitle13, "\u200e", getString(R.string.device_setting_night_light_setting_light_on_breath_desc)))
            val mTitle11 = MiscUtils.concat3("\u200e", getString(R.string.device_setting_night_light_setting_light_on_normal), "\n")
            val mSpannableString11 =
                SpannableString(MiscUtils.concat3(mTitle11, "\u200e", getString(R.string.device_setting_night_light_setting_light_on_normal_desc)))
            val rgbm = cameraInfo?.rgbm ?: 0
            // A mode is hidden when the mask lists modes without its bit, or when bit 1 is set
            mSpannableString11.setSpan(mBoldSpan, mTitle11.length, mSpannableString11.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mSpannableString11.setSpan(mSizeSpan, mTitle11.length, mSpannableString11.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            alwaysRadio.text = mSpannableString11
            // && binds tighter than ||. For rgbm 6 (bits 2 and 4), always and breath stay visible
            // and flow is hidden. For rgbm 0, all three are shown. For any odd rgbm, all three are
            // hidden.
            alwaysRadio.visibility = if (rgbm != 0 && (rgbm and 2) != 2 || (rgbm and 1) == 1) View.GONE else View.VISIBLE
            mSpannableString13.setSpan(mBoldSpan, mTitle13.length, mSpannableString13.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mSpannableString13.setSpan(mSizeSpan, mTitle13.length, mSpannableString13.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            breathRadio.text = mSpannableString13
            breathRadio.visibility = if (rgbm != 0 && (rgbm and 4) != 4 || (rgbm and 1) == 1) View.GONE else View.VISIBLE
            mSpannableString12.setSpan(mBoldSpan, mTitle12.length, mSpannableString12.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mSpannableString12.setSpan(mSizeSpan, mTitle12.length, mSpannableString12.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            flowRadio.text = mSpannableString12
            flowRadio.visibility = if (rgbm != 0 && (rgbm and 8) != 8 || (rgbm and 1) == 1) View.GONE else View.VISIBLE
            // Attached after updateLightMode has checked the initial radio button, so that check
            // does not reach this listener.
            lightingModeGroup.setOnCheckedChangeListener(RadioModeListener(this@NightLightSettingActivity, 1))
            hsvView.setColorListener(NightLightSettingListener(this@NightLightSettingActivity, 3))
        }
    }

    /**
     * Copies the light switch, the timing switch and the two timing times from deviceParams. An
     * empty "from" time shows as 18:00 and an empty "to" time shows as 08:00. The light and rotate
     * rows are visible only when timing is enabled (value 1).
     */
    fun updateTimingViews() {
        deviceParams?.let {
            setSwitchStateSilentlyCompat(binding.lightSwitch, it.rgbLightSwitch == 1)
            binding.timingEndText.text = if (TextUtils.isEmpty(it.rgbLightTimingFrom)) "18:00" else it.rgbLightTimingFrom
            binding.timingStartText.text = if (TextUtils.isEmpty(it.rgbLightTimingTo)) "08:00" else it.rgbLightTimingTo
            setSwitchStateSilently(binding.timingSwitch, it.rgbLightTimingEnable == 1)
            if (it.rgbLightTimingEnable == 1) {
                binding.lightLayout.visibility = View.VISIBLE
                binding.rotateLayout.visibility = View.VISIBLE
            } else {
                binding.lightLayout.visibility = View.GONE
                binding.rotateLayout.visibility = View.GONE
            }
        }

    }

    /**
     * Maps mode 0 to always, 1 to breath and 2 to flow. Any other value leaves the radio group
     * unchanged.
     */
    fun updateLightMode() {
        deviceParams?.let {
            if (it.rgbLightMode == 0) {
                binding.alwaysRadio.isChecked = true
            } else if (it.rgbLightMode == 1) {
                binding.breathRadio.isChecked = true
            } else if (it.rgbLightMode == 2) {
                binding.flowRadio.isChecked = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent so that the binding exists before the toolbar
        // fields below are read from it. The root view is attached later by setContentView.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_night_light_setting, null, false)
        title = binding.controller.tvTitle
        ivBack = binding.controller.ivBack
        ivSubmit = binding.controller.ivSubmit
        ivSwitchList = binding.controller.ivMulti
        rightText = binding.controller.tvRightText
        toolbarLayout = binding.controller.toolbar
        ConfigUtils.setDefaultStatusBar(this)
        setContentView(binding.root)
        onBeforeLoad()
        runAfterLoad()
    }
}
