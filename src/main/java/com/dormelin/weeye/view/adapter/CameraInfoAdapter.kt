/*
 * Binds one CameraInfo row: the device name with a trailing network-settings icon, the device
 * image loaded through CommonUtils3 with its default, and a three-line text of IP, MAC and serial
 * number.
 */
package com.dormelin.weeye.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.chad.library.adapter.base.BaseQuickAdapter as CheckableAdapter

class CameraInfoAdapter(layoutResId: Int, data: MutableList<*>?) :
    CheckableAdapter<Any?, BaseViewHolder>(layoutResId, data as MutableList<Any?>?) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Every item must be a CameraInfo, and the cast throws on anything else, null included.
        val cameraInfo = item as CameraInfo
        val operate_tv = helper!!.itemView.findViewById<TextView>(R.id.tv_name)
        operate_tv.text = cameraInfo.deviceName
        operate_tv.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            operate_tv.resources.getDrawable(R.drawable.ic_setting_ip_net),
            null
        )
        CommonUtils3.loadImageWithDefault(helper.getView<ImageView>(R.id.iv_pic), cameraInfo.deviceIcon)
        val ip = cameraInfo.ip
        val mac = cameraInfo.mac
        val sn = cameraInfo.snNum
        // Null fields print as "null"; for example, a missing ip gives "IP Address：null".
        helper.setText(R.id.tv_info, "IP Address：" + ip + "\nMAC：" + mac + "\n" + "SN：" + sn)
    }
}
