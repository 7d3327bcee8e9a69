package com.elvifen.module_add_device.view

import android.os.Bundle
import android.view.View
import app.callback11.DeviceManager
import app.device.CameraInfoUtils
import com.elvifen.module_add_device.utils.DeviceBleHelper
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.ble.FenrofenBleDevice
import com.velrizo.smarteye.R

/**
 * Asks whether the new camera joins a base station of the family or is added on its own. Joining
 * hands the base's add token to the camera over Bluetooth (ResultCallback kind 5), then the add
 * goes on in SmartWiFiActivity.
 */
class SelectAddToBaseActivity : BaseActivity() {

    // The add flow's extras, handed on to the next screens
    @JvmField
    var extras: Bundle? = null
    @JvmField
    var pendingBundle: Bundle? = null
    val bundle: Bundle?
        get() = extras

    // The camera being added and how it was found
    @JvmField
    var bleDevice: FenrofenBleDevice? = null
    @JvmField
    var selectedType: Int? = null

    // The base chosen, the add tokens got from bases (by serial) and the base's channel count
    var selectedCamera: CameraInfo? = null
    var snMap = LinkedHashMap<String, String>()
    var addMode: Int? = null
    var channelNum = 0
    var maxChannelNum = 0

    val deviceInfo: CameraInfo?
        get() = selectedCamera
    val cameraInfo: CameraInfo?
        get() = selectedCamera
    val tokenMap: LinkedHashMap<String, String>
        get() = snMap
    val bindType: Int?
        get() = addMode
    var boundChannelCount: Int
        get() = channelNum
        set(value) {
            channelNum = value
        }
    var maxChannelCount: Int
        get() = maxChannelNum
        set(value) {
            maxChannelNum = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_add_to_base)
        extras = intent.extras ?: Bundle()
        pendingBundle = extras
        bleDevice = extras!!.getParcelable("data")
        selectedType = extras!!.getInt("DistributionType")
        addMode = extras!!.getInt("baseType")
        // The family's base stations: NVR roots and type-23 bases
        val bases = ArrayList<CameraInfo>()
        for (camera in DeviceManager.getInstance().fenrofenDevice.allList) {
            if (CameraInfoUtils.isNvrRootDevice(camera) || CameraInfoUtils.isDeviceType23(camera)) {
                bases.add(camera)
            }
        }
        findViewById<View>(R.id.tv_add_to_base).setOnClickListener(SelectAddToBaseClickListener(bases, this))
        findViewById<View>(R.id.tv_add_alone).setOnClickListener(AddDeviceClickListener(this, 5))
    }

    // Goes on with the token already got from the chosen base
    fun startAddDevice() {
        startAddDeviceWithToken(snMap[selectedCamera?.snNum])
    }

    // Hands the base's token to the camera over Bluetooth
    fun startAddDeviceWithToken(token: String?) {
        val extras = extras!!
        DeviceBleHelper.getInstance().getSession().sendKeyValueRequest(
            extras.getString("wifi_name"), extras.getString("wifi_pwd"), token, ResultCallback(this, 5)
        )
    }

    fun goNext() = startAddDevice()

    fun goNextWithToken(token: String?) = startAddDeviceWithToken(token)
}
