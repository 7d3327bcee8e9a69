/*
 * Binds each DeviceJingleMsg to a row showing its device local time and a label chosen from
 * msgType. A value of 1 gives the on text and 2 the do-not-disturb on text. Any other value, 0
 * included, gives the do-not-disturb off text.
 */
package com.fenrofen.device.jingle.adapter

import com.velrizo.smarteye.R
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.sdk.bean.DeviceJingleMsg

/**
 * Jingle消息 adapter
 */
class JingleMsgAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_jingle4_msg) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val msg = item as DeviceJingleMsg
        helper.setText(R.id.tv_time, msg.devLocalTime)
        when (msg.msgType) {
            1 -> {
                helper.setText(R.id.tv_type_name, mContext.getString(R.string.jingle_on))
            }
            2 -> {
                helper.setText(R.id.tv_type_name, mContext.getString(R.string.jingle_not_disturb_on))
            }
            else -> {
                helper.setText(R.id.tv_type_name, mContext.getString(R.string.jingle_not_disturb_off))
            }
        }
    }
}
