/*
 * Lists a scene's actions in the edit screen and picks each row's name and value text by the
 * action's actionExecutor. Delays are spelled out in hours, minutes and seconds. Rule actions take
 * their name from a matching SceneBean in HomeDeviceHolder's lists. Other device actions join
 * their display values. Each row gets a ClickDispatcher with code 13 and carries its action as the
 * view tag.
 */
package app.scene.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.scene.view.activity.SceneEditActivity

import app.core.HomeDeviceHolder
import com.fenrofen.sdk.scene.bean.SceneBean
import com.fenrofen.sdk.scene.bean.SceneTask as DeviceCommand
import app.nvr.settings.ClickDispatcher

class SceneTaskAdapter(private val sceneTasks: ArrayList<DeviceCommand>, val activity: SceneEditActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The actions shown, in order; a drag in the edit screen (SceneItemTouchCallback) reorders it. */
    val tasks: List<DeviceCommand>
        get() = sceneTasks

    override fun getItemCount(): Int {
        return sceneTasks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val todoTask = sceneTasks[position]
        val tvTaskName = (holder as ItemViewHolder).nameView
        val tvDisplay = holder.valueView
        // Rows are recycled, so the name is cleared first; otherwise a rule action whose lookup
        // fails would keep the previous row's name.
        tvTaskName.text = ""
        when (todoTask.actionExecutor) {
            "delay" -> {
                // Both properties must be present as Strings that hold integers, or the cast or
                // toInt throws.
                val minute = (todoTask.executorProperty["minutes"] as String).toInt()
                val second = (todoTask.executorProperty["seconds"] as String).toInt()
                tvTaskName.text = activity.getString(R.string.scene_delay)
                val sb = StringBuilder()
                // Example: 135 minutes and 5 seconds become 2 hours, 15 minutes and 5 seconds,
                // shown as "2<hour>15<minute>5<second>". Zero parts are skipped, so 60 minutes and
                // 0 seconds give only "1<hour>", and all zeros give an empty string.
                val hours = minute / 60
                if (hours > 0) {
                    sb.append("$hours${activity.getString(R.string.com_hour)}")
                }
                if (minute % 60 > 0) {
                    sb.append("${minute % 60}${activity.getString(R.string.com_minute)}")
                }
                if (second > 0) {
                    sb.append("$second${activity.getString(R.string.com_second)}")
                }
                tvDisplay.text = sb.toString()
            }
            "ruleTrigger" -> {
                // The name is only set when a match is found. Otherwise it stays empty.
                HomeDeviceHolder.cameraList?.filterIsInstance<SceneBean>()?.find { it.id == todoTask.entityId }?.let {
                    tvTaskName.text = it.name
                }
                tvDisplay.text = activity.getString(R.string.scene_tap_run_scene_run)
            }
            "ruleEnable" -> {
                // Enable and disable actions search channelList, not the cameraList used for
                // ruleTrigger; filterIsInstance keeps only SceneBean entries.
                HomeDeviceHolder.channelList?.filterIsInstance<SceneBean>()?.find { it.id == todoTask.entityId }?.let {
                    tvTaskName.text = it.name
                }
                tvDisplay.text = activity.getString(R.string.scene_automatic_scene_enable)
            }
            "ruleDisable" -> {
                HomeDeviceHolder.channelList?.filterIsInstance<SceneBean>()?.find { it.id == todoTask.entityId }?.let {
                    tvTaskName.text = it.name
                }
                tvDisplay.text = activity.getString(R.string.scene_automatic_scene_disable)
            }
            "appPushTrigger" -> {
                // Push actions show fixed texts and do not look at entityId.
                tvTaskName.text = activity.getString(R.string.scene_message_center)
                tvDisplay.text = activity.getString(R.string.scene_push_message_open)
            }
            else -> {
                tvTaskName.text = todoTask.entityName
                // A null actionDisplayNew leaves the builder empty, so the value text is blank.
                val display = todoTask.actionDisplayNew?.values?.toList()
                val builder = StringBuilder()
                if (display != null) {
                    for (info in display) {
                        builder.append(info + ":")
                    }
                }
                // Each value is followed by ":", so the last character is dropped: ["On", "50%"]
                // builds "On:50%:" and shows "On:50%".
                if (builder.isNotEmpty()) tvDisplay.text = builder.substring(0, builder.length - 1)
                else tvDisplay.text= ""
            }
        }
        holder.container.setOnClickListener(ClickDispatcher(13,todoTask,this))
        holder.itemView.tag = todoTask
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against the parent keeps the root layout params in the item XML.
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_scene_task, parent, false)
        val tasktitleViewHolder = ItemViewHolder(itemView)
        tasktitleViewHolder.nameView = itemView.findViewById(R.id.tv_device_name)
        tasktitleViewHolder.valueView = itemView.findViewById(R.id.display)
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.icon_device)!!
        tasktitleViewHolder.container = itemView.findViewById(R.id.layout_parent)
        return tasktitleViewHolder
    }

}
