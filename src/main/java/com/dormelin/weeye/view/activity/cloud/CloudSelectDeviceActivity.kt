/*
 * Lets the user check the devices a cloud package will be bought for. onCreate reads the package
 * type, discount flags and rebind extras, hangs DeviceListAdapter on deviceList, and asks
 * UserRequestManager for the devices that package type can go to. The purchasableDeviceData
 * observer is the one place the list is filled: it replaces deviceList, shows the empty view when
 * nothing came back, rebuilds selectedDevices from the checked rows and calls showCount. The
 * subscribe button stays disabled until showCount sees at least one checked device. The three
 * CloudSelectDeviceClickListener instances read the fields set here.
 */
package com.dormelin.weeye.view.activity.cloud

import android.os.Bundle
import android.view.View
import androidx.lifecycle.o000O00O_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback11.DeviceManager
import app.callback11.UserRequestManager
import app.cloud.callback.CloudSelectDeviceClickListener
import app.cloud.callback.CloudViewModel
import app.cloud.callback.DeviceListAdapter
import app.dispatch6.CallbackDispatcher
import com.dormelin.weeye.databinding.ActivityCloudSelectDeviceBinding
import dispatch6.EnableCallback
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.velrizo.smarteye.R
import java.util.Locale
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The devices a cloud package can go to ("servicePackageType"): checked in a list
 * (CallbackDispatcher 14 keeps the count and selectedDevices), then CloudSelectDeviceClickListener
 * 1 goes on to the plan page, or, with "rebindMode" above 0, moves the plan of "oldDeviceId" to
 * them; 0 adds a device, 2 takes every purchasable device.
 */
@Route(path = "/app/cloud/select/device")
class CloudSelectDeviceActivity : BaseActivity() {
    /**
     * The JVM getter is renamed so it does not clash with the explicit getViewModel below, which
     * would otherwise compile to the same getViewModel() signature.
     */
    @get:JvmName("viewModelValue")
    val viewModel: CloudViewModel by lazy { o000O00O_2(this, 26).invoke() as CloudViewModel }

    fun getViewModel(): CloudViewModel = viewModel

    lateinit var binding: ActivityCloudSelectDeviceBinding
    lateinit var adapter: DeviceListAdapter
    val deviceList = ArrayList<CameraInfo>()
    /**
     * Replaced with a new list rather than cleared when the device list arrives, so any earlier
     * reference keeps the old selection.
     */
    var selectedDevices = ArrayList<CameraInfo>()
    var servicePackageType = 0
    var fromDiscountBanner = false
    var fromDiscountDialog = false
    var rebindMode = 0
    var oldDeviceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudSelectDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBar.tvTitle.text = getString(R.string.cloud_service_bind_select_device)
        binding.toolBar.ivBack.setOnClickListener { finish() }
        // Without extras the fields keep their defaults. The package type is 0, both discount
        // flags are false, and rebindMode 0 means the next button goes on to the plan page. With
        // extras but missing keys, Bundle gives the same 0, false and null.
        intent.extras?.let {
            servicePackageType = it.getInt("servicePackageType")
            fromDiscountBanner = it.getBoolean("fromDiscountBanner")
            fromDiscountDialog = it.getBoolean("fromDiscountDialog")
            rebindMode = it.getInt("rebindMode")
            oldDeviceId = it.getString("oldDeviceId")
        }
        adapter = DeviceListAdapter(this, deviceList)
        adapter.listener = CallbackDispatcher(this, 14)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Disabled before any data arrives; showCount below turns it on only once a checked device
        // exists.
        binding.btnSubscribe.isEnabled = false
        binding.layoutEmpty.setOnClickListener(CloudSelectDeviceClickListener(this, 0))
        binding.btnSubscribe.setOnClickListener(CloudSelectDeviceClickListener(this, 1))
        binding.layoutSubscribe.setOnClickListener(CloudSelectDeviceClickListener(this, 2))
        showCount()
        viewModel.purchasableDeviceData.observe(this) {
            dismissLoading()
            // The list is replaced, not merged, so a repeated answer does not duplicate rows. A
            // null answer or a missing deviceList leaves it empty and shows the empty view, whose
            // tap (listener 0) adds a device.
            deviceList.clear()
            it?.data?.deviceList?.let { devices -> deviceList.addAll(devices) }
            adapter.notifyDataSetChanged()
            binding.layoutEmpty.visibility = if (deviceList.isEmpty()) View.VISIBLE else View.GONE
            // Devices already marked isCheck in the answer count as selected, so the button can be
            // enabled without any tap.
            selectedDevices = ArrayList(deviceList.filter { device -> device.isCheck })
            showCount()
        }
        // payTypeData is the value CloudSelectTenDeviceActivity tests for type 2 when it keeps
        // only devices with lmf above zero.
        viewModel.payTypeData.value = servicePackageType
        // Loading stays on until the purchasable-device observer above calls dismissLoading.
        setLoadingVisible(true)
        viewModel.requestPackageInfo(null)
        // The devices that the package type can be bought for; EnableCallback posts them to
        // purchasableDeviceData.
        UserRequestManager.getInstance().getCanBindDeviceList(servicePackageType, "", 0, "", 0,
            EnableCallback(viewModel, 24), DeviceManager.getInstance())
    }

    /**
     * Base-class loading requests go to setLoadingVisible, with cancelable passed as its flag.
     */
    override fun showLoading(cancelable: Boolean) {
        setLoadingVisible(cancelable)
    }

    /** The number of checked devices; going on needs at least one. */
    private fun showCount() {
        // The count is appended in brackets to the label; for example, three checked rows give the
        // label followed by (3).
        binding.tvServiceDevice.text = String.format(
            Locale.CHINA, getString(R.string.cloud_service_bind_select_device_num) + "(%d)",
            adapter.countChecked()
        )
        // Zero checked devices keep the subscribe button disabled, so listener 1 cannot go on with
        // an empty selection.
        binding.btnSubscribe.isEnabled = adapter.countChecked() > 0
    }
}
