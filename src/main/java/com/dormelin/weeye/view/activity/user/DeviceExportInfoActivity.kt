package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback11.DeviceManager
import app.core.GsonUtil
import com.dormelin.weeye.bean.DeviceDpInfo
import com.dormelin.weeye.bean.DeviceExportInfo
import com.dormelin.weeye.view.adapter.DeviceExportGroupAdapter
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.databinding.ActivityActionbarBinding
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.velrizo.smarteye.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * The export details of the devices checked on DeviceExportSelectActivity (extra "cameras"): their
 * parameters are loaded (one device: DeviceManager.refreshDeviceByInfo, several: the IoT batch
 * request with no model named, i.e. all of them) and reach DeviceExportInfoLoadHandler through
 * DeviceExportInfoCallback; each device is a group row whose parameter rows open and close
 * (ChimeClickHandler 15), and the toolbar's right text (DeviceExportInfoClickListener 0, enabled once
 * loaded) writes them all to a text file.
 */
class DeviceExportInfoActivity : BaseActivity() {
    lateinit var viewModel: UserViewModel
    lateinit var adapter: DeviceExportGroupAdapter

    /** The devices with their parameter rows, as DeviceExportInfoLoadHandler built them. */
    var deviceExportInfoList: MutableList<DeviceExportInfo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_export_info)
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        val toolBar = ActivityActionbarBinding.bind(findViewById(R.id.tool_bar))
        toolBar.tvTitle.text = getString(R.string.privacy_export_device_info)
        toolBar.ivBack.setOnClickListener(DeviceExportInfoClickListener(this, 1))
        toolBar.tvRightText.visibility = View.VISIBLE
        toolBar.tvRightText.text = getString(R.string.privacy_export)
        toolBar.tvRightText.isEnabled = false
        toolBar.tvRightText.setOnClickListener(DeviceExportInfoClickListener(this, 0))
        rightText = toolBar.tvRightText
        adapter = DeviceExportGroupAdapter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // DeviceExportSelectClickListener 0 stores the checked cameras under "cameras".
        val cameras = intent.getSerializableExtra("cameras") as ArrayList<CameraInfo>?
        if (cameras.isNullOrEmpty()) {
            return
        }
        viewModel.accountList = cameras
        val callback = DeviceExportInfoCallback(this)
        if (cameras.size == 1) {
            DeviceManager.getInstance().refreshDeviceByInfo(cameras[0], callback)
        } else {
            // An empty model list asks for every model of each device.
            FenrofenUser.getInstance().getIotInfoBatch(cameras.map { it.snNum }, ArrayList(), callback)
        }
    }

    /**
     * The rows of one device: its name, then each plain parameter it reported (DeviceParams as
     * Gson writes it: the field name and its value; nested objects and lists and empty values are
     * left out). The serial number is among the parameters (snNum).
     */
    fun buildDpList(cameraInfo: CameraInfo, params: DeviceParams): MutableList<DeviceDpInfo> {
        val dpList = ArrayList<DeviceDpInfo>()
        dpList.add(
            DeviceDpInfo(
                "deviceName",
                getString(R.string.device_setting_device_name),
                cameraInfo.deviceName.orEmpty()
            )
        )
        val json = JSONObject(GsonUtil.toJson(params))
        for (key in json.keys()) {
            val value = json.opt(key)
            if (value == null || value is JSONObject || value is JSONArray || value.toString().isEmpty()) {
                continue
            }
            dpList.add(DeviceDpInfo(key, key, value.toString()))
        }
        return dpList
    }
}
