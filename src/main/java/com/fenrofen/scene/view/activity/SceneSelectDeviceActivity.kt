/*
 * Lists devices to pick for a scene in deviceList, which SelectDeviceAdapter shows directly. The
 * caller sets SceneHelper.isDeviceStatus before starting, and it decides both the source and the
 * next screen. For a condition, devices load asynchronously through ConditionDevListFetcher in
 * lifecycleScope; for a task, HomeDeviceHolder's home devices are used at once. Both paths end in
 * onDevicesLoaded, which refills deviceList and switches the empty view. A tap stores the device
 * in HomeDeviceHolder.selectedDevice for the next screen to read.
 */
package com.fenrofen.scene.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.HomeDeviceHolder
import app.playback.ui.BaseAnimActivity
import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.databinding.ActivitySceneSelectDeviceBinding
import com.fenrofen.scene.databinding.ItemSceneDeviceListBinding
import com.fenrofen.scene.util.SceneHelper
import kotlinx.coroutines.launch
import scene.task.ConditionDevListFetcher
import ui.overlay.DelegatingHandler

/**
 * Scene device picker. For a condition (SceneHelper.isDeviceStatus) the devices come from the
 * server's condition list (ConditionDevListFetcher hands them to onDevicesLoaded through a
 * DelegatingHandler); for a task they are the devices of the home. A tap picks the device and
 * opens its status screen (condition) or its task screen (task).
 */
class SceneSelectDeviceActivity : BaseAnimActivity() {

    lateinit var binding: ActivitySceneSelectDeviceBinding
    /**
     * Filled only by onDevicesLoaded. The adapter keeps this same list object, so it must be
     * changed in place, not replaced.
     */
    val deviceList = ArrayList<HomeDevice>()
    var adapter: SelectDeviceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneSelectDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionbar.ivBack.setOnClickListener { finish() }
        // The adapter exists before any load, so onDevicesLoaded can refresh it.
        adapter = SelectDeviceAdapter(this, deviceList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        if (SceneHelper.isDeviceStatus) {
            showLoading()
            val source = DelegatingHandler(this, 0)
            // The fetch runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch { ConditionDevListFetcher(source, 0).fetch() }
        } else {
            // The home devices are shown at once, without the loading view.
            onDevicesLoaded(this, HomeDeviceHolder.getHomeDevices())
        }
    }

    class SelectDeviceAdapter(
        val activity: SceneSelectDeviceActivity,
        val list: List<HomeDevice>
    ) : RecyclerView.Adapter<SceneImageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneImageViewHolder {
            val item = ItemSceneDeviceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = SceneImageViewHolder(item.root)
            holder.icon = item.deviceImg
            holder.label = item.deviceName
            holder.container = item.layoutItem
            return holder
        }

        override fun onBindViewHolder(holder: SceneImageViewHolder, position: Int) {
            holder.label.text = list[position].deviceName
            holder.container.setOnClickListener(ActionClickListener(this, position, activity, 0))
        }

        override fun getItemCount(): Int = list.size

        companion object {
            @JvmStatic
            fun handleItemClick(
                adapter: SelectDeviceAdapter,
                position: Int,
                activity: SceneSelectDeviceActivity,
                view: View
            ) {
                // The next screen reads this device instead of an intent extra, so it must be set
                // before that screen starts.
                HomeDeviceHolder.selectedDevice = adapter.list[position]
                // The same flag that chose the device source also chooses the next screen. A
                // condition leads to SceneDeviceConditionActivity, and a task leads to
                // SceneDpTaskActivity.
                val screen = if (SceneHelper.isDeviceStatus) SceneDeviceConditionActivity::class.java
                else SceneDpTaskActivity::class.java
                activity.startActivity(Intent(activity, screen))
            }
        }
    }

    companion object {
        /** Shows the devices of a finished load; an empty load shows the empty view. */
        @JvmStatic
        fun onDevicesLoaded(activity: SceneSelectDeviceActivity, devices: List<*>?) {
            activity.dismissLoading()
            activity.deviceList.clear()
            // Each element is cast to HomeDevice. A null list leaves deviceList empty, so the
            // empty view shows.
            devices?.forEach { activity.deviceList.add(it as HomeDevice) }
            val empty = activity.deviceList.isEmpty()
            activity.binding.layoutEmpty.visibility = if (empty) View.VISIBLE else View.GONE
            activity.binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
            // A full refresh, since the whole list was refilled.
            activity.adapter?.notifyDataSetChanged()
        }
    }
}
