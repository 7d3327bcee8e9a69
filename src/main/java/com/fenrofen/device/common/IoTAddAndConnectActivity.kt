package com.fenrofen.device.common

import android.os.Bundle
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.device.databinding.ActivityIotAddAndConnectBinding
import app.device3.JumpClickListener

/**
 * The device binding entry of a camera's settings (CameraSettingActivity passes "deviceID",
 * "snNum", "deviceTypeID" and "cameraInfo"): add a new chime (JingleBindActivity) or bind an
 * IoT device to a camera (IoTDeviceBindActivity); both get the same extras.
 */
class IoTAddAndConnectActivity : BaseActivity() {

    lateinit var binding: ActivityIotAddAndConnectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIotAddAndConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitleRes(R.string.device_setting_bind_device)
        val extras = intent.extras ?: Bundle()
        binding.tvDeviceJingleAdd.setText(R.string.iot_add_new_device)
        binding.tvDeviceJingleConnect.setText(R.string.iot_connect_added_device)
        binding.rlDeviceJingleAdd.setOnClickListener(JumpClickListener(this, extras, 0))
        binding.rlDeviceJingleConnect.setOnClickListener(JumpClickListener(this, extras, 1))
    }
}
