/*
 * Loads the user's service orders once, from onCreate, through
 * FenrofenUser.getAllDeviceServiceInfo and lists them through OrderAdapter. The adapter is built
 * over orderList, which the success callback clears and refills in place before notifying the
 * adapter. Both success and error then call showEmptyView, which swaps between the list and the
 * empty view.
 */
package com.dormelin.weeye.view.activity.cloud

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cloud.callback.ActionHandler
import app.cloud.callback.CloudViewModel
import app.cloud.callback.OrderAdapter
import app.util6.LazyValue
import com.dormelin.weeye.databinding.ActivityOrderNewBinding
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.AllDeviceServiceInfo
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback
import com.velrizo.smarteye.R

/**
 * 我的订单
 * The user's service orders (cloud storage, AI analysis, 4G traffic), one row each (OrderAdapter);
 * an empty view when there are none. Started from the cloud service list with the
 * "servicePackageType" of that list.
 */
class OrderNewActivity : BaseActivity() {
    lateinit var binding: ActivityOrderNewBinding
    lateinit var adapter: OrderAdapter
    val orderList = ArrayList<ServiceOrderInfo>()
    private val viewModelLazy = LazyValue(ActionHandler(this, 3))
    val viewModel: CloudViewModel
        get() = viewModelLazy.value as CloudViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBar.tvTitle.text = getString(R.string.cloud_pay_my_order)
        binding.toolBar.ivBack.setOnClickListener { finish() }
        adapter = OrderAdapter(this, orderList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        loadOrders()
    }

    fun loadOrders() {
        // Both callbacks call dismissLoading, so the indicator is cleared whether the request
        // succeeds or fails.
        setLoadingVisible(true)
        FenrofenUser.getInstance().getAllDeviceServiceInfo(object : IAllDeviceServiceCallback {
            override fun onSuccess(allDeviceServiceInfo: AllDeviceServiceInfo) {
                dismissLoading()
                // Clearing first keeps a repeated load from doubling rows; a null orderList in the
                // answer leaves the list empty, and the empty view shows.
                orderList.clear()
                allDeviceServiceInfo.orderList?.let { orderList.addAll(it) }
                adapter.notifyDataSetChanged()
                showEmptyView()
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                // On error the list is not cleared, so rows from an earlier load stay, and the
                // empty view shows only if there were none.
                dismissLoading()
                showErrorCode(errorCode)
                showEmptyView()
            }
        })
    }

    private fun showEmptyView() {
        // The two views are exact opposites: zero orders shows only the empty view, one or more
        // shows only the list.
        binding.layoutEmptyView.visibility = if (orderList.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (orderList.isEmpty()) View.GONE else View.VISIBLE
    }
}
