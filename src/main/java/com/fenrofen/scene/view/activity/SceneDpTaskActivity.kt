/*
 * Lets the user give values to the settings of HomeDeviceHolder.selectedDevice as scene tasks.
 * onCreate loads the device's task operations through FenrofenSceneManager, keeps them in
 * dpTaskList as DpTaskBeans and binds them to SceneTaskListAdapter. A tap calls pickValue, which
 * writes the chosen value back into that same DpTaskBean and redraws the list. start sets the
 * selected device and passes a SceneTask under FLAG_DEVICE_TASK. The back and save listeners
 * (kinds 1 and 0) act on this state.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.HomeDeviceHolder
import app.scene.adapter.SceneTaskListAdapter
import app.playback.ui.BaseAnimActivity
import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.scene.databinding.ActivitySceneSetDeviceBinding
import com.fenrofen.scene.util.PopUpWindowUtils
import com.fenrofen.sdk.scene.FenrofenSceneManager
import com.fenrofen.sdk.scene.bean.SceneTask
import com.fenrofen.sdk.scene.bean.TaskListBean
import com.fenrofen.sdk.scene.callback.IFenrofenResultCallback
import scene.task.DpTaskBean
import java.io.Serializable

/**
 * The dp tasks of the selected device: its dps are loaded from the server, and saving turns each
 * dp that was given a value into a scene task.
 */
class SceneDpTaskActivity : BaseAnimActivity() {

    lateinit var binding: ActivitySceneSetDeviceBinding
    /**
     * Null until the load succeeds. It is then filled once, and pickValue edits its items in
     * place.
     */
    var dpTaskList: ArrayList<DpTaskBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneSetDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener(SceneDpTaskClickListener(this, 1))
        binding.rightText.setOnClickListener(SceneDpTaskClickListener(this, 0))
        // Without a selected device nothing is loaded, and dpTaskList stays null.
        val device = HomeDeviceHolder.selectedDevice ?: return
        binding.tvDeviceName.text = device.deviceName
        showLoading()
        FenrofenSceneManager.getInstance().getDeviceTaskOperationList(device.deviceID,
            object : IFenrofenResultCallback<List<TaskListBean>> {
                override fun onSuccess(result: List<TaskListBean>) {
                    dismissLoading()
                    dpTaskList = result.mapTo(ArrayList()) { DpTaskBean(it) }
                    // The device's settings, each given a value from its own list of values.
                    binding.recyclerView.layoutManager = LinearLayoutManager(this@SceneDpTaskActivity)
                    binding.recyclerView.adapter = SceneTaskListAdapter(dpTaskList!!, this@SceneDpTaskActivity, true) { pickValue(it!!) }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    dismissLoading()
                    showMessage(errorMessage)
                }
            })
    }

    /** The value of one setting, picked from the values it can take (the mode window). */
    fun pickValue(item: DpTaskBean) {
        // The keys are the range values themselves and the labels are their toString.
        // LinkedHashMap keeps the range order, so a popup position maps back to the same key
        // through elementAt. Equal values collapse into one entry.
        val values = LinkedHashMap<Any, String>()
        item.taskListBean.range?.values?.forEach { values[it] = it.toString() }
        PopUpWindowUtils.showModeWindow(this, binding.parentLayout, values, item.dpValue, { position ->
            if (position >= 0) {
                item.dpValue = values.keys.elementAt(position)
                item.dpValueDisplay = values.values.elementAt(position)
                // The whole list is redrawn, since only the item object is known here, not its
                // position.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        })
    }

    companion object {
        const val FLAG_DEVICE_TASK = "FLAG_DEVICE_TASK"

        @JvmStatic
        fun start(context: Context, device: HomeDevice, sceneTask: SceneTask) {
            HomeDeviceHolder.selectedDevice = device
            val intent = Intent(context, SceneDpTaskActivity::class.java)
            intent.putExtra(FLAG_DEVICE_TASK, sceneTask as Serializable)
            context.startActivity(intent)
        }
    }
}
