/*
 * Lists DpTaskBean entries. Each row shows the task list's name and its dpValueDisplay text, and
 * the row container gets a ClickDispatcher with code 14.
 */
package app.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R

import app.nvr.settings.ClickDispatcher
import scene.task.DpTaskBean

class SceneTaskListAdapter(private val taskListBeans: ArrayList<DpTaskBean>, private val context: Context, val selectable: Boolean, val onItemClick: (DpTaskBean?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return taskListBeans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subtitleViewHolder = holder as SubtitleViewHolder
        val bean = taskListBeans[position]
        subtitleViewHolder.nameView.text = bean.taskListBean.name
        subtitleViewHolder.valueView.text = bean.dpValueDisplay
        // Here the adapter comes before the item in ClickDispatcher's arguments, which is the
        // reverse of the order in the other adapters.
        subtitleViewHolder.container.setOnClickListener(ClickDispatcher(14,this, bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_scene_task_list, parent, false)
        val subtitleViewHolder = SubtitleViewHolder(itemView)
        subtitleViewHolder.nameView = itemView.findViewById(R.id.text_title)
        subtitleViewHolder.valueView = itemView.findViewById(R.id.text_value)
        subtitleViewHolder.container = itemView.findViewById(R.id.parent_layout)
        return subtitleViewHolder
    }

}
