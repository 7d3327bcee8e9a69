/*
 * Shows a scene's tasks in a dialog: the constructor takes the task list and scene name, and
 * onCreate inflates the layout, titles it with the name and hands the tasks to a nested
 * RecyclerView adapter. The adapter leaves "delay" tasks out of the rows and uses them only to put
 * a delay label on the actions that come after them. Each bind picks its content by
 * actionExecutor, reading devices and auto scenes from SceneHelper and online status from
 * FenrofenIotController. Binding writes the online flag it computes back onto the shared SceneTask
 * objects.
 */
package com.fenrofen.scene.view.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.DialogSceneActionListBinding
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.sdk.FenrofenIotController
import com.fenrofen.sdk.scene.bean.SceneTask

class SceneActionDialog(context: Context, val tasks: List<SceneTask>,private val sceneName:String) :
    Dialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSceneActionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Replaces the window's default background with a transparent one, so only what the
        // inflated layout draws is visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = SceneTaskDeviceAdapter(tasks, recyclerView.context)
        binding.title.text = sceneName
        // The OK button only closes the dialog; nothing is returned to the caller.
        binding.ok.setOnClickListener {
            dismiss()
        }
        this.window!!.attributes = this.window!!.attributes
    }

    /**
     * Rows are the tasks whose actionExecutor is not "delay", in list order; positions index that
     * filtered view, so getItemCount and onBindViewHolder must filter the same way.
     */
    class SceneTaskDeviceAdapter(
        val list: List<SceneTask>,
        val context: Context
    ) :
        RecyclerView.Adapter<SceneTaskDeviceAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var deviceImg: ImageView = itemView.findViewById(R.id.icon_device)!!
            var deviceNameTv: TextView = itemView.findViewById(R.id.tv_device_name)!!
            var displayTv: TextView = itemView.findViewById(R.id.display)!!

            var statusImg: ImageView = itemView.findViewById(R.id.iv_online_status)!!


        }


        override fun getItemCount(): Int {
            // For tasks [dpIssue A, delay, dpIssue B] this returns 2, and position 1 binds B.
            return list.filter { it.actionExecutor != "delay" }.size
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_scene_action_dialog_list, parent, false)
            return ViewHolder(view)
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list.filter { it.actionExecutor != "delay" }[position]
            // Holders are recycled, so the status icon and name are cleared first; branches that
            // don't set them, such as else for the status icon, then show nothing rather than a
            // previous row's value.
            holder.statusImg.setImageDrawable(null)
            holder.deviceNameTv.text = ""

            println("xxxxx:${item.actionExecutor} ${item.devIcon}")

            when (item.actionExecutor) {
                "dpIssue" -> {
                    holder.deviceNameTv.text = item.entityName
                    // Takes the first value of actionDisplayNew and reads its elements 0 and 1, so
                    // the map must be non-empty and that value must hold at least two entries.
                    val actionDisplay = item.actionDisplayNew.values.toList().first()
                    val current = list.indexOf(item)
                    val delay = list.indexOfFirst { it.actionExecutor == "delay" }
                    // True only when a delay task exists and sits before this item in the full
                    // list; only the first delay is checked. With [A, delay, B], B gets the prefix
                    // (delay 1, current 2) and A does not (current 0).
                    if (delay in 0..<current) {
                        holder.displayTv.text =
                            "${context.getString(R.string.scene_delay)} ${actionDisplay[0]}:${actionDisplay[1]} "
                    } else {
                        holder.displayTv.text = "${actionDisplay[0]}:${actionDisplay[1]}"
                    }


                    item.isDevOnline = false
                    // The loop stops at the first matching device that proves online; a match that
                    // isn't online lets the search go on over the remaining devices.
                    for (device in SceneHelper.getDeviceList()) {


                        if (!device.isTuyaDevice && device.deviceID == item.entityId) {
                            // A matched device whose iotType is not 3 counts as online without any
                            // status query; only iotType 3 goes on to the controller lookup.
                            if (device.cameraInfo.iotType != 3) {
                                // isDevOnline is reset before the lookup on every bind, so it
                                // reflects the current status.
                                item.isDevOnline = true
                                break
                            }

                            // IoT devices report their status keyed by the serial number without its first four characters
                            val fenrofenOnlineStatus =
                                FenrofenIotController.getInstance().queryDeviceStatus()


                            // Passes only when the status map is non-null and non-empty.
                            if (fenrofenOnlineStatus?.isEmpty() == false) {
                                // substring(4) throws if snNum is shorter than four characters.
                                val indexSn = device.cameraInfo.snNum.substring(4)

                                if (fenrofenOnlineStatus.containsKey(indexSn)) {
                                    // Online means a stored value above zero; a present key with
                                    // zero or less leaves the flag false.
                                    if (fenrofenOnlineStatus[indexSn]!! > 0) {
                                        item.isDevOnline = true
                                        break
                                    }
                                }
                            }

                        }
                    }


                    if (item.isDevOnline) {
                        holder.statusImg.setImageResource(R.mipmap.icon_scene_list_online)
                    } else {
                        holder.statusImg.setImageResource(R.mipmap.icon_scene_list_offline)
                    }


                    Glide.with(context).load(item.devIcon).into(holder.deviceImg)
                }


                "ruleEnable" -> {
                    // When autoSceneList is null the lookup is skipped and the name stays empty.
                    SceneHelper.autoSceneList?.apply {
                        val scene = find { it.id == item.entityId }
                        // If no auto scene matches, the name text stays empty.
                        if (scene != null) {
                            holder.deviceNameTv.text = scene.name
                        }
                    }

                    val current = list.indexOf(item)
                    val delay = list.indexOfFirst { it.actionExecutor == "delay" }
                    if (delay in 0..<current) {
                        holder.displayTv.text =
                            "${context.getString(R.string.scene_delay)} ${context.getString(R.string.scene_touch)}"
                    } else {
                        holder.displayTv.text = context.getString(R.string.scene_touch)
                    }
                    // Both rule branches use the same automatic-scene icon and differ only in the
                    // action text.
                    holder.deviceImg.setImageResource(R.mipmap.ic_scene_automatic)
                }


                "ruleDisable" -> {

                    SceneHelper.autoSceneList?.apply {
                        val scene = find { it.id == item.entityId }
                        if (scene != null) {
                            holder.deviceNameTv.text = scene.name
                        }
                    }

                    val current = list.indexOf(item)
                    val delay = list.indexOfFirst { it.actionExecutor == "delay" }
                    if (delay in 0..<current) {
                        holder.displayTv.text =
                            "${context.getString(R.string.scene_delay)} ${context.getString(R.string.scene_disable)}"
                    } else {
                        holder.displayTv.text = context.getString(R.string.scene_disable)
                    }

                    holder.deviceImg.setImageResource(R.mipmap.ic_scene_automatic)
                }


                else -> {
                    holder.deviceNameTv.text = item.entityName
                    val actionDisplay = item.actionDisplayNew.values.toList().first()
                    holder.displayTv.text = "${actionDisplay[0]}:${actionDisplay[1]}"

                    Glide.with(context).load(item.devIcon).into(holder.deviceImg)
                }
            }
        }
    }

}
