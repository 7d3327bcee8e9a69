package com.elvifen.module_add_device.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback11.DeviceManager
import app.device.CameraInfoUtils
import app.devicesetup.adapter.TimeLapseViewModel
import com.elvifen.module_add_device.utils.DeviceBleHelper
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.velrizo.smarteye.R

/**
 * The family has several base stations: the user picks the one the new camera joins (the list's
 * click is ClickDispatchListener kind 2). The base's add token is then handed to the camera over
 * Bluetooth (ResultCallback kind 6) and the add goes on in SmartWiFiActivity.
 */
class SelectBaseActivity : BaseActivity() {

    // The add flow's extras, handed on to SmartWiFiActivity
    var bundle: Bundle? = null

    // The base chosen, the add tokens got from bases (by serial) and the base's channel count
    var selectedCamera: CameraInfo? = null
    var pendingNames = LinkedHashMap<String, String>()
    var mode: Int? = null
    var connectState = 0
    var maxChannelNum = 0

    val deviceInfo: CameraInfo?
        get() = selectedCamera
    val cameraInfo: CameraInfo?
        get() = selectedCamera
    val tokenMap: LinkedHashMap<String, String>
        get() = pendingNames
    val bindType: Int?
        get() = mode
    var channelNum: Int
        get() = connectState
        set(value) {
            connectState = value
        }
    var boundChannelCount: Int
        get() = connectState
        set(value) {
            connectState = value
        }
    var maxChannelCount: Int
        get() = maxChannelNum
        set(value) {
            maxChannelNum = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_base)
        bundle = intent.extras ?: Bundle()
        mode = bundle!!.getInt("baseType")
        // The family's base stations: NVR roots and type-23 bases
        val bases = ArrayList<CameraInfo>()
        for (camera in DeviceManager.getInstance().fenrofenDevice.allList) {
            if (CameraInfoUtils.isNvrRootDevice(camera) || CameraInfoUtils.isDeviceType23(camera)) {
                bases.add(camera)
            }
        }
        val list = findViewById<RecyclerView>(R.id.rv_base)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = TimeLapseViewModel(this, bases)
    }

    // Goes on with the token already got from the chosen base
    fun connectDevice() {
        startAddDeviceWithToken(pendingNames[selectedCamera?.snNum])
    }

    // Hands the base's token to the camera over Bluetooth
    fun startAddDeviceWithToken(token: String?) {
        val bundle = bundle!!
        DeviceBleHelper.getInstance().getSession().sendKeyValueRequest(
            bundle.getString("wifi_name"), bundle.getString("wifi_pwd"), token, ResultCallback(this, 6)
        )
    }

    fun connectWithName(token: String?) = startAddDeviceWithToken(token)

    fun goNext() = connectDevice()

    fun goNextWithToken(token: String?) = startAddDeviceWithToken(token)
}
