/*
 * Shows a list of BasicControlDataModel items as fixed-size cells. Each cell shows the item's
 * option text and passes clicks to ChimeClickHandler, together with the item and this adapter.
 * BasicControlViewHolder supplies the text view.
 */
package com.dormelin.weeye.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.DisplayUtils
import com.elvifen.module_add_device.view.chime.ChimeClickHandler
import com.fenrofen.base.entity.app_bean.BasicControlDataModel
import com.dormelin.weeye.view.fragment.FragmentCallback

class BasicControlAdapter(val context: Context?, val dataList:ArrayList<*>,val itemWidth:Int,val itemClickFragment:FragmentCallback?): RecyclerView.Adapter<BasicControlViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BasicControlViewHolder, position: Int) {
        var item = dataList[position] as BasicControlDataModel
        // INVISIBLE rather than GONE keeps the placeholder's cell space, so the items after it
        // keep their positions.
        holder.itemView.setVisibility(if (item.isPlaceHolder) View.INVISIBLE else View.VISIBLE)
        holder.controlText.setText(item.option)
        holder.itemView.setOnClickListener(ChimeClickHandler(11, item, this))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicControlViewHolder {
        // Inflating against parent without attaching gives the view non-null layout params, which
        // the two size lines below rely on; the height is 73 dp converted to pixels.
        val view: View = LayoutInflater.from(context).inflate(com.velrizo.smarteye.R.layout.item_basic_control, parent, false)
        view.layoutParams.width = itemWidth
        view.layoutParams.height = DisplayUtils.dpToPxInt(73, context)
        return BasicControlViewHolder(view)
    }
}
