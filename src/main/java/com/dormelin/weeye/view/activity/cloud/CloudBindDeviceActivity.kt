package com.dormelin.weeye.view.activity.cloud

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cloud.callback.CloudBindClickListener
import app.cloud.callback.CloudBindResultCallback
import com.dormelin.weeye.databinding.ActivityCloudBindDeviceBinding
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.ServiceDevice
import com.velrizo.smarteye.R

/**
 * Binds devices to a cloud service order ("orderNum"): the devices that can be bound are listed
 * (CloudBindResultCallback 0, the first one checked), CloudBindClickListener 0 binds the checked
 * ones and CloudBindResultCallback 1 shows the success dialog, whose button (listener 1) goes on to
 * the service list.
 */
class CloudBindDeviceActivity : BaseActivity() {
    val viewModel: CloudViewModel by lazy { ViewModelProvider(this).get(CloudViewModel::class.java) }

    lateinit var binding: ActivityCloudBindDeviceBinding
    lateinit var adapter: CloudBindDeviceAdapter
    private val serviceDevices = ArrayList<ServiceDevice>()

    /** The bind success dialog while it is shown. */
    var modeView: Dialog? = null

    /** The devices that can be bound, the list the adapter shows. */
    fun getPlayPager(): ArrayList<ServiceDevice> = serviceDevices

    /** A new, empty list for the ids of the devices checked at one bind click. */
    fun getRecordLayout(): ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudBindDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBar.tvTitle.text = getString(R.string.cloud_service_bind_select_device)
        binding.toolBar.ivBack.setOnClickListener { finish() }
        viewModel.currencyOrderNum = intent.extras?.getString("orderNum")
        adapter = CloudBindDeviceAdapter(this, serviceDevices)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.btnBind.setOnClickListener(CloudBindClickListener(this, 0))
        viewModel.canBindDeviceListData.observe(this) { CloudBindResultCallback(this, 0).invoke(it) }
        viewModel.bindDeviceData.observe(this) { CloudBindResultCallback(this, 1).invoke(it) }
        viewModel.getCanBindDevice()
    }
}
