/*
 * Binds TimeZoneBean entries into the shared BaseAdapter layout, showing each bean's key in
 * tv_area and its value in tv_zone.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.TextView

import com.fenrofen.base.base.adapter.BaseAdapter
import com.fenrofen.base.base.adapter.BaseViewHolder
import com.fenrofen.base.entity.app_bean.TimeZoneBean
import com.dormelin.weeye.R

class TimeZoneSelectAdapter(listData: MutableList<TimeZoneBean>, layoutId: Int) :
    BaseAdapter<TimeZoneBean>(listData, layoutId) {

    override fun onBindViewHolder(holder: BaseViewHolder, data: TimeZoneBean, position: Int) {
        holder?.apply {
            val city: TextView? = getView<View>(R.id.tv_area) as TextView?
            val time: TextView? = getView<View>(R.id.tv_zone) as TextView?
            city?.text = data.key
            time?.text = data.value
        }
    }

    fun setData(list: MutableList<TimeZoneBean>) {
        // The caller's list becomes the backing list itself, and the whole list is redrawn because
        // no finer change is known.
        mListData = list
        notifyDataSetChanged()
    }

}
