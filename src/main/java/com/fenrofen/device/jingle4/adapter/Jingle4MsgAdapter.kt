/*
 * Fills each message row with the message's device-local time text and a label picked from its
 * numeric type, using the adapter's context for string lookup.
 */
package com.fenrofen.device.jingle4.adapter

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.DeviceJingleMsg

class Jingle4MsgAdapter :
    BaseQuickAdapter<DeviceJingleMsg, BaseViewHolder>(R.layout.item_jingle4_msg) {

    override fun convert(helper: BaseViewHolder, item: DeviceJingleMsg) {
        helper.setText(R.id.tv_time, item.devLocalTime)
        helper.setText(
            R.id.tv_type_name, when (item.msgType) {
                1 -> mContext.getString(R.string.jingle_on)
                2 -> mContext.getString(R.string.jingle_not_disturb_on)
                else -> mContext.getString(R.string.jingle_not_disturb_off)
            }
        )
    }
}
