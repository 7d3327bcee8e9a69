/*
 * Shows a list of devices, each a DeviceToBind imported as JingleBindItem, with its icon loaded
 * through Glide, its name and, in edit mode, a checkbox holding its selected flag. setEditMode
 * flips the flag and redraws all rows. onCreateDefViewHolder sizes each row to the screen width
 * less twice the page margin.
 */
package com.fenrofen.device.jingle.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.base.view.SwipeLayout
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import editmode.EditableAdapter
import com.fenrofen.base.util.GlideHelper
import app.device2.DeviceToBind as JingleBindItem

/**
 * Jingle绑定设备列表适配器
 */
class JingleBindAdapter(
    layoutResId: Int,
    data: List<*>?
) : BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data), EditableAdapter {

    // 是否为编辑状态
    private var editMode = false

    companion object {}

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val bean = item as JingleBindItem
        val imageView = helper.getView<View>(R.id.fresco_iv) as ImageView
        val options = GlideHelper.getRequestOptions(0, R.drawable.ic_default_ipc, R.drawable.ic_default_ipc, false)
        // Glide is tied to this image view, so in a recycled row this load replaces the earlier
        // one.
        Glide.with(imageView).load(bean.deviceIcon).apply(options).into(imageView)
        helper.setText(R.id.tv_desc, bean.name)
        (helper.convertView as SwipeLayout).isSwipeEnabled = false
        helper.setVisible(R.id.ll_checkbox, editMode)
        // The checked state is written only in edit mode, while the checkbox is visible.
        if (editMode) {
            helper.setChecked(R.id.checkbox, bean.selected)
        }
    }

    /**
     * 设置item 布局
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val context = parent.context
        val dimension = context.resources.getDimensionPixelSize(R.dimen.new_list_page_margin)
        val displayMetrics = context.resources.displayMetrics
        val layoutWidth = displayMetrics.widthPixels - dimension * 2
        viewHolder.getView<View>(R.id.layout).layoutParams.width = layoutWidth
        viewHolder.getView<View>(R.id.layout).requestLayout()
        viewHolder.setNestView(R.id.ll_checkbox)
        return viewHolder
    }

    override fun isEditMode(): Boolean {
        return this.editMode
    }

    override fun setEditMode(mode: Boolean) {
        if (mode != this.editMode) {
            this.editMode = mode
            notifyDataSetChanged()
        }
    }
}
