/*
 * Lists devices for binding. onBeforeLoad reads the device id, serial number and CameraInfo from
 * the intent into the JingleBindViewModel, builds the adapter over the view model's selectedItems
 * and asks DeviceManager for a status refresh. runAfterLoad then wires the list, its header and
 * empty view, the click listeners, and observers that pass each view model flag to
 * JingleBindStateHandler with its own code. A back press while loading clears the loading flag
 * instead of leaving.
 */
package com.fenrofen.device.jingle.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback3.CallbackRouter
import app.callback11.DeviceManager
import app.device.viewmodel.JingleBindClickListener
import app.device.viewmodel.JingleBindListener
import app.device.viewmodel.JingleBindStateHandler
import app.device.viewmodel.JingleBindViewModel
import app.playback.ui.BaseViewBindingActivity
import app.ui.MessageViewModel
import app.ui.binding2.AlarmListBinding
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.velrizo.smarteye.R
import com.fenrofen.base.view.recyclerview.divider.DividerMiddleItemDecoration
import com.fenrofen.device.jingle.adapter.JingleBindAdapter
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import androidx.viewbinding.ViewBinding
import contract.ResultContract

/**
 * 设置 - 绑定设备页
 */
@Route(path = "/module_device/jingle/bind")
class JingleBindActivity : BaseViewBindingActivity() {

    // 设备列表adapter
    lateinit var adapter: JingleBindAdapter

    // 页面跳转结果回调
    val resultLauncher = registerForActivityResult(ResultContract(), JingleBindListener(this))

    override fun onBeforeLoad() {
        // The id is read only while the view model has none. ViewModelProvider keeps the view
        // model across recreation, so a recreated screen keeps its earlier id. A missing deviceID
        // extra throws IllegalArgumentException.
        if ((viewModel as JingleBindViewModel).deviceId == null) {
            (viewModel as JingleBindViewModel).deviceId =
                intent?.getStringExtra("deviceID") ?: throw IllegalArgumentException(
                    "未获取到id"
                )
            (viewModel as JingleBindViewModel).snNum = intent?.getStringExtra("snNum")
        }

        (viewModel as JingleBindViewModel).cameraInfo =
            intent?.getSerializableExtra("cameraInfo") as CameraInfo

        // The adapter uses the view model's selectedItems list as its data. Because adapter is
        // lateinit, this must run before runAfterLoad touches it.
        adapter = JingleBindAdapter(
            R.layout.item_jingle4_bound_device,
            (viewModel as JingleBindViewModel).selectedItems
        )

        with((viewModel as JingleBindViewModel)) {
            // The device's status is refreshed; its answer (route code 17) ends the loading.
            DeviceManager.getInstance().refreshDeviceStatus(
                cameraInfo,
                CallbackRouter(this, 17)
            )
        }
    }

    override fun runAfterLoad() {
        setTitleRes(R.string.device_setting_bind_device)
        (binding as AlarmListBinding).itemList.run {
            layoutManager = LinearLayoutManager(context)
            // Rows are split by a divider drawable drawn through DividerMiddleItemDecoration; the
            // !! below throws if that drawable cannot be loaded.
            val decoration =
                DividerMiddleItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            val drawable =
                context.getDrawable(R.drawable.shape_list_divider_line)!!
            decoration.setDrawable(drawable)
            addItemDecoration(decoration)
        }
        val emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        (emptyView?.findViewById<View>(R.id.tv_empty_view_tip) as TextView).setText(R.string.device_null)
        adapter.setEmptyView(emptyView)
        adapter.addHeaderView(layoutInflater.inflate(R.layout.header_view_bound_devices, null))
        // Child clicks inside rows go to JingleBindListener, the same class that receives results
        // through resultLauncher.
        adapter.onItemChildClickListener = JingleBindListener(this)
        adapter.bindToRecyclerView((binding as AlarmListBinding).itemList)
        with((viewModel as JingleBindViewModel)) {
            // Each flag gets its own JingleBindStateHandler code: hasSelectionFlag 1 and
            // allSelectedFlag 2 here, then noneSelectedFlag 3 and loadingFlag 0 below.
            hasSelectionFlag.observe(
                this@JingleBindActivity,
                FunctionObserver(JingleBindStateHandler(this@JingleBindActivity, 1), 5)
            )
            allSelectedFlag.observe(
                this@JingleBindActivity,
                FunctionObserver(JingleBindStateHandler(this@JingleBindActivity, 2), 5)
            )
        }

        (binding as AlarmListBinding).actionButton.setOnClickListener(JingleBindClickListener(this, 1))
        (binding as AlarmListBinding).subtitleText.setOnClickListener(JingleBindClickListener(this, 2))
        (binding as AlarmListBinding).iconView.setOnClickListener(JingleBindClickListener(this, 3))
        (binding as AlarmListBinding).titleText.setOnClickListener(JingleBindClickListener(this, 4))
        (binding as AlarmListBinding).itemHolder.container.setOnClickListener(JingleBindClickListener(this, 5))

        (viewModel as JingleBindViewModel).noneSelectedFlag.observe(
            this,
            FunctionObserver(
                JingleBindStateHandler(this, 3), 5
            )
        )
        (viewModel as JingleBindViewModel).loadingFlag.observe(
            this,
            FunctionObserver(
                JingleBindStateHandler(this, 0), 5
            )
        )
    }

    override fun createViewModel(): MessageViewModel {
        // Every cast to JingleBindViewModel in this class depends on this returning that type.
        return ViewModelProvider(this).get(JingleBindViewModel::class.java)
    }

    override fun onBackClick(view: View?) {
        // The !! requires loadingFlag to hold a value by the time back is pressed, or it throws.
        val isLoading = (viewModel as JingleBindViewModel).loadingFlag.value!!
        // While loading, back only sets the flag to false, which reaches its observer, and the
        // screen stays open. A second press then leaves.
        if (isLoading) {
            (viewModel as JingleBindViewModel).loadingFlag.value = false
        } else {
            super.onBackClick(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees any video players Jzvd still holds once the screen is destroyed.
        Jzvd.releaseAllVideos()
    }

    override fun createBinding(): ViewBinding {
        // runAfterLoad casts binding to AlarmListBinding, so this must keep inflating that type.
        return AlarmListBinding.inflate(layoutInflater)!!
    }
}
