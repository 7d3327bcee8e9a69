/*
 * Binds a list of scene conditions to RecyclerView rows, each showing the condition's entity name
 * and expression text. Rows split on whether entityId equals "timer". Timer rows get a timing
 * prefix and open the timing settings screen. Device rows set the helper's current device, look
 * the device up by id and open its status screen. The list is read by index only and is not
 * changed here.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.scene.R
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.scene.util.StringUtils
import com.fenrofen.scene.view.activity.SceneDeviceStatusActivity
import com.fenrofen.scene.view.activity.SceneTimingSettingActivity
import com.fenrofen.sdk.scene.bean.SceneCondition

class SceneConditionAdapter(private val sceneConditions: List<SceneCondition>,
                            val context: Context) :
        RecyclerView.Adapter<SceneConditionAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var timing: TextView = itemView.findViewById<View>(R.id.timing) as TextView
        var display: TextView = itemView.findViewById<View>(R.id.display) as TextView
        var parentLayout: View = itemView.findViewById<View>(R.id.layout_select_device) as View
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with a null parent means the item layout's root layout params are not applied
        // by inflate.
        var view: View = LayoutInflater.from(context).inflate(R.layout.item_scene_condition, null, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var sceneCondition: SceneCondition = sceneConditions[position]
        // For example, a timer condition reads as the timing label, a colon, then the entity name,
        // while other conditions show the name alone.
        holder.timing.text = if ("timer" == sceneCondition.entityId)
            context.getString(R.string.device_tuya_setting_timing) + ":" + StringUtils.getEntityName(sceneCondition)
        else
            StringUtils.getEntityName(sceneCondition)
        holder.display.text = StringUtils.getExprDisplay(context, sceneCondition)
        holder.parentLayout.setOnClickListener { view ->
            if ("timer" != sceneCondition.entityId) {
                SceneHelper.setCurrentDevice(sceneCondition.entityId)
                val homeBean = SceneHelper.getDeviceList()
                        .firstOrNull { it.getDeviceID() == sceneCondition.entityId }
                // If no device in the list matches the id, the click opens nothing, though the
                // current device has already been set.
                homeBean?.let {
                    SceneDeviceStatusActivity.start(context, it, sceneCondition)
                }
            } else {
                SceneTimingSettingActivity.start(context, sceneCondition)
            }
        }
        holder.itemView.setTag(sceneCondition)
    }

    override fun getItemCount(): Int {
        return sceneConditions.size
    }
}
