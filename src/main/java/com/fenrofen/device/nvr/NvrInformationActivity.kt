/*
 * Shows the information screen for an NVR or for one of its channels, choosing the mode from the
 * channelId extra read in onBeforeLoad. That read must happen before runAfterLoad, which binds the
 * views and picks where the data comes from. In channel mode the device config is requested
 * through IotCloudManager with a callback bound to the view model, and deviceInfoLive is observed.
 * In recorder mode watchPositionLive is seeded with the controller's companion deviceParams and
 * observed. showDeviceParams fills the text views, and onActivityResult refreshes only the device
 * name.
 */
package com.fenrofen.device.nvr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.DeviceParams
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import app.hunting.listener.ClickDispatcher
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.UserRequestManager
import app.nvr.settings.DeviceInfoCallback as DeviceParamsCallback
import app.nvr.settings.NvrInfoResultHandler
import app.nvr.settings.NvrController as WatchPositionViewModel
import app.util.CommonUtils2

class NvrInformationActivity : BaseActivity() {
    companion object {
        /**
         * A channelId above this value marks a single channel; zero or below means the whole
         * recorder.
         */
        const val DEFAULT_CHANNEL_ID = 0
    }

    val viewModel: WatchPositionViewModel by viewModels()

    private lateinit var tvDeviceName: TextView
    private lateinit var tvWifiName: TextView
    private lateinit var tvSignalStrength: TextView
    private lateinit var tvSn: TextView
    private lateinit var tvIp: TextView
    private lateinit var tvMac: TextView
    private lateinit var tvTimeZone: TextView
    private lateinit var tvPlatform: TextView
    private lateinit var tvVersion: TextView
    private lateinit var tvDeviceModel: TextView
    private lateinit var tvChannelNumber: TextView
    private lateinit var tvBootTime: TextView
    /**
     * Stays 0 (recorder mode) when the intent carries no extras.
     */
    private var channelId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_information)
        onBeforeLoad()
        runAfterLoad()
    }

    /**
     * The caller always receives RESULT_OK, however the screen was left.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onBeforeLoad() {
        // Runs before runAfterLoad because the mode chosen there depends on channelId.
        intent.extras?.getInt("channelId", DEFAULT_CHANNEL_ID)?.let { channelId = it }
    }

    override fun runAfterLoad() {
        // 设备设置
        title?.run {
            text = getString(R.string.device_setting_info)
        }
        tvDeviceName = findViewById(R.id.tv_device_name)
        tvWifiName = findViewById(R.id.tv_wifi_name)
        tvSignalStrength = findViewById(R.id.tv_signal_strength)
        tvSn = findViewById(R.id.tv_sn)
        tvIp = findViewById(R.id.tv_ip)
        tvMac = findViewById(R.id.tv_mac)
        tvTimeZone = findViewById(R.id.tv_time_zone)
        tvPlatform = findViewById(R.id.tv_platform)
        tvVersion = findViewById(R.id.tv_version)
        tvDeviceModel = findViewById(R.id.tvDeviceModel)
        tvChannelNumber = findViewById(R.id.tvChannelNumber)
        tvBootTime = findViewById(R.id.tvBootTime)
        // Channel mode hides the model, channel-count, boot-time and time-zone rows, then requests
        // this channel's full config using the current camera's serial number.
        val isChannel = channelId > DEFAULT_CHANNEL_ID
        if (isChannel) {
            findViewById<View>(R.id.layoutDeviceModel).isVisible = false
            findViewById<View>(R.id.layoutChannelNumber).isVisible = false
            findViewById<View>(R.id.layoutBootTime).isVisible = false
            findViewById<View>(R.id.layout_time_zone).isVisible = false
            DeviceManager.getInstance().run {
                val callback = DeviceParamsCallback(viewModel, 0)
                IotCloudManager.getInstance()
                val snNum = cameraInfo.snNum
                IotCloudManager.getInstance()
                    .getDeviceAllConfig(
                        DeviceManager.getInstance().cameraInfo,
                        snNum,
                        false,
                        channelId,
                        callback,
                        null,
                        0
                    )
            }
            // The observer uses handler variant 0 here and variant 1 in the recorder branch, so
            // each mode has its own result handling.
            viewModel.deviceInfoLive.observe(
                this,
                FunctionObserver(NvrInfoResultHandler(this, 0), 10)
            )
        } else {
            findViewById<View>(R.id.layout_signal_strength).isVisible = false
            // LiveData hands its current value to an observer once the activity is active, so the
            // seeded deviceParams is delivered without a new request.
            viewModel.watchPositionLive.run {
                value = WatchPositionViewModel.deviceParams
                observe(
                    this@NvrInformationActivity,
                    FunctionObserver(NvrInfoResultHandler(this@NvrInformationActivity, 1), 10)
                )
            }
        }
        // The name row's clicks go to ClickDispatcher; a RESULT_OK that comes back later rewrites
        // the name in onActivityResult.
        findViewById<View>(R.id.layout_device_name).setOnClickListener(ClickDispatcher(this, 12))
    }

    /**
     * Accepts null, in which case most fields show "--" and the boot time is cleared.
     */
    fun showDeviceParams(deviceParams: DeviceParams?) {
        val cameraInfo = DeviceManager.getInstance().cameraInfo
        // The name source follows the same channel/recorder split as onActivityResult, so both
        // paths show the same kind of name.
        if (channelId > DEFAULT_CHANNEL_ID) {
            tvDeviceName.text = valueOrDash(CommonUtils2.getDeviceDisplayName(this, cameraInfo))
        } else {
            tvDeviceName.text = valueOrDash(cameraInfo?.deviceName)
        }
        tvWifiName.text = valueOrDash(deviceParams?.wifiName)
        val signalStrength = deviceParams?.wifiStrength
        // A missing value or one above 100 hides the row instead of showing, say, "120 %"; nothing
        // in this method shows the row again.
        if (signalStrength != null && signalStrength <= 100) {
            tvSignalStrength.text = "$signalStrength %"
        } else {
            findViewById<View>(R.id.layout_signal_strength).isVisible = false
        }
        tvSn.text = valueOrDash(deviceParams?.snNum)
        tvIp.text = valueOrDash(deviceParams?.ip)
        tvMac.text = valueOrDash(deviceParams?.mac)
        tvTimeZone.text = valueOrDash(deviceParams?.timeZone)
        cameraInfo?.deviceVersionID?.split("-")
        tvPlatform.text = valueOrDash(deviceParams?.platformCode)
        tvVersion.text = valueOrDash(deviceParams?.firmwareVersion)
        tvDeviceModel.text = valueOrDash(deviceParams?.deviceModel)
        tvChannelNumber.text = deviceParams?.nvrNeutralParams?.maxChannelNumber?.toString()
        // 设备的开机时间
        var bootTime: String? = null
        if (deviceParams != null) {
            // 将总秒数转换为天、时、分、秒格式
            val totalSeconds = deviceParams.deviceOnlineTime.toLong()
            val day = totalSeconds / (24 * 3600)
            val hour = (totalSeconds - day * 24 * 3600) / 3600
            val minute = (totalSeconds - day * 24 * 3600 - hour * 3600) / 60
            val second = (totalSeconds - day * 24 * 3600 - hour * 3600 - minute * 60)
            // 完成转换后，将天、时、分、秒显示在给定的区域上
            var time = ""
            if (day > 0) {
                time += "$day" + " D "
            }
            if (hour > 0) {
                time += "$hour" + " H "
            }
            if (minute > 0) {
                time += "$minute" + " M "
            }
            if (second > 0) {
                time += "$second" + " S"
            }
            bootTime = time
        }
        tvBootTime.text = bootTime
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the !! below is only reached for a
     * non-empty string.
     */
    private fun valueOrDash(value: String?): String {
        return if (TextUtils.isEmpty(value)) {
            "--"
        } else {
            value!!
        }
    }

    /**
     * Results other than RESULT_OK leave the name as it is; a null name here is set directly,
     * without the "--" substitution.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                val cameraInfo = DeviceManager.getInstance().cameraInfo
                if (channelId > DEFAULT_CHANNEL_ID) {
                    tvDeviceName.text = CommonUtils2.getDeviceDisplayName(this, cameraInfo)
                } else {
                    tvDeviceName.text = cameraInfo?.deviceName
                }
            }
        }
    }
}
