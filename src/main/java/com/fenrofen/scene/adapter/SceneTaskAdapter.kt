/*
 * Binds each SceneTask to a row with a name and an action description, and sends row taps to the
 * matching editing screen. onBindViewHolder switches on actionExecutor. The rule executors look up
 * the scene name in SceneHelper's cached lists, "delay" builds a duration from executorProperty,
 * and "appPushTrigger" uses fixed strings. Any other executor is treated as a device action. The
 * click listener switches on the same executor strings, and onMove swaps entries in the backing
 * list during reordering.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.playback.ui.BaseAnimActivity as BaseNoActionBarActivity
import com.fenrofen.scene.R
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.scene.view.activity.SceneDpTaskActivity
import com.fenrofen.scene.view.activity.SceneSceneTaskActivity
import com.fenrofen.scene.view.activity.SceneTimeDelayActivity
import com.fenrofen.sdk.scene.bean.SceneTask

class SceneTaskAdapter(private val sceneTasks:List<SceneTask>,val context: Context) : RecyclerView.Adapter<SceneTaskAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sceneTask = sceneTasks[position]
        // Set by every special executor branch; while it stays false, the device-action fallback
        // below fills both texts.
        var isUnfit = false
        // Cleared first because holders are recycled; if a scene lookup finds nothing, the name
        // stays blank instead of showing an earlier row's text.
        holder.deviceNameTv.text = ""
        when(sceneTask.actionExecutor)
        {
            "ruleTrigger"->{
                //快捷场景
                SceneHelper.tapSceneList?.find {
                    it.id == sceneTask.entityId
                }?.let {
                    holder.deviceNameTv.text = it.name
                }
                // A null tapSceneList or a missing id only leaves the name blank; the action label
                // is still set.
                holder.display.text = context.getString(R.string.scene_tap_run_scene_run)
                isUnfit = true
            }
            "ruleEnable"->{
                //启动自动化场景
                SceneHelper.autoSceneList?.find {
                    it.id == sceneTask.entityId
                }?.let {
                    holder.deviceNameTv.text = it.name
                }
                holder.display.text = context.getString(R.string.scene_automatic_scene_enable)
                isUnfit = true
            }
            "ruleDisable"->{
                //禁用自动化场景
                SceneHelper.autoSceneList?.find {
                    it.id == sceneTask.entityId
                }?.let {
                    holder.deviceNameTv.text = it.name
                }
                holder.display.text = context.getString(R.string.scene_automatic_scene_disable)
                isUnfit = true
            }
            "delay"->{
                // Both values are cast to String and parsed; a missing key or non-numeric text
                // throws here.
                val minutes = (sceneTask.executorProperty["minutes"] as String).toInt()
                val seconds = (sceneTask.executorProperty["seconds"] as String).toInt()
                holder.deviceNameTv.text = context.getString(R.string.scene_delay)
                val builder = StringBuilder()
                // Minutes above 59 are split into hours, and zero parts are skipped. For example,
                // minutes=135 and seconds=20 give "2"+hour, "15"+minute, "20"+second. minutes=60
                // and seconds=0 give only "1"+hour, and all zeros give an empty label.
                if (minutes / 60 > 0)
                {
                    builder.append((minutes / 60).toString() + context.getString(R.string.com_hour))
                }
                if (minutes % 60 > 0)
                {
                    builder.append((minutes % 60).toString() + context.getString(R.string.com_minute))
                }
                if (seconds > 0)
                {
                    builder.append(seconds.toString() + context.getString(R.string.com_second))
                }
                holder.display.text = builder.toString()
                isUnfit = true
            }
            "appPushTrigger"->{
                //发送消息中心
                holder.deviceNameTv.text = context.getString(R.string.scene_message_center)
                holder.display.text = context.getString(R.string.scene_push_message_open)
                isUnfit = true
            }
        }
        if (!isUnfit) {
            holder.deviceNameTv.text = sceneTask.entityName
            // Only the first value of the actionDisplayNew map is used; its elements are joined
            // with ":".
            val display =
                (if (sceneTask.actionDisplayNew != null) sceneTask.actionDisplayNew!!
                    .values.first() else null)
            val builder = StringBuilder()
            display?.forEach {
                builder.append("$it:")
            }
            // Drops the trailing colon: ["On","50%"] builds "On:50%:", which becomes "On:50%". A
            // null or empty display gives "".
            if (builder.isNotEmpty()) {
                holder.display.text =
                    builder.substring(0, builder.length - 1)
            } else
                holder.display.text = ""
        }
        //点击事件
        holder.parentLayout.setOnClickListener {
            // The target is chosen when the row is tapped. All three rule executors open the same
            // activity with no extras, and appPushTrigger does nothing.
            when(sceneTask.actionExecutor)
            {
                "ruleTrigger"->{
                    context.startActivity(Intent(context, SceneSceneTaskActivity::class.java))
                }
                "ruleEnable"->{
                    context.startActivity(Intent(context, SceneSceneTaskActivity::class.java))
                }
                "ruleDisable"->{
                    context.startActivity(Intent(context, SceneSceneTaskActivity::class.java))
                }
                "delay"->{
                    SceneTimeDelayActivity.start(context,sceneTask)
                }
                "appPushTrigger"->{
                    //发送消息
                }
                else->{
                    // The current device is set even when no match is found; in that case the
                    // toast goes through the context cast to the hosting activity type, so the
                    // context must be that activity.
                    SceneHelper.setCurrentDevice(sceneTask.entityId)
                    SceneHelper.getDeviceList().find {
                        it.deviceID == sceneTask.entityId
                    }?.let { device->
                        SceneDpTaskActivity.start(context,device,sceneTask)
                    }?: kotlin.run {
                        (context as BaseNoActionBarActivity).showToast(R.string.device_null)
                    }
                }
            }
        }
        //数据绑定
        holder.itemView.tag = sceneTask
    }

    /**
     * Notifies the move, then swaps the two entries in the backing list, which must really be an
     * ArrayList for the cast to succeed.
     */
    fun onMove(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
        val item = sceneTasks[fromPosition]
        (sceneTasks as ArrayList<SceneTask>)[fromPosition] = sceneTasks[toPosition]
        sceneTasks[toPosition] = item
    }

    override fun getItemCount(): Int = sceneTasks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_scene_task, null, false)
        return ViewHolder(itemView)
    }

    /**
     * Looks up the row's four views once per holder; the !! fails at creation if the layout lacks
     * any of these ids.
     */
    inner class ViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        var deviceNameTv:TextView = itemView.findViewById(R.id.tv_device_name)!!
        var display:TextView = itemView.findViewById(R.id.display)!!
        var deviceIcon:ImageView = itemView.findViewById(R.id.icon_device)!!
        var parentLayout:View = itemView.findViewById(R.id.layout_parent)!!
    }
}
