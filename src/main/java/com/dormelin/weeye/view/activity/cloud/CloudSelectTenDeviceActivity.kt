package com.dormelin.weeye.view.activity.cloud

import android.os.Bundle
import androidx.lifecycle.o000O00O_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.cloud.callback.CloudViewModel
import app.cloud.callback.DeviceListAdapter
import app.dispatch6.CallbackDispatcher2
import app.hunting.listener.ClickDispatcher
import com.dormelin.weeye.databinding.ActivityCloudSelectTenDeviceBinding
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.velrizo.smarteye.R
import java.util.Locale

/**
 * The picker CloudSelectDeviceClickListener opens when more than ten devices can get the package:
 * up to ten of the view model's purchasable devices are checked (CallbackDispatcher2 keeps the
 * count and selectedDeviceList), then next (ClickDispatcher 28) hands them to the plan page.
 */
class CloudSelectTenDeviceActivity : BaseActivity() {
    val viewModel: CloudViewModel by lazy { o000O00O_2(this, 27).invoke() as CloudViewModel }

    fun getPlanViewModel(): CloudViewModel = viewModel

    lateinit var binding: ActivityCloudSelectTenDeviceBinding
    lateinit var adapter: DeviceListAdapter
    private val deviceList = ArrayList<CameraInfo>()
    var selectedDeviceList = ArrayList<CameraInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudSelectTenDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBar.tvTitle.text = getString(R.string.cloud_service_bind_select_device)
        binding.toolBar.ivBack.setOnClickListener { finish() }
        // For upgrade packages (type 2) only devices with lmf above zero count, as in the caller's
        // count of more than ten.
        viewModel.purchasableDeviceData.value?.data?.deviceList?.let { devices ->
            deviceList.addAll(if (viewModel.payTypeData.value == 2) devices.filter { it.lmf > 0 } else devices)
        }
        adapter = DeviceListAdapter(this, deviceList)
        adapter.maxCount = 10
        adapter.listener = CallbackDispatcher2(this, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.nextTxt.setOnClickListener(ClickDispatcher(this, 28))
        selectedDeviceList = ArrayList(deviceList.filter { it.isCheck })
        binding.selectNumTxt.text = String.format(
            Locale.CHINA, getString(R.string.cloud_service_bind_select_device_num) + "(%d)",
            adapter.countChecked()
        )
        binding.nextTxt.isEnabled = adapter.countChecked() > 0
    }
}
