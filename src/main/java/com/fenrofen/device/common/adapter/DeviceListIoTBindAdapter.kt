/*
 * Each row shows a device icon loaded with Glide, the device name and a checkbox that mirrors the
 * item's selected flag. BaseQuickAdapter calls convert once for each bound row, with the layout
 * given in the constructor.
 */
package com.fenrofen.device.common.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import app.device2.DeviceToBind as JingleBindItem
import com.fenrofen.base.util.GlideHelper

class DeviceListIoTBindAdapter : BaseQuickAdapter<JingleBindItem, BaseViewHolder>(R.layout.item_device_list_iot_bind) {
    override fun convert(helper: BaseViewHolder, item: JingleBindItem) {

        val iv: ImageView = helper.getView(R.id.iv)
        val options = GlideHelper.getRequestOptions(
                0,
                R.drawable.ic_default_ipc,
                R.drawable.ic_default_ipc,
                false)
        // Glide ties the request to iv, so when a recycled row is rebound, the new load replaces
        // the one still pending for the previous item.
        Glide.with(iv)
                .load(item.deviceIcon)
                .apply(options)
                .into(iv)
        helper.setText(R.id.tv_name, item.name)
        // The checkbox follows item.selected; flipping it on screen does not write back to the
        // item.
        helper.setChecked(R.id.checkbox, item.selected)
    }

    companion object
}
