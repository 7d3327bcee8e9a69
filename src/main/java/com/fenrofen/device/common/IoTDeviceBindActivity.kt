package com.fenrofen.device.common

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import com.fenrofen.device.common.adapter.DeviceListIoTBindAdapter
import com.fenrofen.device.databinding.ActivityIotDeviceBindBinding
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.IoTDeviceBindingInfo
import com.fenrofen.sdk.callback.IBaseModelCallback
import app.baby.ClickDispatcher
import app.device3.DeviceBindCallback
import app.device3.DeviceItemListener
import app.device3.IoTBindPresenter
import app.playback.ui.BaseViewBindingActivity

/**
 * Binds an IoT device (extras "deviceID", "deviceTypeID", "cameraInfo", passed on by
 * IoTAddAndConnectActivity) to one of the user's cameras: the cameras are listed with the bound
 * one checked; picking another shows the bind button in the title bar.
 */
class IoTDeviceBindActivity : BaseViewBindingActivity() {

    /** The screen itself, read by its item listener. */
    @JvmField
    val context: IoTDeviceBindActivity = this

    /** The cameras that the IoT device can be bound to. */
    val adapter = DeviceListIoTBindAdapter()

    override fun onBeforeLoad() {
        val presenter = getViewModel() as IoTBindPresenter
        intent.extras?.let {
            presenter.deviceId = it.getString("deviceID")
            presenter.mode = it.getInt("deviceTypeID")
            presenter.cameraInfo = it.getSerializable("cameraInfo") as CameraInfo?
        }
    }

    override fun runAfterLoad() {
        setTitleRes(R.string.device_setting_bind_device)
        val presenter = getViewModel() as IoTBindPresenter
        (binding as ActivityIotDeviceBindBinding).recyclerView.layoutManager = LinearLayoutManager(this)
        (binding as ActivityIotDeviceBindBinding).recyclerView.adapter = adapter
        val itemListener = DeviceItemListener(this)
        adapter.setOnItemClickListener(itemListener)
        adapter.setOnItemLongClickListener(itemListener)
        rightText?.setText(R.string.com_ok)
        rightText?.setOnClickListener(ClickDispatcher(this, 28))
        presenter.getDeviceList().observe(this, FunctionObserver(DeviceBindCallback(this, 0), 2))
        presenter.getBindState().observe(this, FunctionObserver(DeviceBindCallback(this, 1), 2))
        loadBindInfo()
    }

    /** Lists the cameras with the one the IoT device is bound to now (none when the query fails). */
    fun loadBindInfo() {
        val presenter = getViewModel() as IoTBindPresenter
        showLoadingDialog("", true)
        FenrofenUser.getInstance().getIoTDeviceBindingInfo(presenter.deviceId, object : IBaseModelCallback<IoTDeviceBindingInfo> {
            override fun onSuccess(data: IoTDeviceBindingInfo?) {
                IoTBindPresenter.updateDeviceList(presenter, data?.bindDeviceID)
                dismissLoading()
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                IoTBindPresenter.updateDeviceList(presenter, null)
                showToast(errorMsg)
                dismissLoading()
            }
        })
    }

    override fun createViewModel(): IoTBindPresenter {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[IoTBindPresenter::class.java]
    }

    override fun createBinding(): ActivityIotDeviceBindBinding = ActivityIotDeviceBindBinding.inflate(layoutInflater)
}
