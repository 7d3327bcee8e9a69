package com.fenrofen.scene.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.core.HomeDeviceHolder
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.scene.bean.SceneTask

/**
 * The choices made in the popups of the scene edit screen; kind says which popup: 0 how a
 * condition is added (tap to run, timing, device status), 2 how conditions combine ("and"/"or"),
 * 5 which task is added (message center, delay, device, smart scene), 3 the cover colour and
 * 4 the cover picture picked in the style pages.
 */
class SceneEditSelectListener(
    val activity: SceneEditActivity,
    val kind: Int
) {

    fun onSelected(index: Int) {
        when (kind) {
            0 -> when (index) {
                // Tap to run: the scene runs by hand, so the tap row is shown.
                0 -> {
                    SceneHelper.isTapExecution = true
                    SceneHelper.isDeviceStatus = false
                    activity.binding.layoutImmediateExecution.visibility = View.VISIBLE
                    activity.updateConditionSection()
                    activity.updateConditionTypeVisibility()
                }
                1 -> {
                    SceneHelper.isTapExecution = false
                    SceneHelper.isDeviceStatus = false
                    val intent = Intent(activity, SceneTimingSettingActivity::class.java)
                    intent.putExtra("FLAG_IS_FROM_EDIT", true)
                    activity.startActivity(intent)
                }
                else -> {
                    SceneHelper.isTapExecution = false
                    SceneHelper.isDeviceStatus = true
                    activity.startActivity(Intent(activity, SceneSelectDeviceActivity::class.java))
                }
            }
            2 -> {
                // 2 combines the conditions with "and", 1 with "or" (the scene's priority).
                activity.conditionType = if (index == 0) 2 else 1
                activity.binding.tvSceneConditionType.setText(
                    activity.getString(if (index == 0) R.string.scene_condition_type_and else R.string.scene_condition_type_or)
                )
            }
            else -> when (index) {
                // The message-center task is added to the edited task list at once.
                0 -> {
                    SceneHelper.getSceneTasks().add(SceneTask.createPushMessage())
                    activity.taskAdapter?.notifyDataSetChanged()
                    activity.updateTaskHint()
                }
                1 -> activity.startActivity(Intent(activity, SceneTimeDelayActivity::class.java))
                2 -> activity.startActivity(Intent(activity, SceneSelectDeviceActivity::class.java))
                else -> activity.startActivity(Intent(activity, SceneSelectSmartActivity::class.java))
            }
        }
    }

    fun onItemSelected(position: Int) {
        val helper = activity.dataHelper ?: return
        if (kind == 3) {
            activity.pendingIndex = position
            val background = activity.binding.sceneColor.background as GradientDrawable
            background.setColor(Color.parseColor("#" + helper.coverColors[position]))
            activity.binding.sceneColor.background = background
        } else {
            activity.pendingId = position
            Glide.with(activity).load(helper.coverPics[position]).into(activity.binding.sceneBg)
        }
    }
}
