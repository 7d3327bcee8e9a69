/*
 * Shows data point tasks, one row each with the task name and its display value, and reports taps
 * to the caller. A tap passes the bound bean to onTaskCallback only when isClicked was true at
 * construction; otherwise rows ignore taps.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrofen.scene.R
import com.fenrofen.scene.model.DpTaskListBeanEx

class SceneTaskListAdapter(private var taskListBeans:List<DpTaskListBeanEx>,val context: Context,
private val isClicked:Boolean,private val onTaskCallback:(DpTaskListBeanEx)->Unit):
    RecyclerView.Adapter<SceneTaskListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = taskListBeans[position]
        holder.dpKey.text = bean.taskListBean.name
        holder.dpValue.text = bean.dpValueDisplay
        holder.parentView.setOnClickListener {
            // isClicked never changes after construction, so tapping is either enabled for every
            // row or disabled for all of them.
            if (isClicked)
                onTaskCallback(bean)
        }
    }

    override fun getItemCount(): Int = taskListBeans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against parent without attaching, so the parent's layout params apply while
        // RecyclerView adds the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_scene_task_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dpKey:TextView = itemView.findViewById(R.id.text_title)!!
        var dpValue:TextView = itemView.findViewById(R.id.text_value)!!
        var parentView:View = itemView.findViewById(R.id.parent_layout)!!
    }
}
