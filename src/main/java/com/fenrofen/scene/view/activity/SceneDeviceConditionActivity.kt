/*
 * Lists the settings of HomeDeviceHolder.selectedDevice that a scene condition can watch. onCreate
 * asks DeviceConditionRepository for them and wraps each returned TaskListBean in a DpTaskBean for
 * SceneTaskListAdapter. A tap passes the tapped bean to SceneDeviceStatusActivity as a
 * serializable extra. The selected device must be set before this screen starts; without it no
 * request is made and the list stays empty.
 */
package com.fenrofen.scene.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback10.DataCallback
import app.core.HomeDeviceHolder
import app.playback.ui.BaseAnimActivity
import app.scene.adapter.SceneTaskListAdapter
import com.fenrofen.scene.databinding.ActivitySceneDeviceConditionBinding
import com.fenrofen.sdk.scene.bean.TaskListBean
import scene.task.DeviceConditionRepository
import scene.task.DpTaskBean
import java.io.Serializable

/**
 * A new device condition, its first step: the settings of the picked device that a scene can
 * watch; the one picked opens SceneDeviceStatusActivity, which takes its value.
 */
class SceneDeviceConditionActivity : BaseAnimActivity() {

    lateinit var binding: ActivitySceneDeviceConditionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneDeviceConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionbar.ivBack.setOnClickListener { finish() }
        // The title is set before the null check, so with no selected device it gets null text.
        binding.actionbar.tvTitle.text = HomeDeviceHolder.selectedDevice?.deviceName
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val device = HomeDeviceHolder.selectedDevice ?: return
        showLoading()
        DeviceConditionRepository.instance.getDeviceConditions(device.deviceID, object : DataCallback {
            override fun onData(data: Any?) {
                dismissLoading()
                // The callback's data is untyped; each element is cast to TaskListBean, so any
                // other element type throws here.
                val dps = (data as List<*>).mapTo(ArrayList()) { DpTaskBean(it as TaskListBean) }
                binding.recyclerView.adapter = SceneTaskListAdapter(dps, this@SceneDeviceConditionActivity, true) {
                    val intent = Intent(this@SceneDeviceConditionActivity, SceneDeviceStatusActivity::class.java)
                    // it is the tapped DpTaskBean. The extra carries only its TaskListBean, which
                    // SceneDeviceStatusActivity reads under FLAG_SCENE_DP as a new condition's
                    // setting.
                    intent.putExtra(SceneDeviceStatusActivity.FLAG_SCENE_DP, it!!.taskListBean as Serializable)
                    startActivity(intent)
                }
            }

            // On failure the list gets no adapter; only the loading view is dismissed and the
            // message is shown.
            override fun onError6(errCode: String, errMsg: String) {
                dismissLoading()
                showMessage(errMsg)
            }
        })
    }
}
