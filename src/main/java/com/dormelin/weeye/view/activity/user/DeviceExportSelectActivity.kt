package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback11.DeviceManager
import com.dormelin.weeye.databinding.ActivityDeviceExportSelectBinding
import com.dormelin.weeye.view.adapter.DeviceExportSelectAdapter
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.velrizo.smarteye.R

/**
 * The devices whose information can be exported (privacy policy's export item): the user's
 * devices are listed (ActivityResultHandler 1, or the empty text), up to three are checked
 * (ItemClickListener 1, which enables the toolbar's next text through the adapter's callback),
 * and next (DeviceExportSelectClickListener 0) opens the export details of the checked ones.
 */
class DeviceExportSelectActivity : BaseActivity() {
    lateinit var binding: ActivityDeviceExportSelectBinding
    lateinit var adapter: DeviceExportSelectAdapter

    /** The devices listed. */
    var selectedDevices: List<CameraInfo> = ArrayList()

    /** The devices checked at the last next click. */
    var selectedCameras: ArrayList<CameraInfo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceExportSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBar.tvTitle.text = getString(R.string.privacy_export_device_info)
        binding.toolBar.ivBack.setOnClickListener(DeviceExportSelectClickListener(this, 1))
        binding.toolBar.tvRightText.visibility = View.VISIBLE
        binding.toolBar.tvRightText.text = getString(R.string.com_next)
        binding.toolBar.tvRightText.isEnabled = false
        binding.toolBar.tvRightText.setOnClickListener(DeviceExportSelectClickListener(this, 0))
        rightText = binding.toolBar.tvRightText
        adapter = DeviceExportSelectAdapter(this)
        // The adapter's item clicks reach this screen through the callback's host.
        adapter.callback = ActivityCallbackHandler(this, 14)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        ActivityResultHandler(this, 1).invoke(DeviceManager.getInstance().fenrofenDevice?.getAllList())
    }
}
