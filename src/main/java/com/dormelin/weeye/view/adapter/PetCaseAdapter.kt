/*
 * Binds one pet case as a timeline row: connector lines above and below, optional text, an
 * optional three-column photo grid, the formatted date and a delete button. Photo taps and delete
 * taps are passed on through MultiCallback and MultiTypeClickListener. Each listener gets this
 * adapter and the row position, with 1 and 8 as the third argument, so the actual handling happens
 * wherever those listeners dispatch.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dispatch6.EnableCallback as ActivityTask
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.SparseViewHolder
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.MultiCallback
import com.fenrofen.base.view.widget.MultiTypeClickListener
import com.fenrofen.sdk.bean.PetCase

class PetCaseAdapter(
    layoutResId: Int,
    data: MutableList<Any?>?
) : BaseListAdapter(layoutResId, data) {

    var callback: ActivityTask? = null

    override fun bindItem(helper: SparseViewHolder?, item: Any?, position: Int) {
        val data = item as PetCase?
        helper?.getView<View>(R.id.v_top)?.visibility = if (position == 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        helper?.getView<View>(R.id.v_bottom)?.visibility = if (position != itemCount - 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // A null item still gets its connector lines set, but the rest of the recycled row keeps
        // whatever it showed before.
        data?.let { petCase ->
            if (petCase.content.isNullOrEmpty()) {
                helper?.getView<TextView>(R.id.tv_content)?.visibility = View.GONE
            }else{
                //content
                helper?.getView<TextView>(R.id.tv_content)?.let {
                    it.visibility = View.VISIBLE
                    it.text = petCase.content
                }
            }
            if (petCase.url.isNullOrEmpty()) {
                helper?.getView<RecyclerView>(R.id.rv_photo)?.visibility = View.GONE
            } else {
                //pic
                helper?.getView<RecyclerView>(R.id.rv_photo)?.let {
                    it.visibility = View.VISIBLE
                    // url holds comma-separated addresses, so "a.jpg,b.jpg" gives two grid cells;
                    // a new adapter and layout manager are built on every bind.
                    val urlList = ArrayList<Any>(petCase.url.split(","))
                    val adapter = MultiTypeAdapter(urlList)
                    adapter.clickListener = MultiCallback(this, position, 1)
                    it.adapter = adapter
                    it.layoutManager = GridLayoutManager(it.context, 3)
                }
            }
            //date
            helper?.getView<TextView>(R.id.tv_date)?.text = CommonUtils.formatDateOnly(petCase.dateTime)
            //delete
            helper?.getView<TextView>(R.id.tv_delete)?.setOnClickListener(
                MultiTypeClickListener(
                    this, position, 8
                )
            )
        }
    }
}
