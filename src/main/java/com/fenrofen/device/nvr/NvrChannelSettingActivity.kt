/*
 * Sets up the settings screen for one NVR channel. onCreate inflates the layout, onBeforeLoad
 * takes the channel number from the launching intent, and runAfterLoad binds the views, sets the
 * title and asks IotCloudManager for the full configuration of the DeviceManager camera on that
 * channel. This order is needed because channelId must be read before the configuration request is
 * built, and the layout must be inflated before any findViewById call.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.CameraInfo
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.UserRequestManager
import app.callback.device.DeviceParamsCallback
import com.fenrofen.sdk.bean.DeviceParams
import app.nvr.settings.NvrController as WatchPositionViewModel

class NvrChannelSettingActivity : BaseActivity() {

    val viewModel: WatchPositionViewModel by viewModels()
    lateinit var switchLed: SwitchButton
    @JvmField var channelId = 1
    override fun onBeforeLoad() {
        val cameraInfo = intent.extras?.getSerializable("cameraInfo") as CameraInfo?
        intent.extras?.let {
            channelId = it.getInt("channelId", 1)
        }

    }

    override fun onAfterLoad() {
        val switchAlarmPush = findViewById<SwitchButton>(R.id.switch_alarm_push)
        switchLed = findViewById(R.id.switch_led)
        findViewById<View>(R.id.layout_device_info).setOnClickListener {
        }
        findViewById<View>(R.id.layout_setting_image).setOnClickListener {
        }
        findViewById<View>(R.id.layout_detection_alarm).setOnClickListener {
        }
        findViewById<View>(R.id.layout_firmware_version).setOnClickListener {
        }
    }

    override fun runAfterLoad() {
        // View binding happens here rather than from onCreate, so every findViewById in
        // onAfterLoad runs before the request and observers below.
        onAfterLoad()
        title?.text = getString(R.string.com_setting)
        val deviceParamsCallback = object : DeviceParamsCallback {
            override fun onDeviceParams(deviceParams: DeviceParams) {
            }

            fun empty() {
            }

            override fun onError2(code: Int, message: String?) {
            }
        }
        IotCloudManager.getInstance()
        val snNum = DeviceManager.getInstance().cameraInfo.getSnNum()
        // The serial number and the camera info come from the same DeviceManager camera, and the
        // channel is the one read in onBeforeLoad.
        IotCloudManager.getInstance().getDeviceAllConfig(
            DeviceManager.getInstance().cameraInfo, snNum, false, channelId, deviceParamsCallback, null, 0)
        viewModel.deviceInfoLive.observe(this) {
        }
        viewModel.saveLive.observe(this) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_channel_setting)
        onBeforeLoad()
        runAfterLoad()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
