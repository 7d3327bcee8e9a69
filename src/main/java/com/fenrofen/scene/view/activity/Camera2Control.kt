package com.fenrofen.scene.view.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.guide.OnViewTapListener
import com.fenrofen.scene.util.SceneHelper

/**
 * A tap on the opened swipe action (delete) of a row of the scene edit screen's lists: kind 1 the
 * conditions list, kind 0 the tasks list. The row's item (its view tag, as the adapters set it) is
 * taken out of the scene being edited and the list and its hints are shown again.
 */
class Camera2Control(private val activity: SceneEditActivity, private val kind: Int) : OnViewTapListener {

    override fun onViewTap(view: View?) {
        if (view == null) {
            return
        }
        val list: RecyclerView = if (kind == 1) activity.binding.conditionRv else activity.binding.taskRv
        val row = list.findContainingItemView(view) ?: view
        val item = row.tag ?: return
        if (kind == 1) {
            if ((SceneHelper.getSceneConditions() as MutableList<Any?>).remove(item)) {
                activity.conditionAdapter?.notifyDataSetChanged()
                activity.updateConditionSection()
                activity.updateConditionTypeVisibility()
            }
        } else {
            if ((SceneHelper.getSceneTasks() as MutableList<Any?>).remove(item)) {
                activity.taskAdapter?.notifyDataSetChanged()
                activity.updateTaskHint()
            }
        }
    }
}
