/*
 * Lists NVR devices found by a search, showing each by ONVIF IP or serial number with an added or
 * not-added label. The add icon is shown only for items not yet added, and tapping it hands that
 * item to searchListener.
 */
package com.fenrofen.device.nvr

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrofen.device.R
import com.fenrofen.sdk.bean.NvrAddInfo

class NvrSearchAdapter(val context: Context) :
    RecyclerView.Adapter<NvrSearchAdapter.NvrSearchHolder>() {

    var searchListener: SearchListener? = null
    var itemList = mutableListOf<NvrAddInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NvrSearchHolder {
        return NvrSearchHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_nvr_search_info, parent, false)
        )
    }

    override fun onBindViewHolder(holder: NvrSearchHolder, position: Int) {
        val nvrAddInfo = itemList[position]
        // Type 1 entries show "onvif: " and the IP; every other type shows the serial number.
        if (nvrAddInfo.type == 1) {
            holder.tvName.text = "onvif: ${nvrAddInfo.ip}"
        } else {
            holder.tvName.text = nvrAddInfo.sn
        }
        // addStatus 1 means added and hides the add icon; any other value shows it.
        if (nvrAddInfo.addStatus == 1) {
            holder.tvStatus.text = context.getString(R.string.com_added)
            holder.ivAdd.visibility = View.GONE
        } else {
            holder.tvStatus.text = context.getString(R.string.com_not_added)
            holder.ivAdd.visibility = View.VISIBLE
        }

        // Uses the position from this bind; nothing happens if searchListener is null.
        holder.ivAdd.setOnClickListener {
            searchListener?.add(itemList[position])
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class NvrSearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)!!
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)!!
        val ivAdd: ImageView = itemView.findViewById(R.id.ivAdd)!!
    }

    interface SearchListener {
        fun add(nvrAddInfo: NvrAddInfo)
    }
}
