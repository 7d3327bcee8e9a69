package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.HomeDeviceHolder
import app.playback.ui.BaseAnimActivity
import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.base.view.widget.LongPressRunnable
import com.fenrofen.scene.databinding.ActivitySceneDeviceStatusBinding
import com.fenrofen.sdk.scene.bean.SceneCondition
import scene.task.DeviceConditionRepository
import com.fenrofen.sdk.scene.bean.TaskListBean as DpBean
import java.io.Serializable

/**
 * A device condition of a scene: the dp of the selected device and the value (or on/off state)
 * that triggers the scene. Editing an existing condition loads the device's dps and picks the
 * one that the condition names.
 */
class SceneDeviceStatusActivity : BaseAnimActivity() {

    lateinit var binding: ActivitySceneDeviceStatusBinding
    /** The condition being edited; null for a new one. */
    var editCondition: SceneCondition? = null
    var selectedDp: DpBean? = null
    /** The comparison of a value condition: "<", "==" or ">". */
    var operator = "=="

    val condition: SceneCondition? get() = editCondition
    val action: DpBean? get() = selectedDp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneDeviceStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        editCondition = intent.getSerializableExtra(FLAG_SCENE_CONDITION) as SceneCondition?
        binding.ivBack.setOnClickListener(SceneDeviceStatusClickListener(this, 1))
        binding.tvNext.setOnClickListener(SceneDeviceStatusClickListener(this, 0))
        binding.reduce.setOnClickListener(SceneDeviceStatusClickListener(this, 2))
        binding.increase.setOnClickListener(SceneDeviceStatusClickListener(this, 3))
        binding.radioGroupOperation.setOnCheckedChangeListener(SceneDeviceStatusCheckListener(this, 0))
        binding.radioGroupBool.setOnCheckedChangeListener(SceneDeviceStatusCheckListener(this, 1))
        val device = HomeDeviceHolder.selectedDevice
        if (editCondition != null && device != null) {
            DeviceConditionRepository.instance.getDeviceConditions(device.deviceID, SceneDeviceStatusCallback(this))
        } else if (intent.hasExtra(FLAG_SCENE_DP)) {
            // A new condition on the setting picked in SceneDeviceConditionActivity.
            selectedDp = intent.getSerializableExtra(FLAG_SCENE_DP) as DpBean
            refreshDpView()
        }
    }

    /** Shows the picked dp and sets the bar to the edited value, or else to the dp's own value. */
    fun refreshDpView() {
        binding.tvTitle.text = selectedDp!!.name
        binding.sbBrightness.post(LongPressRunnable(this, 3))
    }

    /** Back to the scene being edited, which reads the new condition from HomeDeviceHolder. */
    fun goToSceneEdit() {
        val intent = Intent(this, SceneEditActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    companion object {
        const val FLAG_SCENE_CONDITION = "FLAG_SCENE_CONDITION"
        /** The setting of the device that a new condition watches. */
        const val FLAG_SCENE_DP = "FLAG_SCENE_DP"

        @JvmStatic
        fun start(context: Context, device: HomeDevice, sceneCondition: SceneCondition) {
            HomeDeviceHolder.selectedDevice = device
            val intent = Intent(context, SceneDeviceStatusActivity::class.java)
            intent.putExtra(FLAG_SCENE_CONDITION, sceneCondition as Serializable)
            context.startActivity(intent)
        }
    }
}
