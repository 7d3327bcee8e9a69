/*
 * Shows a scene's trigger conditions in the edit screen, one row per condition, with a schedule
 * line and a repeat line that ScheduleText builds. Rows are created bare in onCreateViewHolder,
 * then filled and given a click listener in onBindViewHolder.
 */
package app.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.scene.view.activity.SceneEditActivity

import app.core.ScheduleText
import com.fenrofen.sdk.scene.bean.SceneCondition as CameraMessage
import app.nvr.settings.ClickDispatcher

class SceneConditionAdapter(private val sceneConditions: ArrayList<CameraMessage>, private val activity: SceneEditActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The screen, as the context the condition click handler (ClickDispatcher 11) opens editors from.
    val context: Context get() = activity

    override fun getItemCount(): Int {
        return sceneConditions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = (holder as TitleViewHolder)
        val info = sceneConditions[position]
        val tvTiming = message.titleView
        val isTimer = "timer" == info.entityId
        // Only a condition whose entityId is "timer" gets the timing label, giving for example
        // "<label>:<timer text>"; other conditions show the timer text alone.
        tvTiming.text = if (isTimer) "${activity.getString(R.string.device_tuya_setting_timing)}:${ScheduleText.describeTimer(info)}" else ScheduleText.describeTimer(info)
        message.valueView.text = ScheduleText.describeLoops(activity, info)

        // The click listener gets code 11, the condition and this adapter, which exposes the
        // screen through context.
        message.container.setOnClickListener(ClickDispatcher(11, info,this))
        message.itemView.tag = info
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null root, the item layout's own root layout params are dropped and RecyclerView
        // supplies default ones.
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_scene_condition, null, false)
        val tasktitleViewHolder = TitleViewHolder(itemView)
        tasktitleViewHolder.titleView = itemView.findViewById(R.id.timing)
        tasktitleViewHolder.valueView = itemView.findViewById(R.id.display)
        tasktitleViewHolder.container = itemView.findViewById(R.id.layout_select_device)
        return tasktitleViewHolder
    }

}
