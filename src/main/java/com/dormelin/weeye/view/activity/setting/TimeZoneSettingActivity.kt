/*
 * Shows a device's time-zone setting and lets the user switch between automatic and manual time
 * zone or pick a new zone. onCreate sets the layout first, because the lazy view properties look
 * up their views only on first use; runAfterLoad then reads the device parameters from the
 * DeviceManager singleton, sets the switch and fills in the offset text. In automatic mode the
 * offset is read from getTimeZone and the arrow is hidden; in manual mode it is read from
 * getTimeZoneTime and the arrow is shown. A zone returned under request code 4097 is posted to the
 * device only when it differs from the stored manual value.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.CommonUtils as StringUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.DeviceParams
import java.util.regex.Pattern
import app.callback11.DeviceManager

class TimeZoneSettingActivity : BaseActivity() {
    /**
     * Assigned in runAfterLoad before updateTimeFormatState reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceParams: DeviceParams

    val timeZoneText by lazy<TextView> { findViewById(R.id.time_zone_text) }
    private val timeZoneLayout by lazy<LinearLayout> { findViewById(R.id.time_zone_layout) }
    val mSwitchTimeFormat by lazy<SwitchButton> { findViewById(R.id.time_format_switch) }
    private val timeZoneArrow by lazy<ImageView> { findViewById(R.id.time_zone_arrow) }
    // 请求码
    @JvmField val REQUEST_CODE_TIME_ZONE = 4097
    @JvmField val REQUEST_CODE_TIME_ZONE_TIME = 4098
    @JvmField val REQUEST_CODE_SWITCH = 4099
    @JvmField val REQUEST_CODE_AUTO = 4100
    @JvmField val REQUEST_CODE_MANUAL = 4101
    private val messageHandler = Handler(ActivityMessageHandler(this, 24))

    init {
        // The setting callbacks post their results to the base handler, so that is this page's
        // message handler.
        handler = messageHandler
    }

    override fun runAfterLoad() {
        // 设置标题
        setTitle2(getString(R.string.device_setting_time_zone))

        // 获取设备参数（读取两次，为空时每次都会结束页面）
        loadDeviceParams()
        // Only this second result is kept, and updateTimeFormatState below relies on the field
        // already being set.
        deviceParams = loadDeviceParams()

        // 从设备参数中获取当前时区格式设置
        val isTimeZoneAuto = deviceParams.getIsTimeZoneAuto()
        // Only the value 1 selects automatic mode; every other value, 0 included, takes the manual
        // branch.
        updateTimeFormatState(mSwitchTimeFormat, isTimeZoneAuto == 1)

        // 设置开关切换监听器
        mSwitchTimeFormat.setOnCheckedChangeListener(HomekitCheckListener(this, 6))

        // 设置时区布局点击监听器
        timeZoneLayout.setOnClickListener(SettingItemClickListener2(this, 2))
    }

    /**
     * 更新时区显示
     *
     * @param sbTimeFormat 时间格式开关
     * @param isAuto 是否为自动模式
     */
    fun updateTimeFormatState(sbTimeFormat: SwitchButton, isAuto: Boolean) {
        setSwitchStateSilently(sbTimeFormat, isAuto)
        if (isAuto) {
            timeZoneArrow.visibility = View.GONE
            // 如果时区字符串不为空，显示时区时间
            if (!StringUtils.isEmptyOrNullString(deviceParams.getTimeZone())) {
                val timeZone = deviceParams.getTimeZone()
                showTimeZoneOffset(timeZone!!)
            }
        } else {
            timeZoneArrow.visibility = View.VISIBLE
            // 如果时区时间不为空，显示时区时间
            if (!StringUtils.isEmptyOrNullString(deviceParams.getTimeZoneTime())) {
                val timeZoneTime = deviceParams.getTimeZoneTime()
                showTimeZoneOffset(timeZoneTime!!)
            }
        }
    }

    /**
     * When the manager has no parameters the page is finished, but a new DeviceParams is still
     * returned so callers need no null check; finish() only schedules closing, so the caller's
     * remaining setup still runs.
     */
    fun loadDeviceParams(): DeviceParams {
        val params = DeviceManager.getInstance().deviceParams
        if (params == null) {
            finish()
            return DeviceParams()
        }
        return params
    }

    /**
     * Only the first "h:mm" or "hh:mm" match is kept, with everything before it; for "GMT+08:00"
     * the prefix "GMT+" already has a sign, so the text shows "GMT+08:00", while "UTC 8:00"
     * becomes "UTC +8:00"; with no match the text is left unchanged.
     */
    fun showTimeZoneOffset(timeZoneStr: String) {
        val p = Pattern.compile("[0-9]{1,2}:[0-9]{2}")
        val m = p.matcher(timeZoneStr)
        val strList = mutableListOf<String>()
        // 找到所有匹配的时区信息
        while (m.find()) {
            strList.add(m.group())
        }

        if (strList.size > 0) {
            val index = timeZoneStr.indexOf(strList[0])
            val baseTimeZone = timeZoneStr.substring(0, index)
            // 前缀不带正负号时补上 "+"
            if (baseTimeZone.contains("-", false) || baseTimeZone.contains(
                    "+", false
                )
            ) {
                timeZoneText.text = baseTimeZone + strList[0]
            } else {
                timeZoneText.text = baseTimeZone + "+" + strList[0]
            }
        }
    }

    // 选择时区返回后，时区有变化则提交新的时区
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, only that the returned intent carries a non-empty
        // "timeZone" extra.
        if (requestCode == REQUEST_CODE_TIME_ZONE && data != null) {
            val extras = data.extras
            if (extras != null && !StringUtils.isEmptyOrNullString(extras.getString("timeZone"))) {
                val timeZone = data.getStringExtra("timeZone")
                // The new value is compared with the manual-mode field, so picking the value
                // already stored sends nothing.
                if (timeZone != deviceParams.getTimeZoneTime()) {
                    DeviceManager.getInstance().postTimeZone(data.getStringExtra("timeZone")
                    , SettingCallback(23, this, data)
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_zone_setting)
        // Must follow setContentView, since the lazy views resolved here need the inflated layout.
        runAfterLoad()
    }

    companion object {
        const val DEFAULT_TIME_ZONE_FLAG = 0
    }
}
