/*
 * Shows BaseItemInfo entries as scene name rows inflated from item_device_scene, styling each one
 * by its isCheck flag. Every bind attaches a new ChimeClickHandler that receives the item, this
 * adapter and the row position, so clicks are handled there.
 */
package com.dormelin.weeye.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeClickHandler
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.dormelin.weeye.view.activity.setting.DeviceSceneActivity
import com.dormelin.weeye.view.activity.setting.SceneSaveCallback

class SceneItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @JvmField
    val activity: DeviceSceneActivity
    @JvmField
    val items: List<BaseItemInfo>
    @JvmField
    var settingsHelper: SceneSaveCallback? = null

    constructor(activity: DeviceSceneActivity, itemList: ArrayList<BaseItemInfo>) {
        this.activity = activity
        items = itemList
    }

    override fun getItemCount(): Int {
        return items?.size?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only NameViewHolder rows.
        val mHolder = holder as NameViewHolder
        val roleName: BaseItemInfo = items[position]
        val tvName: TextView = mHolder.nameView
        tvName.text = roleName.name
        // isCheck alone decides the highlight, bold type and colour, as read at this row's last
        // bind.
        if (roleName.isCheck) {
            tvName.setBackgroundResource(R.drawable.bg_stroke_device_scene_p)
            tvName.setTextColor(activity.getColor(R.color.color_main))
            tvName.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            tvName.setBackgroundResource(R.drawable.bg_stroke_device_scene_n)
            tvName.setTextColor(Color.parseColor("#FF808493"))
            tvName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
        // The listener is replaced on each bind so that it carries the item and position this row
        // currently shows.
        mHolder.itemView.setOnClickListener(ChimeClickHandler(roleName, this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(activity).inflate(R.layout.item_device_scene, parent, false)
        return NameViewHolder(itemView)
    }
}
