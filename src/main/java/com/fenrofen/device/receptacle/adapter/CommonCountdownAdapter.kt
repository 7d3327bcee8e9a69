/*
 * Binds each minute count in the list to one row, checking the row whose layout position equals
 * selectedPosition and formatting the count as minutes, whole hours, or hours plus minutes.
 */
package com.fenrofen.device.receptacle.adapter

import com.velrizo.smarteye.R
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.tencent.mm.opensdk.channel.OooO00o_2

class CommonCountdownAdapter: BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_common_countdown) {
    /**
     * Layout position of the checked row; it starts at 0, so the first row is checked until a
     * caller sets another.
     */
    private var selectedPosition = 0
    fun getSelectedPosition(): Int = selectedPosition
    fun setSelectedPosition(selectedPosition: Int) {
        // Only stores the value; rows already bound keep their checkbox state until they are
        // rebound.
        this.selectedPosition = selectedPosition
    }

    override fun convert(helper: BaseViewHolder, item: Int) {
        helper.setChecked(R.id.checkbox,selectedPosition == helper.layoutPosition)
        val minutes = item
        val context = helper.convertView.context
        val hours = minutes / 60
        val remainderMinutes = minutes % 60
        // For example, 45 takes the first branch, 120 the second (2 hours), and 90 the third,
        // giving "1", the hour string, "30" and the minute string.
        helper.setText(R.id.tv_time, if (hours == 0) {
            OooO00o_2.OooO0oo(minutes, context.getString(R.string.com_minutes))
        } else if (remainderMinutes == 0) {
            OooO00o_2.OooO0oo(hours, context.getString(R.string.com_hour))
        } else {
            hours.toString() + context.getString(R.string.com_hour) + remainderMinutes + context.getString(R.string.com_minute)
        })

    }
}
