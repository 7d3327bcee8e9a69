/*
 * Lists the user's cloud service orders. runAfterLoad, called from onCreate once the binding is
 * set, attaches the order adapter to orderList and keeps the empty view hidden. It then observes
 * allServiceInfoData through one ServiceCallbackHandler and requests all device service info,
 * whose answer fills the list.
 */
package com.dormelin.weeye.view.activity.cloud

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cloud.callback.ServiceCallbackHandler
import app.cloud.callback.ServiceOrderAdapter
import com.dormelin.weeye.databinding.ActivityCloudServiceListBinding
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.velrizo.smarteye.R

/**
 * 云服务列表
 * The user's cloud service orders that have not expired, one row each; an empty view when there
 * are none. ServiceCallbackHandler (type 0) fills the list from the server's answer.
 */
class CloudServiceListActivity : BaseActivity() {
    lateinit var binding: ActivityCloudServiceListBinding
    lateinit var adapter: ServiceOrderAdapter
    val orderList = ArrayList<ServiceOrderInfo>()
    /**
     * Obtained through ViewModelProvider on first use, so it is scoped to this activity and
     * survives configuration changes.
     */
    val viewModel: CloudViewModel by lazy { ViewModelProvider(this).get(CloudViewModel::class.java) }

    /**
     * Both getters return the same view model, for callers that ask by either name.
     */
    fun getOrderViewModel(): CloudViewModel = viewModel

    fun getPlanViewModel(): CloudViewModel = viewModel

    /**
     * Public so code outside the activity can show a server error code through the base class's
     * showErrorCode.
     */
    fun handleErrorCode(code: Int) {
        showErrorCode(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudServiceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        runAfterLoad()
    }

    override fun runAfterLoad() {
        binding.toolBar.tvTitle.text = getString(R.string.cloud_storage_service)
        binding.toolBar.ivBack.setOnClickListener { finish() }
        adapter = ServiceOrderAdapter(this, orderList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Hidden at start; whether it shows is left to the handler once the answer arrives.
        binding.layoutEmptyView.visibility = View.GONE
        val handler = ServiceCallbackHandler(target = this, type = 0)
        // One handler instance serves every update of the LiveData.
        viewModel.allServiceInfoData.observe(this) { handler.invoke(it) }
        viewModel.getAllDeviceServiceInfo()
    }
}
