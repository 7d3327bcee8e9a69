package com.fenrofen.device.common.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import app.iot.JingleBindItem
import app.util.ImageRequestCache

/**
 * Binds each item row with its image, its name and the checked state of its checkbox.
 */
class DeviceListIoTBindAdapter : BaseQuickAdapter<JingleBindItem>(R.layout.item_device_list_iot_bind) {
    override fun convert(helper: BaseViewHolder, item: JingleBindItem) {

        val iv: ImageView = helper.getView(R.id.iv)
        // The same default IPC drawable is used for both fallback slots, so any load failure or
        // missing URL shows it.
        val options = ImageRequestCache.buildOptions(
                0,
                R.drawable.ic_default_ipc,
                R.drawable.ic_default_ipc,
                false)
        Glide.with(iv)
                .load(item.imageUrl)
                .apply(options)
                .into(iv)
        helper.setText(R.id.tv_name, item.name)
        // The checkbox follows item.checked; flipping it on screen does not write back to the
        // item.
        helper.setChecked(R.id.checkbox, item.checked)
    }

    companion object
}
