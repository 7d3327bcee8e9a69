/*
 * Binds each discovered BLE device row: the device name with a BLE icon drawn beside it, a cover
 * image chosen from that name, and a device-type lookup whose answer goes to a callback that holds
 * the row's view holder.
 */
package com.dormelin.weeye.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback
import com.fenrofen.sdk.ble.FenrofenBleDevice
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.callback11.DeviceManager
import app.callback11.UserRequestManager
import app.util.CommonUtils3

class BleDeviceAdapter2(layoutResId: Int, data: MutableList<FenrofenBleDevice>?) :
    BaseItemAdapter<FenrofenBleDevice, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: FenrofenBleDevice) {
        val device = item
        val view = helper.itemView
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val deviceName = device.name
        tvName.text = deviceName
        // The arguments are left, top, right and bottom, so the icon sits to the right of the
        // name.
        tvName.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            tvName.resources.getDrawable(R.drawable.ic_setting_ip_ble),
            null
        )
        val iconView = helper.getView<ImageView>(R.id.iv_pic)
        CommonUtils3.loadDeviceCover(iconView, deviceName)

        val manager = DeviceManager.getInstance()
        val callback = DeviceTokenCallback(helper, 1)
        val requestManager = UserRequestManager.getInstance()
        // The lookup runs on every bind, so a recycled row asks again for each device it shows.
        requestManager.getDeviceTypeInfo(manager, deviceName, callback)
    }
}
